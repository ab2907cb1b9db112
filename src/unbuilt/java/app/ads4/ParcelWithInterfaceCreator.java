/*
 * Rebuilds a ParcelWithInterface from tagged fields, read while the parcel position is below the
 * bound returned by b_2.B.
 */
package app.ads4;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import uc.b_2;

public final class ParcelWithInterfaceCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = b_2.B(parcel);
        boolean enabled = false;
        IBinder iBinder = null;
        IBinder binder = null;

        while (parcel.dataPosition() < validate) {
            int pos = b_2.t(parcel);
            int type = b_2.l(pos);
            // Tag 1 is the flag, tag 2 the listener's binder and tag 3 the raw binder, matching
            // the writer. Absent tags stay false or null, and any other tag goes to b_2.A.
            switch (type) {
                case 1:
                    enabled = b_2.m(parcel, pos);
                    break;
                case 2:
                    iBinder = b_2.u(parcel, pos);
                    break;
                case 3:
                    binder = b_2.u(parcel, pos);
                    break;
                default:
                    b_2.A(parcel, pos);
                    break;
            }
        }
        b_2.k(parcel, validate);

        // Argument order matters: the listener's binder comes second and the raw binder third,
        // because only the second argument is wrapped by the constructor.
        return new ParcelWithInterface(enabled, iBinder, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelWithInterface[size];
    }
}
