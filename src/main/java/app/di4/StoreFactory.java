/*
 * Container definition for the MapConverter singleton: invoke casts the container's arguments and
 * forwards them to mapConverterInstance, which builds the converter over the Json instance
 * resolved from that scope.
 */
package app.di4;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.db.converters.MapConverter;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class StoreFactory implements Function2 {
    public final Object mapConverterInstance(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new MapConverter((Json) scope.get(Reflection.getOrCreateKotlinClass(Json.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return mapConverterInstance((Scope) scope, (ParametersHolder) params);
    }
}
