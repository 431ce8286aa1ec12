/*
 * Stand-in for the ads SDK's logger (the SDK cannot be had here).
 */
package logging;

import android.util.Log;

/**
 * Writes the ads client's messages to the Android log.
 */
public final class Logger {
    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
