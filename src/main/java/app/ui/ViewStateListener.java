/*
 * Callback that receives a view and a boolean flag when that view's state changes.
 */
package app.ui;

import android.view.View;

public interface ViewStateListener {
    void onViewStateChanged(View view, boolean state);
}
