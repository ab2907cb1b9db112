/*
 * Container factory for UserCityStore, built by create from the unnamed PrefsReader resolved in
 * the given scope.
 */
package app.di6;

import app.prefs.PrefsReader;
import app.sync4.UserCityStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class UserCityStoreDefinition implements Function2 {
    /**
     * The parameter holder is checked for null but never read; only the scope drives the lookup.
     */
    public final Object create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null);
        return new UserCityStore(prefsReader);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope) scope, (ParametersHolder) params);
    }
}
