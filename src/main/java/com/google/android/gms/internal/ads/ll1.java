/*
 * Implements dn0 with three constructors that set m to 0, 1 or 2 whatever their argument. In every
 * case f only casts its argument to kl1, so a non-kl1 argument throws ClassCastException.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements dn0 {
    public final int m;

    public ll1(Object obj) {
        this.m = 0;
    }

    public ll1() {
        this.m = 1;
    }

    public ll1(int i) {
        this.m = 2;
    }

    @Override
    public final void f(Object obj) {
        switch (this.m) {
            case 0:
                kl1 item = (kl1) obj;
                return;
            case 1:
                kl1 item2 = (kl1) obj;
                return;
            default:
                kl1 item3 = (kl1) obj;
                return;
        }
    }
}
