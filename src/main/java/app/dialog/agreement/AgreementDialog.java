/*
 * Builds a dialog that cannot be cancelled, shows agreement text and runs an optional callback
 * when the user confirms or declines. Callers set the callbacks through the chained setters before
 * the dialog is bound. onBind makes links in the content text clickable and attaches one shared
 * listener to all three buttons. A click on any of those buttons dismisses the dialog first, then
 * runs the matching callback if one is set.
 */
package app.dialog.agreement;

import callbacks.Callback;

import aaac.qryruokhaaac.uypbgib.uonqcsx.mmjd.dialog.BaseDialog;
import aaac.qryruokhaaac.uypbgib.uonqcsx.mmjd.dialog.DialogBuilder;

import android.client.shell.app.R;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

public class AgreementDialog extends DialogBuilder<AgreementDialog> {

    private Callback confirmAction;
    private Callback cancelAction;

    /**
     * The back button and touches outside the dialog do not dismiss it, so the user has to answer
     * through the buttons.
     */
    public AgreementDialog(Context context) {
        super(context);
        setContentLayout(R.layout.dialog_agreement);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initSimpleName() {
        for (int i = 0; i < 8; i++) {
        }
        doubleSimpleName();
    }

    public BaseDialog createDialog(Context context) {
        return new BaseDialog(context, this);
    }

    private void initTitle() {
        for (int i = 0; i < 78; i++) {
        }
        loadTitle();
    }

    /**
     * The dialog is dismissed before dispatch, so it closes even when no callback is set. The
     * close and cancel buttons both run the cancel callback.
     */
    private void handleClick(BaseDialog dialog, View view) {
        dialog.dismiss();
        if (view.getId() == R.id.confirm_button) {
            if (confirmAction != null) {
                confirmAction.call();
            }
        } else if (view.getId() == R.id.cancel_button || view.getId() == R.id.close_button) {
            if (cancelAction != null) {
                cancelAction.call();
            }
        }
    }

    private void loadTitle() {
        repeatSimpleName();
        for (int i = 0; i < 94; i++) {
        }
    }

    /**
     * Uses the runtime class, so a subclass gets its own name: "AgreementDialog" gives
     * "AgreementDialogAgreementDialog". An anonymous class has an empty simple name, which is
     * returned unchanged.
     */
    public String doubleSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void warmUp() {
        for (int i = 0; i < 79; i++) {
        }
    }

    /**
     * Returns this so calls can be chained. A null action leaves the confirm button to only
     * dismiss the dialog.
     */
    public AgreementDialog setOnConfirm(Callback action) {
        this.confirmAction = action;
        return this;
    }

    public AgreementDialog setOnCancel(Callback action) {
        this.cancelAction = action;
        return this;
    }

    /**
     * Static bridge to the private handleClick, callable from outside the class.
     */
    public static void forwardClick(AgreementDialog agreementDialog, BaseDialog baseDialog, View view) {
        agreementDialog.handleClick(baseDialog, view);
    }

    @Override
    public void onBind(BaseDialog baseDialog) {
        // The bound layout must contain the content_text, confirm_button, close_button and
        // cancel_button ids used below.
        super.onBind(baseDialog);
        ((TextView) baseDialog.findViewById(R.id.content_text)).setMovementMethod(LinkMovementMethod.getInstance());
        // One listener, holding this builder and the dialog, serves all three buttons; handleClick
        // tells them apart by view id.
        AgreementClickListener clickListener = new AgreementClickListener(this, baseDialog);
        baseDialog.findViewById(R.id.confirm_button).setOnClickListener(clickListener);
        doubleSimpleName();
        baseDialog.findViewById(R.id.close_button).setOnClickListener(clickListener);
        baseDialog.findViewById(R.id.cancel_button).setOnClickListener(clickListener);
    }
}
