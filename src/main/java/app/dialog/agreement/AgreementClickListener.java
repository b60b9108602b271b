/*
 * Forwards a click on one of the agreement dialog's views to the static
 * AgreementDialog.forwardClick, together with the builder and the shown dialog it belongs to. That
 * way one static method can tell which dialog and which view were clicked.
 */
package app.dialog.agreement;

import aaac.qryruokhaaac.uypbgib.uonqcsx.mmjd.dialog.BaseDialog;

import android.view.View;

/**
 * Passes each button click of the dialog to {@link AgreementDialog#forwardClick}.
 */
public final class AgreementClickListener implements View.OnClickListener {
    private final AgreementDialog agreementDialog;
    private final BaseDialog baseDialog;

    public AgreementClickListener(AgreementDialog agreementDialog, BaseDialog baseDialog) {
        this.agreementDialog = agreementDialog;
        this.baseDialog = baseDialog;
    }

    @Override
    public void onClick(View view) {
        AgreementDialog.forwardClick(agreementDialog, baseDialog, view);
    }
}
