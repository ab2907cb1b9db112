package app.dateformat;

import app.time.SyncTime;

import sg.t_2;

/**
 * [DateFormatter] implementation backed by Android's [android.text.format.DateFormat].
 *
 * Converts [SyncTime] to `java.util.Date` and passes the pattern string of
 * [DateFormatter.DateFormatPattern] to the platform formatter.
 */
public final class AndroidDateFormatter implements DateFormatter {
    @Override
    public String format(SyncTime date, DateFormatter.DateFormatPattern format) {
        // Null arguments are rejected before any conversion.
        t_2.h(date, "date");
        t_2.h(format, "format");

        // Output uses the device's default time zone and locale, so the same instant can format
        // differently on different devices.
        return android.text.format.DateFormat.format(format.getPattern(), new java.util.Date(date.toEpochMillis())).toString();
    }
}
