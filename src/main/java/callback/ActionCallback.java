/*
 * Defines a one-argument action, usable as a lambda.
 */
package callback;

/**
 * An action run with one argument.
 */
public interface ActionCallback<T> {
    void call(T value);
}
