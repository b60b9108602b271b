/*
 * Defines a no-argument action, usable as a lambda or method reference.
 */
package callbacks;

/**
 * An action run with no argument.
 */
public interface Callback {
    void call();
}
