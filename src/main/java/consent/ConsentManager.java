package consent;

import android.app.Activity;

import consentinfo.ConsentInfo;

import prefs.AppPreferences;

/**
 * Asks the consent SDK whether a consent form is needed and keeps the answer under "consent" in
 * the app preferences.
 */
public final class ConsentManager {
    public final ConsentInfo consentInformation;
    public final AppPreferences settings;

    public ConsentManager(Activity activity) {
        consentInformation = ConsentInfo.getInstance(activity);
        settings = AppPreferences.getInstance(activity);
    }

    public void requestConsent(Activity activity) {
        // With no form to fill, consent is settled.
        consentInformation.requestUpdate(activity, formRequired -> settings.sharedPreferences.edit().putBoolean("consent", !formRequired).apply());
    }
}
