/*
 * Carries a Context and an optional listener for a dialog. show asks the subclass to make a
 * BaseDialog on that Context and shows it.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.mmjd.dialog;

import android.content.Context;

/**
 * Builds a {@link BaseDialog} on a Context. A subclass makes the dialog in createDialog and wires
 * its views in onBind.
 */
public abstract class DialogBuilder<T extends DialogBuilder<T>> extends ContentBuilder {
    private final Context context;
    private DialogListener dialogListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public abstract BaseDialog createDialog(Context context);

    /**
     * Called by the dialog once its content view is set.
     */
    public void onBind(BaseDialog dialog) {
    }

    @SuppressWarnings("unchecked")
    public T setDialogListener(DialogListener listener) {
        this.dialogListener = listener;
        // The self-typed parameter lets this return the subclass type, so setters can be chained.
        // The cast holds when a subclass names itself as T.
        return (T) this;
    }

    public DialogListener getDialogListener() {
        return dialogListener;
    }

    /**
     * Makes the dialog, shows it and returns it.
     */
    public BaseDialog show() {
        // Each call makes and shows a new dialog.
        BaseDialog dialog = createDialog(context);
        dialog.show();
        return dialog;
    }
}
