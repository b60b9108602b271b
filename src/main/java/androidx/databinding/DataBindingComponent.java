package androidx.databinding;

/**
 * The binding component type that data binding's runtime expects; the data binding compiler
 * would write it. This project's bindings use no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
