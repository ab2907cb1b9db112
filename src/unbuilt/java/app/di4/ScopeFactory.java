package app.di4;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import datasource.CityDataSource;

import app.sync3.CountRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Scoped factory for CityDataSource: one per city scope, built over the root CountRepository
 * singleton.
 */
public final class ScopeFactory implements Function2 {
    public final Object cityDataSourceInstance(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // CountRepository resolves from the root, so all city scopes share the same instance
        // underneath their own CityDataSource.
        return new CityDataSource((CountRepository) scope.g(Reflection.getOrCreateKotlinClass(CountRepository.class), null, null));
    }

    @Override
    public Object s0(Object scope, Object params) {
        return cityDataSourceInstance((Scope) scope, (ParametersHolder) params);
    }
}
