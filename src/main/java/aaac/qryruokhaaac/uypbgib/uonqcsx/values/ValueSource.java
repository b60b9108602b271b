/*
 * Keeps one changeable value behind a single shared instance. Reads return whatever was last set,
 * or null before any set.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.values;

/**
 * Holds a value that callers may change; {@link #shared} is the one the app reads.
 */
public final class ValueSource implements app.types.ValueSource<Object> {
    public static final ValueSource shared = new ValueSource();

    /**
     * volatile, so a value set on one thread is seen by reads on another.
     */
    private volatile Object value;

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public interface ValueProvider {
        Object provideValue();
    }
}
