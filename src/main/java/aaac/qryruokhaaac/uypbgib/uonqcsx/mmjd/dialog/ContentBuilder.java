/*
 * Stores a dialog's content layout id and its two cancel flags, which BaseDialog reads in
 * onCreate.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.mmjd.dialog;

/**
 * Holds what a dialog's content is made of: its layout and whether it may be cancelled.
 */
public abstract class ContentBuilder {
    private int contentLayout;
    /**
     * Both flags start true, so a dialog closes on back and on an outside touch unless a builder
     * turns them off.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public void setContentLayout(int layoutId) {
        this.contentLayout = layoutId;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public int getContentLayout() {
        return contentLayout;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }
}
