/*
 * Stores a list of integers as one comma-joined text column for SQLDelight. Encoding joins the
 * elements with commas, with no prefix, postfix or limit. Decoding splits on commas and parses
 * each piece, so a stored list reads back as equal values.
 */
package app.db.converters;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.ColumnAdapter;

import java.util.ArrayList;
import java.util.List;

public final class IntListConverter implements ColumnAdapter {
    public static final IntListConverter INSTANCE = new IntListConverter();

    private IntListConverter() {
    }

    public List decode(String databaseValue) {
        Intrinsics.checkNotNullParameter(databaseValue, "databaseValue");
        // An empty string stands for the empty list. Splitting it would give one empty piece, and
        // parseInt would throw on that piece.
        boolean isEmpty = databaseValue.length() == 0;
        List result;
        if (isEmpty) {
            result = CollectionsKt.emptyList();
        } else {
            Iterable parts = (Iterable) StringsKt.split(databaseValue, new String[]{","}, false, 0);
            ArrayList numbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));

            for (String part : (Iterable<String>) parts) {
                // "3,10,42" becomes [3, 10, 42]. A piece with spaces or non-digits throws
                // NumberFormatException.
                numbers.add(Integer.parseInt(part));
            }

            result = numbers;
        }

        return result;
    }

    public String encode(List value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return CollectionsKt.joinToString((Iterable) value, (CharSequence) ",", (CharSequence) "", (CharSequence) "", -1, (CharSequence) "...", null);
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
