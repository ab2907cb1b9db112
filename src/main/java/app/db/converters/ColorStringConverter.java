/*
 * Adapts a TrackRecord column to its stored text for SQLDelight through one shared instance. The
 * untyped overrides are the entry points: encode unwraps the record to its value, and decode casts
 * the column to String and wraps the checked text with TrackRecord.of.
 */
package app.db.converters;

import app.model.id.TrackRecord;
import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.ColumnAdapter;

public final class ColorStringConverter implements ColumnAdapter {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ColorStringConverter INSTANCE = new ColorStringConverter();

    private ColorStringConverter() {
    }

    public String decode(String databaseValue) {
        Intrinsics.checkNotNullParameter(databaseValue, "databaseValue");
        // Stored text is passed through TrackRecord.checkValue before wrapping. Encoding writes
        // the raw value unchanged.
        return TrackRecord.checkValue(databaseValue);
    }

    public String encode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    @Override
    public Object encode(Object value) {
        return this.encode(((TrackRecord) value).getValue());
    }

    @Override
    public Object decode(Object databaseValue) {
        return TrackRecord.of(this.decode((String) databaseValue));
    }
}
