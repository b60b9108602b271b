/*
 * Resets a given paint in place and makes it anti-aliased.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.support;

import android.graphics.Paint;

public final class PaintDefaults {

    private PaintDefaults() {
    }

    /**
     * Resets the paint to its default state, anti-aliased as the project's paints are made.
     */
    public static void apply(Paint p) {
        // reset clears every flag, so anti-aliasing must be set after it.
        p.reset();
        p.setAntiAlias(true);
    }
}
