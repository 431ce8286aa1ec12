/*
 * Stand-in for the ads SDK's initialisation flags (the SDK cannot be had here).
 */
package com.google.android.gms.internal.ads;

/**
 * a and b choose the two background initialisation paths; both are off, so initialisation runs
 * on the calling thread.
 */
public class fg {
    public static final cf a = new cf(false);
    public static final cf b = new cf(false);
}
