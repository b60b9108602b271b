/*
 * A callback that receives a Throwable reported by some source.
 */
package app.sdk.common.async.task.event.listener;

public interface ErrorListener {
    void onError(Throwable t);
}
