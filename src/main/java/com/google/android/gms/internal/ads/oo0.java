/*
 * b fetches a string from the held go0, passes it to ValueChecks.check, then returns it.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements yh1 {
    public final go0 a;

    public oo0(go0 a) {
        this.a = a;
    }

    @Override
    public final Object b() {
        String o = this.a.o();
        checks.ValueChecks.check(o);
        return o;
    }
}
