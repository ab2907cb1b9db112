/*
 * Binder interface for posting a notification to another process. asInterface turns an IBinder
 * into a NotificationSideChannel, returning null for a null binder, the local object when it lives
 * in the same process, and a Proxy otherwise. The Proxy flattens each notify call into a Parcel in
 * a fixed field order and sends it one-way.
 */
package app.notify;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface
{
    abstract class Stub extends Binder implements NotificationSideChannel
    {

        public static NotificationSideChannel asInterface(IBinder iBinder)
        {
            if(iBinder == null)
            {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if((iInterface != null) && (iInterface instanceof NotificationSideChannel))
            {
                return (NotificationSideChannel)iInterface;
            } else
            {
                return new Proxy(iBinder);
            }
        }

        private static class Proxy implements NotificationSideChannel
        {

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            @Override
            public void notify(String name, int id, String tag, Notification notification)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    // The receiver must read the fields in exactly this order: interface token,
                    // name, id, tag, then a presence flag followed by the notification when one is
                    // present.
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(name);
                    parcel.writeInt(id);
                    parcel.writeString(tag);
                    ParcelUtils.writeNullableParcelable(parcel, notification, 0);
                    // transaction code 1, sent one-way without a reply parcel
                    remote.transact(1, parcel, null, 1);
                } finally
                {
                    // Runs in finally, so the parcel goes back to the pool even when transact
                    // throws RemoteException.
                    parcel.recycle();
                }
            }

            private IBinder remote;

            Proxy(IBinder iBinder)
            {
                remote = iBinder;
            }
        }

    }

    abstract class ParcelUtils
    {

        private static void writeNullableParcelable(Parcel out, Parcelable in, int flags)
        {
            // Writes 1 followed by the object, or only 0 for null, so the reader can tell an
            // absent notification from a present one.
            if (in != null)
            {
                out.writeInt(1);
                in.writeToParcel(out, flags);
            } else
            {
                out.writeInt(0);
            }
        }

    }

 public abstract void notify(String name, int id, String tag, Notification notification) throws RemoteException;
    /**
     * Built at class initialisation by turning every $ into a dot. The Proxy writes it as the
     * token, and asInterface uses it for the local lookup.
     */
    static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
}
