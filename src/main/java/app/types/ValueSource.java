/*
 * Joins ValueProvider<T> with TypeMarker and declares no members of its own.
 */
package app.types;

import markers.TypeMarker;

public interface ValueSource<T> extends ValueProvider<T>, TypeMarker {
}
