/*
 * Stores a Coordinate as one comma-separated text column for SQLDelight. Decoding splits the text
 * on commas, parses each piece as a double and builds the Coordinate from the first two. Encoding
 * uses Coordinate.toString, so stored text reads back only if that string has this comma-separated
 * form.
 */
package app.db.converters;

import kotlin.text.StringsKt;
import app.geo.Coordinate;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.ColumnAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DoublePairConverter implements ColumnAdapter {
    public static final DoublePairConverter INSTANCE = new DoublePairConverter();

    private DoublePairConverter() {
    }

    public Coordinate decode(String databaseValue) {
        Intrinsics.checkNotNullParameter(databaseValue, "databaseValue");
        // For example "1.5,2.25" yields [1.5, 2.25]. An empty piece, as in "1.5,", makes
        // parseDouble throw NumberFormatException.
        Iterable parts = (Iterable) StringsKt.split(databaseValue, new String[]{","}, false, 0);
        ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));

        for (String part : (Iterable<String>) parts) {
            values.add(Double.parseDouble(part));
        }

        List list = values;
        // Fewer than two pieces throws IndexOutOfBoundsException, and pieces after the second are
        // parsed but ignored.
        return new Coordinate(((Number) list.get(0)).doubleValue(), ((Number) list.get(1)).doubleValue());
    }

    public String encode(Coordinate value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.toString();
    }

    @Override
    public Object encode(Object value) {
        return this.encode((Coordinate) value);
    }

    @Override
    public Object decode(Object databaseValue) {
        return this.decode((String) databaseValue);
    }
}
