/*
 * Writes debug-level log messages, always under the one tag held in TAG.
 */
package app.common.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "app";

    private LogUtils() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
