/*
 * Adapts a FavoriteStopId column to its stored text for SQLDelight through one shared instance.
 * The untyped encode unwraps the id and writes its value unchanged. The untyped decode casts the
 * column to String, passes the text through FavoriteStopId.checkValue and wraps the result with
 * FavoriteStopId.of.
 */
package app.db.converters;

import app.model.id.FavoriteStopId;
import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.ColumnAdapter;

public final class TagStringConverter implements ColumnAdapter {
    public static final TagStringConverter INSTANCE = new TagStringConverter();

    private TagStringConverter() {
    }

    public String decode(String databaseValue) {
        Intrinsics.checkNotNullParameter(databaseValue, "databaseValue");
        return FavoriteStopId.checkValue(databaseValue);
    }

    public String encode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    @Override
    public Object encode(Object value) {
        return this.encode(((FavoriteStopId) value).getValue());
    }

    @Override
    public Object decode(Object databaseValue) {
        return FavoriteStopId.of(this.decode((String) databaseValue));
    }
}
