/*
 * Carries a flag, a listener and a raw IBinder through a Parcel. The listener arrives as an
 * IBinder and is wrapped by a0_2.h7 in the constructor. When written, the listener is turned back
 * into a binder with asBinder, so a round trip through ParcelWithInterfaceCreator rebuilds it from
 * tag 2.
 */
package app.ads4;

import Ub.a0_2;
import Ub.b0_2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.Fg_2;
import com.google.android.gms.internal.ads.Gg_2;

import uc.a_2;
import uc.c_2;

public final class ParcelWithInterface extends a_2 {

    public static final Parcelable.Creator<ParcelWithInterface> CREATOR = new ParcelWithInterfaceCreator();

    private final boolean enabled;

    private final IBinder binder;

    private final b0_2 listener;

    ParcelWithInterface(boolean enabled,
                        IBinder iBinder,
                        IBinder binder) {
        this.enabled = enabled;
        // A null iBinder gives a null listener, and getListener then returns null.
        this.listener = iBinder != null ?
                a0_2.h7(iBinder) : null;
        this.binder = binder;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final b0_2 getListener() {
        return listener;
    }

    public final Gg_2 getBinderInterface() {
        if (binder == null) {
            return null;
        }

        return Fg_2.h7(binder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = c_2.a(parcel);
        c_2.c(parcel, 1, this.enabled);

        Object iBinder = listener;
        // A null listener is written as a null binder under tag 2, and the raw binder goes under
        // tag 3; these tags must match the creator's cases.
        c_2.l(parcel, 2, ((IInterface) iBinder) == null ? null : ((IInterface) iBinder).asBinder(), false);
        c_2.l(parcel, 3, this.binder, false);
        c_2.b(parcel, begin);
    }

}
