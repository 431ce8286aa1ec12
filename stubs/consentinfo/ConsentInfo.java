/*
 * Stand-in for the consent SDK's consent information (the SDK cannot be had here; there is no
 * consent server).
 */
package consentinfo;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The consent state of the app, one per process. An update request answers that no consent form
 * is needed, and keeps that answer in the cache and the store.
 */
public final class ConsentInfo {
    private static final String NOT_REQUIRED = "not_required";
    private static ConsentInfo instance;
    public final Cache cache = new Cache();
    public final ConsentStore store;
    public final Object lock = new Object();
    public boolean requested;

    /** The last answer, in memory. */
    public static final class Cache {
        public final AtomicReference<String> current = new AtomicReference<>();
    }

    /** Told the answer of an update request. */
    public interface UpdateListener {
        void onConsentInfoUpdated(boolean formRequired);
    }

    private ConsentInfo(Context context) {
        store = new ConsentStore(context);
    }

    public static synchronized ConsentInfo getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInfo(context.getApplicationContext());
        }
        return instance;
    }

    public void requestUpdate(Activity activity, UpdateListener listener) {
        synchronized (lock) {
            requested = true;
        }
        cache.current.set(NOT_REQUIRED);
        store.preferences.edit().putString("consent_status", NOT_REQUIRED).apply();
        listener.onConsentInfoUpdated(false);
    }
}
