package app.di4;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.db.converters.JsonListConverter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Creates the JsonListConverter singleton; it takes the same gh.b_2 instance as the other
 * converters.
 */
public final class GatewayFactory implements Function2 {
    public final Object jsonListConverterInstance(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new JsonListConverter((gh.b_2) scope.g(Reflection.getOrCreateKotlinClass(gh.b_2.class), null, null));
    }

    @Override
    public Object s0(Object scope, Object params) {
        return jsonListConverterInstance((Scope) scope, (ParametersHolder) params);
    }
}
