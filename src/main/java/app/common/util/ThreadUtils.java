/*
 * Queues a runnable on the main thread's message queue through a new Handler on the main Looper,
 * even when called from the main thread.
 */
package app.common.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * Posts the runnable to the main thread; it never runs on the spot.
     */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
