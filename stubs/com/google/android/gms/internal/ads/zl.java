/*
 * Stand-in for the ads SDK's settings parcel (the SDK cannot be had here).
 */
package com.google.android.gms.internal.ads;

/**
 * The ads settings sent to the ads service at start; it holds none.
 */
public class zl {
}
