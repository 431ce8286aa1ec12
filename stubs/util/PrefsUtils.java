/*
 * Stand-in for the consent SDK's preference helper (the SDK cannot be had here).
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Removes keys from the app's default preferences.
 */
public final class PrefsUtils {

    public static void removeKeys(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
