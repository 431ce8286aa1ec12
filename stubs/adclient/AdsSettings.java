/*
 * Stand-in for the ads SDK's flag settings (the SDK cannot be had here).
 */
package adclient;

import java.util.HashMap;

import com.google.android.gms.internal.ads.cf;

/**
 * The loaded flag values (see gf.a), by flag.
 */
public class AdsSettings {
    public static final AdsSettings settings = new AdsSettings();
    public final HashMap<cf, Object> flags = new HashMap<>();
}
