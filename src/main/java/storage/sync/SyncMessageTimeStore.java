/*
 * Persists one timestamp in a PrefsReader under the key "sync_message_time" as whole epoch
 * seconds. getMessageTime rebuilds an Instant from the stored long or returns null when none
 * exists, and saveMessageTime writes through a suspending Continuation.
 */
package storage.sync;

import kotlinx.datetime.Instant;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.prefs.PrefsReader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyncMessageTimeStore {
    private final PrefsReader storage;
    private static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public SyncMessageTimeStore(PrefsReader storage) {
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

    public final Instant getMessageTime() {
        // Only the seconds are kept, so an Instant of 7.5 seconds saved earlier is read back as
        // 7.0. An absent key yields null instead of a default time.
        Number value = this.storage.getLong("sync_message_time");
        return value != null ? Instant.Companion.fromEpochSeconds(value.longValue(), 0L) : null;
    }

    public final Object saveMessageTime(Instant time, Continuation continuation) {
        Object result = this.storage.setLong("sync_message_time", time.getEpochSeconds(), continuation);
        // Returns COROUTINE_SUSPENDED when the write suspends. Otherwise it returns Unit, which
        // means the value has been stored.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
