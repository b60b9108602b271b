/*
 * A FrameLayout made from layout XML. Its only constructor takes the Context and AttributeSet that
 * inflation passes.
 */
package app.client.core.module.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel that holds other views.
 */
public class PanelView extends FrameLayout {

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
