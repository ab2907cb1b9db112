/*
 * Adapts a FavoriteRouteId column to its stored text for SQLDelight through one shared instance.
 * On write the untyped encode unwraps the id and the text is stored as is. On read the text passes
 * through FavoriteRouteId.checkValue and is wrapped with FavoriteRouteId.of.
 */
package app.db.converters;

import app.model.id.FavoriteRouteId;
import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.ColumnAdapter;

public final class NameStringConverter implements ColumnAdapter {
    public static final NameStringConverter INSTANCE = new NameStringConverter();

    private NameStringConverter() {
    }

    public String decode(String databaseValue) {
        Intrinsics.checkNotNullParameter(databaseValue, "databaseValue");
        return FavoriteRouteId.checkValue(databaseValue);
    }

    public String encode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    @Override
    public Object encode(Object value) {
        return this.encode(((FavoriteRouteId) value).getValue());
    }

    @Override
    public Object decode(Object databaseValue) {
        return FavoriteRouteId.of(this.decode((String) databaseValue));
    }
}
