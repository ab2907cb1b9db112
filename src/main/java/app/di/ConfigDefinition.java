/*
 * Resolves a CityManager and a UserCityStore from the scope Koin passes in, both by class with no
 * qualifier, and feeds them to CityPredictor's constructor in that order.
 */
package app.di;

import app.media.CityPredictor;
import app.push.CityManager;
import app.sync4.UserCityStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Factory for the CityPredictor singleton, combining CityManager and UserCityStore. It runs
 * once, on first request.
 */
public final class ConfigDefinition implements Function2<Scope, ParametersHolder, CityPredictor> {
    @Override
    public CityPredictor invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups run before the constructor, so a missing definition for either one stops
        // creation before any CityPredictor exists.
        CityManager manager = (CityManager) $this$single.get(Reflection.getOrCreateKotlinClass(CityManager.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        UserCityStore userCityStore = (UserCityStore) $this$single.get(Reflection.getOrCreateKotlinClass(UserCityStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        return new CityPredictor(manager, userCityStore);
    }
}
