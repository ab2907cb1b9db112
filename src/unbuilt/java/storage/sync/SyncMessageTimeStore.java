package storage.sync;

import Pg.l_2;

import dg.Unit;

import hg.Continuation;

import ig.IntrinsicsKt;

import app.prefs.PrefsReader;

import sg.DefaultConstructorMarker;
import sg.Intrinsics;

/**
 * Persists the sync message time as a long under sync_message_time.
 */
public final class SyncMessageTimeStore {
    private final PrefsReader storage;
    private static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public SyncMessageTimeStore(PrefsReader storage) {
        Intrinsics.h(storage, "storage");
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
     * Returns null when nothing is stored; otherwise rebuilds the value from the stored long.
     */
    public final l_2 getMessageTime() {
        Number value = this.storage.getLong("sync_message_time");
        return value != null ? l_2.a_2.d(l_2.Companion, value.longValue(), 0L, 2, (Object) null) : null;
    }

    public final Object saveMessageTime(l_2 time, Continuation continuation) {
        Object result = this.storage.setLong("sync_message_time", time.k(), continuation);
        // Suspension marker while pending, Unit once the write has finished.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
