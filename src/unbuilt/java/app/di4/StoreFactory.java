package app.di4;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.db.converters.MapConverter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Creates the MapConverter singleton over the gh.b_2 instance, which must be registered in another
 * module.
 */
public final class StoreFactory implements Function2 {
    public final Object mapConverterInstance(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new MapConverter((gh.b_2) scope.g(Reflection.getOrCreateKotlinClass(gh.b_2.class), null, null));
    }

    @Override
    public Object s0(Object scope, Object params) {
        return mapConverterInstance((Scope) scope, (ParametersHolder) params);
    }
}
