/*
 * Describes a calendar picker that exposes a stop component, a legend provider, an observable page
 * value and page selection by index. It also defines Config, an immutable pairing of calendar id
 * and non-null name whose equality, hash and text form are all built from both fields.
 */
package app.calendar2;

import app.component2.ComponentProvider;
import calendarapi.CalendarStopComponent;

import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface CalendarPicker {

    CalendarStopComponent getStop();

    ComponentProvider getLegend();

    void selectPage(int index);

    Value getPages();

    final class Config {
        private final int calendarId;

        private final String name;

        public Config(int calendarId, String name) {
            // Rejecting a null name here is what lets hashCode call name.hashCode() without its
            // own null check.
            Intrinsics.checkNotNullParameter(name, "name");
            this.calendarId = calendarId;
            this.name = name;
        }

        public final int getCalendarId() {
            return calendarId;
        }

        public final String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof Config)) return false;

            Config config = (Config) other;
            if (calendarId != config.calendarId) return false;

            if (!Intrinsics.areEqual(name, config.name)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = calendarId;
            // This is the usual 31-multiplier hash: calendarId 2 with a name hashing to 5 gives
            // 31*2+5 = 67.
            result = 31 * result + name.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Config(calendarId=" + calendarId + ", name=" + name + ")";
        }
    }
}
