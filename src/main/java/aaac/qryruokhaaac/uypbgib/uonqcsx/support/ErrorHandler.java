/*
 * Lets an error be handled by whichever ErrorHandler is passed in. handle just calls that
 * handler's handleError.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.support;

/**
 * Handles errors in its own way; {@link #handle} passes an error to a given handler.
 */
public interface ErrorHandler {

    void handleError(Throwable t);

    static void handle(ErrorHandler host, Throwable t) {
        host.handleError(t);
    }
}
