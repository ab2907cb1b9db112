/*
 * Container factory for SyncCountryTimeStore, built by create from the unnamed PrefsReader
 * resolved in the given scope.
 */
package app.di6;

import app.prefs.PrefsReader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import storage.sync.SyncCountryTimeStore;

public final class SyncCountryTimeStoreDefinition implements Function2 {
    public final Object create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null);
        return new SyncCountryTimeStore(prefsReader);
    }

    /**
     * Untyped bridge for the container; arguments of the wrong type fail here with a
     * ClassCastException before create is reached.
     */
    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope) scope, (ParametersHolder) params);
    }
}
