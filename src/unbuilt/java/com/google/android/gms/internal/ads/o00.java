/*
 * Implements o10 by casting its argument to JSONObject; a non-null argument of any other type
 * throws ClassCastException.
 */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class o00 implements o10 {
    @Override
    public final void c(Object obj) {
        JSONObject json = (JSONObject) obj;
    }
}
