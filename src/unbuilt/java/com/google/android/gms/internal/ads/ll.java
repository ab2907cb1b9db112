/*
 * Declares an IInterface with three methods, taking nothing, a String and an ObjectWrapper.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface ll extends IInterface {
    void h();

    void t(String text);

    void z(wrapper.ObjectWrapper wrapper);
}
