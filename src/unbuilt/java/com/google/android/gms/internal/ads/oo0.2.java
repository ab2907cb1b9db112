/*
 * Exposes one shared Sm0 instance, a, and keeps the constructor private.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements Sm0 {
    public static final oo0 a = new oo0();

    private oo0() {
    }
}
