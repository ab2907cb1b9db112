/*
 * Stores an Instant as an integer column of epoch milliseconds for SQLDelight. Encode converts
 * with toEpochMilliseconds. Decode accepts any Number, takes its long value and rebuilds the
 * Instant, so any precision finer than one millisecond is lost.
 */
package app.db.converters;

import kotlinx.datetime.Instant;
import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.ColumnAdapter;

public final class LongValueConverter implements ColumnAdapter {
    public static final LongValueConverter INSTANCE;

    private LongValueConverter() {
    }

    public Instant fromLong(long databaseValue) {
        return Instant.Companion.fromEpochMilliseconds(databaseValue);
    }

    public Long encode(Instant value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.toEpochMilliseconds();
    }

    @Override
    public Object encode(Object value) {
        return this.encode((Instant) value);
    }

    @Override
    public Object decode(Object databaseValue) {
        return this.fromLong(((Number) databaseValue).longValue());
    }

    static {
        INSTANCE = new LongValueConverter();
    }
}
