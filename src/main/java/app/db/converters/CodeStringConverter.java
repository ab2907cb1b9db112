/*
 * Adapts a FavoriteScheduleId column to its stored text for SQLDelight through one shared
 * instance. The untyped overrides cast and wrap or unwrap the id, and hand the plain text to the
 * String overloads.
 */
package app.db.converters;

import app.model.id.FavoriteScheduleId;
import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.ColumnAdapter;

public final class CodeStringConverter implements ColumnAdapter {
    public static final CodeStringConverter INSTANCE = new CodeStringConverter();

    private CodeStringConverter() {
    }

    public String decode(String databaseValue) {
        Intrinsics.checkNotNullParameter(databaseValue, "databaseValue");
        // Stored text goes through FavoriteScheduleId.checkValue, and the untyped decode then
        // wraps the result with FavoriteScheduleId.of.
        return FavoriteScheduleId.checkValue(databaseValue);
    }

    public String encode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    @Override
    public Object encode(Object value) {
        return this.encode(((FavoriteScheduleId) value).getValue());
    }

    @Override
    public Object decode(Object databaseValue) {
        return FavoriteScheduleId.of(this.decode((String) databaseValue));
    }
}
