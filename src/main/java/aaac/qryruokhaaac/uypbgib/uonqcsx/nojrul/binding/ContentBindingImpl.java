/*
 * Binds the layout R.layout.aaacq8liyfez. The constructor looks up four views by id under the
 * given root and hands them to ContentBinding. The overrides report that there are no variables or
 * pending bindings.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.nojrul.binding;

import android.aeis.adiw.ctsdw.R;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code R.layout.aaacq8liyfez} that the data binding compiler would write. The
 * layout has no variables or expressions, so there is nothing to execute.
 */
public class ContentBindingImpl extends ContentBinding {

    public ContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The four views must stay in this order. BindingsTest checks it by comparing each field
        // with findViewById on its id.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.content_frame), root.findViewById(R.id.footer_frame),
                root.findViewById(R.id.icon_view), root.findViewById(R.id.title_view));
        // Tags the root view with this binding, so the binding can later be found from that view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
