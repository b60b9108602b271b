/*
 * Supplies a value of type T whenever it is asked.
 */
package app.types;

public interface ValueProvider<T> {
    T getValue();
}
