package markers;

/**
 * Tags a type; it has no members.
 */
public interface TypeMarker {
}
