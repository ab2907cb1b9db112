/*
 * Keeps one language string in a PrefsReader under the key "sync_city_language". getCityLanguage
 * reads it synchronously, while saveCityLanguage writes it through a coroutine Continuation and
 * may suspend.
 */
package storage.sync;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.prefs.PrefsReader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyncCityLanguageStore {
    private final PrefsReader storage;
    private static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public SyncCityLanguageStore(PrefsReader storage) {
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

    public final String getCityLanguage() {
        // Returns exactly what getString yields for the key, so no default is applied here.
        return this.storage.getString("sync_city_language");
    }

    public final Object saveCityLanguage(String value, Continuation continuation) {
        // The setString result is passed on only when it is COROUTINE_SUSPENDED. Otherwise callers
        // get Unit, never the write's own return value.
        Object result = this.storage.setString("sync_city_language", value, continuation);
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
