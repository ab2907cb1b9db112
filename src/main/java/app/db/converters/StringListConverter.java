/*
 * Stores a list of strings as one comma-joined text column for SQLDelight, and can also read
 * array-style text. Encoding joins with commas and adds nothing around them. Decoding checks
 * whether the text starts with [ and ends with ], and if so drops bracket and quote characters
 * before it splits on commas.
 */
package app.db.converters;

import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.ColumnAdapter;

import java.util.List;

public final class StringListConverter implements ColumnAdapter {
    public static final StringListConverter INSTANCE;
    /**
     * These characters are removed from bracketed input. They are filled in the static block,
     * which runs before any decode.
     */
    private static final Character[] wrapperChars;

    private StringListConverter() {
    }

    public List decode(String databaseValue) {
        Intrinsics.checkNotNullParameter(databaseValue, "databaseValue");
        Character first = (Character) StringsKt.firstOrNull(databaseValue);
        boolean startsWithBracket = first != null && first == '[';
        Character last = (Character) StringsKt.lastOrNull(databaseValue);
        boolean isWrapped = startsWithBracket && last != null && last == ']';
        List result;
        if (isWrapped) {
            // Array-style values lose their brackets and quotes before being split
            StringBuilder filtered = new StringBuilder();

            for (int index = 0; index < databaseValue.length(); ++index) {
                char character = databaseValue.charAt(index);
                // Every bracket and double quote is removed wherever it appears, so ["a","b"]
                // becomes a,b and then [a, b]. A quote inside an element is lost as well.
                if (!ArraysKt.contains(wrapperChars, character)) {
                    filtered.append(character);
                }
            }

            String stripped = filtered.toString();

            Intrinsics.checkNotNullExpressionValue(stripped, "toString(...)");

            result = StringsKt.split(stripped, new char[]{','}, false, 0);
        } else {
            // Empty text splits into one empty string, not an empty list, and an element that
            // contains a comma is split apart.
            result = StringsKt.split(databaseValue, new char[]{','}, false, 0);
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

    static {
        INSTANCE = new StringListConverter();
        wrapperChars = new Character[]{'[', ']', '"'};
    }
}
