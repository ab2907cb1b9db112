package app.di4;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.city.CityDataSource;

import app.sync3.ItemRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Scoped factory for CityDataSource: one per city scope, built over the root ItemRepository
 * singleton.
 */
public final class ScopeFactory implements Function2 {
    public final Object cityDataSourceInstance(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // ItemRepository resolves from the root, so all city scopes share the same instance
        // underneath their own CityDataSource; the scope id is the city id.
        return new CityDataSource((ItemRepository) scope.get(Reflection.getOrCreateKotlinClass(ItemRepository.class), null, null), Integer.parseInt(scope.getId()));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return cityDataSourceInstance((Scope) scope, (ParametersHolder) params);
    }
}
