/*
 * Rebuilds an AdParcel by reading tagged fields while the parcel position stays below the bound
 * returned by b_2.B.
 */
package app.ads4;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import uc.b_2;

public final class AdParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = b_2.B(parcel);
        boolean enabled = false;
        IBinder binder = null;

        while (parcel.dataPosition() < validate) {
            int pos = b_2.t(parcel);
            int type = b_2.l(pos);
            // The value from b_2.l selects the field: tag 1 sets enabled and tag 2 sets the
            // binder. A missing tag leaves false or null, and any other tag goes to b_2.A.
            switch (type) {
                case 1:
                    enabled = b_2.m(parcel, pos);
                    break;
                case 2:
                    binder = b_2.u(parcel, pos);
                    break;
                default:
                    b_2.A(parcel, pos);
                    break;
            }
        }
        // Called once after the loop with the same bound, before the object is built.
        b_2.k(parcel, validate);

        return new AdParcel(enabled, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdParcel[size];
    }
}
