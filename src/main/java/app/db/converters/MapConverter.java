/*
 * Stores a map from String to String as one JSON object column for SQLDelight, with a serializer
 * built on each call from the Json given to the constructor. Errors are not caught here: malformed
 * text, or an object holding a value that is not a string, makes decode throw a serialization
 * exception.
 */
package app.db.converters;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.cash.sqldelight.ColumnAdapter;

import java.util.Map;

public final class MapConverter implements ColumnAdapter {
    private final Json json;

    public MapConverter(Json json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }

    public Map decode(String databaseValue) {
        Intrinsics.checkNotNullParameter(databaseValue, "databaseValue");
        Json json = this.json;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // For example {"a":"1"} decodes to a map with key a and value 1. The key serializer and
        // the value serializer both come from the String companion.
        return (Map) json.decodeFromString(BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(stringCompanion), BuiltinSerializersKt.serializer(stringCompanion)), databaseValue);
    }

    public String encode(Map value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Json json = this.json;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        return json.encodeToString((kotlinx.serialization.SerializationStrategy) BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(stringCompanion), BuiltinSerializersKt.serializer(stringCompanion)), value);
    }

    @Override
    public Object encode(Object value) {
        return this.encode((Map) value);
    }

    @Override
    public Object decode(Object databaseValue) {
        return this.decode((String) databaseValue);
    }
}
