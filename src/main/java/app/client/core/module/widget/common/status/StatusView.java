/*
 * A FrameLayout built by layout inflation, which calls its only constructor with a Context and an
 * AttributeSet.
 */
package app.client.core.module.widget.common.status;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that shows a status.
 */
public class StatusView extends FrameLayout {

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
