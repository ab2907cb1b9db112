package storage.sync;

import Pg.l_2;

import dg.Unit;

import hg.Continuation;

import ig.IntrinsicsKt;

import app.prefs.PrefsReader;

import sg.DefaultConstructorMarker;
import sg.Intrinsics;

/**
 * Persists the sync country time under sync_country_time; unlike the other stores it can also
 * clear the value.
 */
public final class SyncCountryTimeStore {
    private final PrefsReader storage;
    private static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public SyncCountryTimeStore(PrefsReader storage) {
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
     * Null when the key is unset, which includes after clearCountryTime.
     */
    public final l_2 getCountryTime() {
        Number value = this.storage.getLong("sync_country_time");
        return value != null ? l_2.a_2.d(l_2.Companion, value.longValue(), 0L, 2, (Object) null) : null;
    }

    /**
     * Removes the key, so the next getCountryTime returns null instead of a default time.
     */
    public final Object clearCountryTime(Continuation continuation) {
        Object result = this.storage.remove("sync_country_time", continuation);
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }

    public final Object saveCountryTime(l_2 time, Continuation continuation) {
        Object result = this.storage.setLong("sync_country_time", time.k(), continuation);
        // The suspension marker is passed through; a finished write yields Unit.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
