package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, kept in the "app_preference" file.
 */
public final class AppPreferences {
    public final SharedPreferences sharedPreferences;

    private AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("app_preference", Context.MODE_PRIVATE);
    }

    /**
     * Android keeps one SharedPreferences object per file, so each wrapper reads the same values.
     */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }
}
