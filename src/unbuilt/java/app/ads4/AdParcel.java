/*
 * Carries a flag and an optional IBinder through a Parcel, under tags 1 and 2, which
 * AdParcelCreator reads back into a new instance.
 */
package app.ads4;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.Fg_2;
import com.google.android.gms.internal.ads.Gg_2;

import uc.a_2;
import uc.c_2;

public final class AdParcel extends a_2 {

    public static final Parcelable.Creator<AdParcel> CREATOR = new AdParcelCreator();

    private final boolean enabled;

    private final IBinder binder;

    AdParcel(boolean enabled,
            IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final Gg_2 getBinderInterface() {
        // A null binder yields null without calling h7.
        if (binder == null) {
            return null;
        }

        return Fg_2.h7(binder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Both fields are written between the c_2.a and c_2.b calls, and c_2.b receives the value
        // from c_2.a; the tag numbers must match the creator's cases.
        int begin = c_2.a(parcel);
        c_2.c(parcel, 1, isEnabled());
        c_2.l(parcel, 2, this.binder, false);
        c_2.b(parcel, begin);
    }
}
