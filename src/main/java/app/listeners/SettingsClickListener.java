/*
 * Runs one of the settings screen's actions, chosen by the mode given at construction. Mode 0
 * shares a plain-text message with the app's store link, 1 opens the store listing, and 2 opens
 * the privacy policy page. Any other value wipes stored consent data and asks for consent again.
 * Each action relies on requireContext or getActivity, so the fragment is expected to be attached.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elletor.lovelove.fragments.SettingsFragment;

import consent.ConsentManager;

import consentinfo.ConsentInfo;
import consentinfo.ConsentStore;

import java.util.HashSet;

import util.PrefsUtils;

public final class SettingsClickListener implements View.OnClickListener {

    public final int mode;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Check out this cool app: https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName());
                // The chooser is started only when some activity can take ACTION_SEND text;
                // otherwise the click does nothing.
                if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                    fragment.startActivity(Intent.createChooser(intent, "Share app via"));
                }
                break;
            }
            case 1: {
                try {
                    fragment.requireContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.requireContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    fragment.requireContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName())));
                }
                break;
            }
            case 2: {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer-site.example/2017/02/privacy-policy.html")));
                break;
            }
            default: {
                ConsentManager consentManager = new ConsentManager(fragment.getActivity());
                // clear the stored consent state before asking again
                ConsentInfo consentInfo = consentManager.consentInformation;
                // The reset runs in order. It drops the cached consent value, removes every
                // tracked key from preferences and empties the key set, and deletes the three
                // stored consent entries. It then clears the requested flag under the info's lock,
                // so the next request does not see leftover state.
                consentInfo.cache.current.set(null);
                ConsentStore store = consentInfo.store;
                HashSet keys = store.keys;
                PrefsUtils.removeKeys(store.context, keys);
                keys.clear();
                store.preferences.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply();
                synchronized (consentInfo.lock) {
                    consentInfo.requested = false;
                }
                // Marks the app-level "consent" preference false and only then asks the hosting
                // activity for consent.
                consentManager.settings.sharedPreferences.edit().putBoolean("consent", false).apply();
                consentManager.requestConsent(fragment.getActivity());
                break;
            }
        }

    }
}
