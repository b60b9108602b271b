package aaac.qryruokhaaac.uypbgib.uonqcsx.mmjd.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Of the four callbacks, only onCancel receives no dialog. A listener that needs the dialog on
 * cancel has to keep it from onShow.
 */
public interface DialogListener {

    /**
     * Callback when dialog is cancel
     */
    void onCancel();

    /**
     * Callback when dialog has shown
     *
     * @param dialog The dialog
     */
    void onShow(Dialog dialog);

    /**
     * Callback when an item has clicked
     *
     * @param view     The view will be clicked
     * @param position The position of view
     * @param dialog   The dialog
     */
    void onItemClick(View view, int position, Dialog dialog);

    /**
     * Callback when dialog is dismissed
     *
     * @param dialog The dialog
     */
    void onDismiss(Dialog dialog);
}
