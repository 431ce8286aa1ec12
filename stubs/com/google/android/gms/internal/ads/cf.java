/*
 * Stand-in for an ads SDK flag (the SDK cannot be had here).
 */
package com.google.android.gms.internal.ads;

/**
 * A flag with its value.
 */
public class cf {
    private final Object value;

    public cf(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
