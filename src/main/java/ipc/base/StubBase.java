/*
 * Base for binder services. The constructor registers the object under its descriptor so that a
 * same-process queryLocalInterface finds it. onTransact hands every call that Binder does not
 * consume to dispatchTransaction, which subclasses override to decode requests.
 */
package ipc.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class StubBase extends Binder implements IInterface {
    protected StubBase(String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above 0x00FFFFFF go to Binder first; all others must carry this interface's token.
        if (code > 0x00FFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }

        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }

        return dispatchTransaction(code, data, reply, flags);
    }

    /**
     * Returning false reports the code as unhandled, and this default does that for every code.
     */
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return false;
    }
}
