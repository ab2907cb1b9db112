package storage.sync;

import Pg.l_2;

import dg.Unit;

import hg.Continuation;

import ig.IntrinsicsKt;

import app.prefs.PrefsReader;

import sg.DefaultConstructorMarker;
import sg.Intrinsics;

/**
 * Persists the sync city time as a long under the key sync_city_time.
 */
public final class SyncCityTimeStore {
    private final PrefsReader storage;
    private static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public SyncCityTimeStore(PrefsReader storage) {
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
     * Null when the key is unset; otherwise the value is rebuilt from the stored long.
     */
    public final l_2 getCityTime() {
        Number value = this.storage.getLong("sync_city_time");
        return value != null ? l_2.a_2.d(l_2.Companion, value.longValue(), 0L, 2, (Object) null) : null;
    }

    public final Object saveCityTime(l_2 time, Continuation continuation) {
        Object result = this.storage.setLong("sync_city_time", time.k(), continuation);
        // The suspension marker is passed through; a finished write yields Unit.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
