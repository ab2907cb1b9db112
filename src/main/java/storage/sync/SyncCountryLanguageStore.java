/*
 * Keeps one language string in a PrefsReader under the key "sync_country_language". The getter
 * reads it without suspending, and the saver writes it through a coroutine Continuation that may
 * suspend.
 */
package storage.sync;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.prefs.PrefsReader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyncCountryLanguageStore {
    private final PrefsReader storage;
    private static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public SyncCountryLanguageStore(PrefsReader storage) {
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

    public final String getCountryLanguage() {
        // Passes through whatever getString gives for this key, with no fallback added here.
        return this.storage.getString("sync_country_language");
    }

    public final Object saveCountryLanguage(String value, Continuation continuation) {
        // A COROUTINE_SUSPENDED result is forwarded so the caller resumes later. Any other result
        // is turned into Unit.
        Object result = this.storage.setString("sync_country_language", value, continuation);
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
