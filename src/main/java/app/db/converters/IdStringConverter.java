/*
 * Adapts a FavoritePlaceId column to its stored text for SQLDelight through one shared instance.
 * The untyped encode unwraps the id with getValue and writes it unchanged. The untyped decode
 * casts the column to String, passes it through FavoritePlaceId.checkValue and wraps the result
 * with FavoritePlaceId.of.
 */
package app.db.converters;

import app.model.id.FavoritePlaceId;
import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.ColumnAdapter;

public final class IdStringConverter implements ColumnAdapter {
    public static final IdStringConverter INSTANCE = new IdStringConverter();

    private IdStringConverter() {
    }

    public String decode(String databaseValue) {
        Intrinsics.checkNotNullParameter(databaseValue, "databaseValue");
        return FavoritePlaceId.checkValue(databaseValue);
    }

    public String encode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    @Override
    public Object encode(Object value) {
        return this.encode(((FavoritePlaceId) value).getValue());
    }

    @Override
    public Object decode(Object databaseValue) {
        return FavoritePlaceId.of(this.decode((String) databaseValue));
    }
}
