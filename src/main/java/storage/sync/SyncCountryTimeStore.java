/*
 * Stores one timestamp in a PrefsReader under the key "sync_country_time" as whole epoch seconds.
 * It supports reading, saving and removing the value, and both writes go through a coroutine
 * Continuation. After clearCountryTime has finished, getCountryTime returns null until
 * saveCountryTime stores a new value.
 */
package storage.sync;

import kotlinx.datetime.Instant;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.prefs.PrefsReader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyncCountryTimeStore {
    private final PrefsReader storage;
    private static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public SyncCountryTimeStore(PrefsReader storage) {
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

    public final Instant getCountryTime() {
        // A null from getLong means the key is absent or was cleared, and it is returned as null.
        // A stored 90 becomes an Instant of 90.0 seconds, because the nanoseconds are always 0.
        Number value = this.storage.getLong("sync_country_time");
        return value != null ? Instant.Companion.fromEpochSeconds(value.longValue(), 0L) : null;
    }

    public final Object clearCountryTime(Continuation continuation) {
        // Removes the key rather than writing a sentinel value, so readers see null and never
        // confuse it with a real time.
        Object result = this.storage.remove("sync_country_time", continuation);
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }

    public final Object saveCountryTime(Instant time, Continuation continuation) {
        Object result = this.storage.setLong("sync_country_time", time.getEpochSeconds(), continuation);
        // The stored value is truncated to whole seconds. COROUTINE_SUSPENDED is forwarded; any
        // other setLong result becomes Unit.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
