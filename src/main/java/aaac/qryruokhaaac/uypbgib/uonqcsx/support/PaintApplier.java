/*
 * Adapts PaintSupport.PaintCallback so that applyPaint forwards each Paint to the static
 * PaintDefaults.apply; one shared instance is exposed, and the remaining methods loop or build a
 * doubled class name.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.support;

import app.lifecycle.observer.PaintSupport;

import android.graphics.Paint;

/**
 * Passes each paint on to {@link PaintDefaults#apply(Paint)}.
 *
 * @see PaintSupport.PaintCallback#applyPaint(Paint)
 */
public final class PaintApplier implements PaintSupport.PaintCallback {
    /**
     * Created when the class initializes; the class has no instance fields, so every caller can
     * share this one object.
     */
    public static final PaintApplier instance = new PaintApplier();

    private void pauseBriefly() {
        spin();
        for (int i = 0; i < 31; ) {
            i++;
        }
    }

    public String describeSimpleName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void runWarmup() {
        describeSimpleName();
        for (int i = 0; i < 89; ) {
            i++;
        }
        pauseBriefly();
    }

    private void spin() {
        int i = 0;
        while (i < 26) i++;
    }

    @Override
    public final void applyPaint(Paint p) {
        PaintDefaults.apply(p);
    }
}
