package app.dateformat;

import kotlinx.datetime.Instant;

/**
 * Contract for formatting [SyncTime] instances into human-readable
 * strings.
 */
public interface DateFormatter {

    /**
     * Pre-defined formatting patterns.
     *
     * Each entry wraps a date pattern string that the [format] implementation
     * passes to the platform's date formatter.
     */
    enum DateFormatPattern {
        /** Day of month as a number — e.g. `"15"`. */
        DAY("d"),
        /** Abbreviated month name — e.g. `"May"`. */
        MONTH("MMM"),
        /** Hour and minute in 24-hour clock — e.g. `"14:30"`. */
        HOUR_MINUTE("HH:mm"),
        /** Day, month, and 24-hour time — e.g. `"15.05 14:30"`. */
        DAY_MONTH_HOUR_MINUTE("dd.MM HH:mm"),
        /** Full date and 24-hour time — e.g. `"15.05.2025 14:30"`. */
        DAY_MONTH_YEAR_HOUR_MINUTE("dd.MM.yyyy HH:mm");

        /**
         * Pattern letters follow Android DateFormat: "d" is day of month, "MM" the numeric month,
         * "MMM" the short month name, and "HH" the 0 to 23 hour.
         */
        private final String pattern;

        DateFormatPattern(String pattern) {
            this.pattern = pattern;
        }

        /**
         * Returns the underlying pattern string.
         */
        public String getPattern() {
            // The pattern is returned as it is and passed straight to the formatter.
            return pattern;
        }
    }

    /**
     * Formats [date] according to the given [format].
     *
     * Implementations are responsible for converting [date] to the native
     * date/time representation required by the underlying date-format engine
     * (e.g. `java.util.Date` on Android).
     *
     * @param date   The time point to format.
     * @param format The desired output pattern.
     * @return The human-readable date string.
     */
    String format(Instant date, DateFormatPattern format);
}
