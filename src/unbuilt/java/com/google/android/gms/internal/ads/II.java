/*
 * Implements Hw0 by storing a BI and returning null from b().
 */
package com.google.android.gms.internal.ads;

public final class II implements Hw0 {

    private final BI a;

    public II(BI bi) {
        this.a = bi;
    }

    @Override
    public final Object b() {
        return null;
    }
}
