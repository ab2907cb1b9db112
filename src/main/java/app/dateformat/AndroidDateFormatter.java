package app.dateformat;

import kotlinx.datetime.Instant;

import kotlin.jvm.internal.Intrinsics;

/**
 * [DateFormatter] implementation backed by Android's [android.text.format.DateFormat].
 *
 * Converts [SyncTime] to `java.util.Date` and passes the pattern string of
 * [DateFormatter.DateFormatPattern] to the platform formatter.
 */
public final class AndroidDateFormatter implements DateFormatter {
    @Override
    public String format(Instant date, DateFormatter.DateFormatPattern format) {
        // Null arguments are rejected before any conversion.
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(format, "format");

        // Output uses the device's default time zone and locale, so the same instant can format
        // differently on different devices.
        return android.text.format.DateFormat.format(format.getPattern(), new java.util.Date(date.toEpochMilliseconds())).toString();
    }
}
