/*
 * Persists one alert timestamp in a PrefsReader under the key "sync_alert_time", stored as whole
 * epoch seconds. getAlertTime reads the long back synchronously and rebuilds an Instant, while
 * saveAlertTime writes through a coroutine Continuation and may suspend.
 */
package storage.sync;

import kotlinx.datetime.Instant;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.prefs.PrefsReader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyncAlertStore {
    private final PrefsReader storage;
    private static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public SyncAlertStore(PrefsReader storage) {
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
     * Returns null when no long is stored. Sub-second precision is dropped: an Instant at 1000.7
     * seconds is saved as 1000 and read back as exactly 1000.0, because the nanosecond part is
     * passed as 0.
     */
    public final Instant getAlertTime() {
        Number value = this.storage.getLong("sync_alert_time");
        return value != null ? Instant.Companion.fromEpochSeconds(value.longValue(), 0L) : null;
    }

    /**
     * When setLong suspends, COROUTINE_SUSPENDED is returned so the caller resumes later. Any
     * other result is replaced by Unit to signal that the write has completed.
     */
    public final Object saveAlertTime(Instant time, Continuation continuation) {
        Object result = this.storage.setLong("sync_alert_time", time.getEpochSeconds(), continuation);
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
