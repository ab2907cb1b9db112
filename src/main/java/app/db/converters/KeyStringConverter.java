/*
 * Adapts a TransitCardId column to its stored text for SQLDelight through one shared instance. The
 * untyped overrides do the type work: encode takes the id's value and hands it to the String
 * encode, and decode casts the column to String and wraps the checked text with TransitCardId.of.
 */
package app.db.converters;

import app.model.id.TransitCardId;
import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.ColumnAdapter;

public final class KeyStringConverter implements ColumnAdapter {
    public static final KeyStringConverter INSTANCE = new KeyStringConverter();

    private KeyStringConverter() {
    }

    public String decode(String databaseValue) {
        Intrinsics.checkNotNullParameter(databaseValue, "databaseValue");
        // Stored text is passed through TransitCardId.checkValue before wrapping. Encoding
        // writes the raw value unchanged.
        return TransitCardId.checkValue(databaseValue);
    }

    public String encode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    @Override
    public Object encode(Object value) {
        return this.encode(((TransitCardId) value).getValue());
    }

    @Override
    public Object decode(Object databaseValue) {
        return TransitCardId.of(this.decode((String) databaseValue));
    }
}
