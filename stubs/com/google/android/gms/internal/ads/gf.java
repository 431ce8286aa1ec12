/*
 * Stand-in for the ads SDK's flag list (the SDK cannot be had here).
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.AdsSettings;

/**
 * Flags read from the settings; w9 lets initialisation leave the calling thread (off here).
 */
public class gf {
    public static final cf w9 = new cf(false);

    /** Loads the flags into AdsSettings.settings. */
    public static void a(Context context) {
        AdsSettings.settings.flags.put(w9, w9.m());
    }
}
