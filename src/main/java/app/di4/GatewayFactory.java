/*
 * Container definition for the JsonListConverter singleton: invoke casts the container's scope and
 * parameter arguments and forwards them to jsonListConverterInstance, which builds the converter
 * over the Json instance resolved from that scope.
 */
package app.di4;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.db.converters.JsonListConverter;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GatewayFactory implements Function2 {
    public final Object jsonListConverterInstance(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new JsonListConverter((Json) scope.get(Reflection.getOrCreateKotlinClass(Json.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return jsonListConverterInstance((Scope) scope, (ParametersHolder) params);
    }
}
