/*
 * Container factory for ColorSettingsStore: create resolves the unnamed PrefsReader from the given
 * scope and wraps it in a new store.
 */
package app.di6;

import app.prefs.PrefsReader;
import app.settings2.ColorSettingsStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ColorSettingsStoreDefinition implements Function2 {
    public final Object create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null);
        return new ColorSettingsStore(prefsReader);
    }

    /**
     * Bridge the container calls with untyped arguments; arguments of the wrong type fail here
     * with a ClassCastException before create runs.
     */
    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope) scope, (ParametersHolder) params);
    }
}
