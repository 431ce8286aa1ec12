/*
 * Passes the j value of each received cb to the held jr's a method.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements db {
    public final jr m;

    public o00(jr m) {
        this.m = m;
    }

    @Override
    public final void D0(cb data) {
        this.m.a(data.j);
    }
}
