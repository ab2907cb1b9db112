/*
 * Wraps a result callback that can cross processes as a binder. Writing it to a Parcel creates a
 * ReceiverStub on first use, and the receiving side rebuilds a CallbackReceiver that holds the
 * binder's IResultReceiver interface. Calls to the stub's send reach onReceiveResult, either
 * posted to the handler or run directly on the calling thread when there is no handler.
 * onReceiveResult does nothing unless a subclass overrides it.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

public class CallbackReceiver implements Parcelable {
    public static final Parcelable.Creator<CallbackReceiver> CREATOR = new Parcelable.Creator<CallbackReceiver>() {
        @Override // android.os.Parcelable.Creator
        public CallbackReceiver createFromParcel(Parcel parcel) {
            return new CallbackReceiver(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CallbackReceiver[] newArray(int size) {
            return new CallbackReceiver[size];
        }
    };
    final boolean local;
    final Handler handler;
    /**
     * Null until writeToParcel creates the local stub, or set from the incoming binder when the
     * instance is built from a Parcel.
     */
    IResultReceiver receiver;

    class ReceiverStub extends IResultReceiver.Stub {
        ReceiverStub() {
        }

        @Override
        public void send(int i, Bundle bundle) {
            Handler handler = CallbackReceiver.this.handler;
            if (handler != null) {
                handler.post(new ResultRunnable(i, bundle));
            } else {
                CallbackReceiver.this.onReceiveResult(i, bundle);
            }
        }
    }

    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int i, Bundle bundle) {
            this.resultCode = i;
            this.resultData = bundle;
        }

        @Override // java.lang.Runnable
        public void run() {
            CallbackReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }

    CallbackReceiver(Parcel parcel) {
        this.local = false;
        this.handler = null;
        // An instance built from a Parcel has no handler, and its receiver points at the binder
        // that the writer created.
        this.receiver = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The lock keeps concurrent writes from creating two stubs, so every parcel carries the
        // same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new ReceiverStub();
            }
            out.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
