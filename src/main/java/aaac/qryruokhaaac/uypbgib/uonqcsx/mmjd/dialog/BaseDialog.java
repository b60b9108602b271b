/*
 * Builds a dialog from a DialogBuilder. When the dialog is created, it reads the layout and cancel
 * flags from the builder, then calls back the builder's onBind. It relays show, cancel and dismiss
 * to the builder's DialogListener.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.mmjd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * A dialog whose content and flags come from its builder. Show, cancel and dismiss are reported
 * to the builder's {@link DialogListener}, if one is set.
 */
public class BaseDialog extends Dialog {
    private final DialogBuilder<?> builder;

    public BaseDialog(Context context, DialogBuilder<?> builder) {
        super(context);
        this.builder = builder;
        // Each listener looks up the builder's listener when the event fires, so a listener set
        // after construction is still heard. With none set, the event is dropped.
        setOnShowListener(dialog -> {
            DialogListener listener = builder.getDialogListener();
            if (listener != null) {
                listener.onShow(this);
            }
        });
        setOnCancelListener(dialog -> {
            DialogListener listener = builder.getDialogListener();
            if (listener != null) {
                listener.onCancel();
            }
        });
        setOnDismissListener(dialog -> {
            DialogListener listener = builder.getDialogListener();
            if (listener != null) {
                listener.onDismiss(this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before onBind so that the builder can find its views.
        setContentView(builder.getContentLayout());
        setCancelable(builder.isCancelable());
        setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());
        builder.onBind(this);
    }
}
