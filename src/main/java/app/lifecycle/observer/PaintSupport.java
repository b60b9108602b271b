/*
 * Groups the PaintCallback interface in a class that cannot be instantiated.
 */
package app.lifecycle.observer;

import android.graphics.Paint;

public final class PaintSupport {

    private PaintSupport() {
    }

    /**
     * Sets up a paint before it is used.
     */
    public interface PaintCallback {
        void applyPaint(Paint paint);
    }
}
