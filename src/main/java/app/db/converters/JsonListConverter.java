/*
 * Stores a list of AlertPeriod values as one JSON text column for SQLDelight, using the Json given
 * to the constructor. Both directions catch any Throwable from the serializer and put a fallback
 * in its place, so malformed data does not throw here.
 */
package app.db.converters;

import app.alert.AlertPeriod;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.ColumnAdapter;

import java.util.List;

public final class JsonListConverter implements ColumnAdapter {
    /**
     * Both directions use this configuration, so its settings decide how AlertPeriod fields are
     * written and read back.
     */
    private final Json json;

    public JsonListConverter(Json json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }

    public List decode(String databaseValue) {
        Intrinsics.checkNotNullParameter(databaseValue, "databaseValue");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = (List) json.decodeFromString(BuiltinSerializersKt.ListSerializer(AlertPeriod.Companion.serializer()), databaseValue);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            // The caught error is wrapped as a Result failure and then swapped for an empty list,
            // so "not json" decodes to an empty list and the error is dropped.
            result = ResultKt.createFailure(e);
        }

        List emptyList = CollectionsKt.emptyList();
        if (result instanceof Result.Failure) {
            result = emptyList;
        }

        return (List) result;
    }

    public String encode(List value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = this.json.encodeToString(BuiltinSerializersKt.ListSerializer(AlertPeriod.Companion.serializer()), value);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }

        if (result instanceof Result.Failure) {
            // A failed encode writes an empty string. Decoding that string fails in turn and falls
            // back to the empty list.
            result = "";
        }

        return (String) result;
    }

    @Override
    public Object encode(Object value) {
        return this.encode((List) value);
    }

    @Override
    public Object decode(Object databaseValue) {
        return this.decode((String) databaseValue);
    }
}
