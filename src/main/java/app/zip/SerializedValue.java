/*
 * Carries a value together with a lazily produced serialized form across a Parcel. Writing forces
 * the Lazy and stores just its byte array. Reading back builds an instance from those bytes alone,
 * so a restored instance holds only the bytes and not the object they came from.
 */
package app.zip;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class SerializedValue implements Parcelable {

    // Null when restored from a parcel; only the serialized bytes are written
    private final Object value;
    /**
     * Computed on first getValue, so serialization is deferred until the bytes are needed, either
     * for parceling or by a caller.
     */
    private final Lazy bytes;

    public SerializedValue(Object value, Lazy bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.value = value;
        this.bytes = bytes;
    }

    public final Object getValue() {
        return this.value;
    }

    public final Lazy getBytes() {
        return this.bytes;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeByteArray((byte[]) this.bytes.getValue());
    }

    public static final class SerializedValueCreator implements Parcelable.Creator {
        private SerializedValueCreator(){}

        public SerializedValueCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public SerializedValue createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // lazyOf wraps bytes that have already been read, so nothing is recomputed on access.
            return new SerializedValue(null, LazyKt.lazyOf(parcel.createByteArray()));
        }

        @Override
        public SerializedValue[] newArray(int size) {
            return new SerializedValue[size];
        }
    }

    public static final SerializedValueCreator CREATOR = new SerializedValueCreator(null);
}
