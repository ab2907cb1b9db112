/*
 * Container definition for the JsonSerializableListConverter singleton: the container calls invoke
 * with the resolving scope and parameters, which are cast and forwarded to
 * jsonSerializableListConverterInstance, which builds the converter over the Json instance
 * resolved from that scope.
 */
package app.di4;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.db.converters.JsonSerializableListConverter;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AdapterFactory implements Function2 {
    public final Object jsonSerializableListConverterInstance(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new JsonSerializableListConverter((Json) scope.get(Reflection.getOrCreateKotlinClass(Json.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return jsonSerializableListConverterInstance((Scope) scope, (ParametersHolder) params);
    }
}
