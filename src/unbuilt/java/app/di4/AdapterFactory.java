package app.di4;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.db.converters.JsonSerializableListConverter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Creates the JsonSerializableListConverter singleton over the shared gh.b_2 instance resolved
 * from the container.
 */
public final class AdapterFactory implements Function2 {
    public final Object jsonSerializableListConverterInstance(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new JsonSerializableListConverter((gh.b_2) scope.g(Reflection.getOrCreateKotlinClass(gh.b_2.class), null, null));
    }

    @Override
    public Object s0(Object scope, Object params) {
        return jsonSerializableListConverterInstance((Scope) scope, (ParametersHolder) params);
    }
}
