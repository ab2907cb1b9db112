/*
 * Stores one timestamp in a PrefsReader under the key "sync_city_time" as whole epoch seconds.
 * getCityTime converts the stored long back to an Instant or returns null if the key is absent,
 * and saveCityTime is a suspending write driven by the Continuation.
 */
package storage.sync;

import kotlinx.datetime.Instant;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.prefs.PrefsReader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyncCityTimeStore {
    private final PrefsReader storage;
    private static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public SyncCityTimeStore(PrefsReader storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.storage = storage;
    }

    private static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Fractions of a second do not survive the round trip: 42.9 seconds is saved as 42 and comes
     * back as 42.0, since nanoseconds are fixed at 0.
     */
    public final Instant getCityTime() {
        Number value = this.storage.getLong("sync_city_time");
        return value != null ? Instant.Companion.fromEpochSeconds(value.longValue(), 0L) : null;
    }

    public final Object saveCityTime(Instant time, Continuation continuation) {
        Object result = this.storage.setLong("sync_city_time", time.getEpochSeconds(), continuation);
        // Returns COROUTINE_SUSPENDED if setLong suspended; otherwise returns Unit once the value
        // is written.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
