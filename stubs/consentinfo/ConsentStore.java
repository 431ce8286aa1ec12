/*
 * Stand-in for the consent SDK's storage (the SDK cannot be had here).
 */
package consentinfo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

/**
 * Where the consent answer is kept: the SDK's own preferences, and the keys it wrote into the
 * app's default preferences (none, in this stand-in).
 */
public final class ConsentStore {
    public final HashSet<String> keys = new HashSet<>();
    public final Context context;
    public final SharedPreferences preferences;

    public ConsentStore(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("consent_store", Context.MODE_PRIVATE);
    }
}
