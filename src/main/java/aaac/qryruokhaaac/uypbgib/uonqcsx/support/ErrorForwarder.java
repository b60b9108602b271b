/*
 * Adapts ErrorListener callbacks to ErrorHandler. The host given at construction is kept in a
 * public final field, and each onError call passes that host and the throwable to the static
 * ErrorHandler.handle. The other methods only loop or build a doubled class name.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.support;

import app.sdk.common.async.task.event.listener.ErrorListener;

/**
 * Hands every error it receives to an {@link ErrorHandler}.
 *
 * @see ErrorListener#onError(Throwable)
 */
public final class ErrorForwarder implements ErrorListener {
    public ErrorForwarder(ErrorHandler host) {
        this.host = host;
    }

    public final ErrorHandler host;

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private String repeatedSimpleName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private void spinWait() {
        for (int i = 0; i < 90; ) {
            i++;
        }
    }

    public void delayBriefly() {
        int i = 0;
        while (i < 48) i++;
    }

    public String describeSimpleName() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    /**
     * Passes host as the first argument, so whatever host the constructor received, null included,
     * reaches ErrorHandler.handle unchanged.
     */
    @Override
    public final void onError(Throwable t) {
        ErrorHandler.handle(host, t);
    }
}
