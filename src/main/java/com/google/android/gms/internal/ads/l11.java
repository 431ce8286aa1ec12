/*
 * Holds a fixed boolean and Throwable pair. Two shared instances, c with true and d with false,
 * are built when the class loads unless w11.p is set, in which case both stay null.
 */
package com.google.android.gms.internal.ads;

public final class l11 {
    public static l11 d;
    public static l11 c;
    public final boolean a;
    public final Throwable b;

    static {
        if (w11.p) {
            d = null;
            c = null;
        } else {
            d = new l11((Throwable) null, false);
            c = new l11((Throwable) null, true);
        }
    }

    public l11(Throwable throwable, boolean value) {
        this.a = value;
        this.b = throwable;
    }
}
