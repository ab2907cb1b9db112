/*
 * Decides whether a route's timetable is active at a given local time and turns that into a
 * schedule entry. A date matching any special calendar counts as active. Otherwise the weekday
 * must be in the work days and the time must fall inside the optional daily range.
 * toTimetableEntry feeds that flag, the calendars and the snapshot into the schedule builders.
 */
package app.transit3;

import app.calendar.CalendarEncrypt;
import app.calendar.CalendarEncryptMappingKt;

import kotlinx.datetime.LocalDateTime;

import app.geo.TimeSnapshot;
import app.geo.Timing;

import kotlin.jvm.internal.Intrinsics;

import schedule.ScheduleMappingKt;

import timerange.TimeRange;

import java.util.Collection;
import java.util.List;

public final class Timetable {

    /**
     * Nullable; with no range, working hours never match, so only calendars can make the timetable
     * active.
     */
    private final TimeRange zone;

    private final List workDays;

    private final List calendars;

    public Timetable(TimeRange zone, List workDays, List calendars) {
        Intrinsics.checkNotNullParameter(workDays, "workDays");
        Intrinsics.checkNotNullParameter(calendars, "calendars");
        this.zone = zone;
        this.workDays = workDays;
        this.calendars = calendars;
    }

    public final TimeRange getZone() {
        return this.zone;
    }

    public final List getWorkDays() {
        return this.workDays;
    }

    public final List getCalendars() {
        return this.calendars;
    }

    // A matching calendar entry wins; otherwise the regular working days and hours decide.
    private final boolean isActiveAt(LocalDateTime time) {
        boolean calendar = this.matchesCalendar(time);
        // Starts as true so that a calendar match returns at once and skips the weekday and hour
        // test.
        boolean z = true;
        if (!calendar) {
            z = this.isWorkingAt(time);
        }
        return z;
    }

    private final boolean matchesCalendar(LocalDateTime time) {
        Iterable iterable = this.calendars;
        // An empty calendar list means no match, and the loop is skipped.
        boolean bool = iterable instanceof Collection && ((Collection) iterable).isEmpty();
        if (!bool) {
            for (Object element : iterable) {
                // Only the date part is checked, so a matching calendar covers the whole day
                // whatever the time.
                if (CalendarEncryptMappingKt.isActiveOn((CalendarEncrypt) element, time.getDate())) {
                    bool = true;
                    break;
                }
            }
        } else {
            bool = false;
        }
        return bool;
    }

    public final boolean isWorkingAt(LocalDateTime time) {
        Intrinsics.checkNotNullParameter(time, "time");
        boolean workingAt = this.workDays.contains(time.getDayOfWeek());
        TimeRange zone = this.zone;
        // All three must hold: if Saturday is missing from workDays, a Saturday time is inactive
        // whatever the range holds.
        return workingAt && zone != null && zone.contains(time.getTime());
    }

    public final Timing.Schedule toTimetableEntry(int routeId,
                                                  int direction,
                                                  TimeSnapshot time) {
        Intrinsics.checkNotNullParameter(time, "time");
        // The active flag uses the snapshot's local time, while the calendars and the full
        // snapshot also go to buildSnapshots and buildSchedule.
        return ScheduleMappingKt.buildSchedule(CalendarEncryptMappingKt.buildSnapshots(this.calendars, time, this.isActiveAt(time.getTimeLocal())), routeId, direction, time);
    }

}
