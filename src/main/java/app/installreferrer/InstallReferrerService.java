/*
 * Declares a single binder call that takes an optional Bundle and returns an optional Bundle.
 * Stub.asInterface returns the local implementation when the binder lives in this process and was
 * registered under the same descriptor string. Otherwise it wraps the binder in Proxy, which turns
 * each call into a Parcel transaction with code 1.
 */
package app.installreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle params) throws RemoteException;

    abstract class Stub extends Binder implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // queryLocalInterface gives a non-null result only for a same-process Binder that
            // attached this descriptor, and the instanceof check stops any other local object from
            // being cast.
            if (iin != null && iin instanceof InstallReferrerService) {
                return (InstallReferrerService) iin;
            }
            return new Proxy(obj);
        }
        private static class Proxy implements InstallReferrerService {
            private IBinder remote;
            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override public IBinder asBinder() {
                return remote;
            }

            @Override public Bundle getInstallReferrer(Bundle params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Bundle _result;
                try {
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // A leading int flag of 1 or 0 tells the other side whether a Bundle follows,
                    // so a null params travels as a lone 0.
                    if ((params!=null)) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    remote.transact(1, data, reply, 0);
                    // readException rethrows any exception the remote side wrote into the reply,
                    // before the result flag is read.
                    reply.readException();
                    if ((0!=reply.readInt())) {
                        _result = Bundle.CREATOR.createFromParcel(reply);
                    }
                    else {
                        _result = null;
                    }
                }
                finally {
                    // Both parcels go back to the pool even when transact or readException throws;
                    // by then _result has already been built from reply.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

        }
    }

}
