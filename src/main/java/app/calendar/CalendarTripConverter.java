/*
 * Turns a decoded calendar trip into schedule models: a TripArrivals built from its stops, a
 * TripCharts from its intervals, and one CalendarEvent per stop whose times are fixed to instants.
 * toCalendarEvents walks the stops in order and keeps one running date across them.
 * adjustStartDates then places each stop's times on that date and adds further days within the
 * stop.
 */
package app.calendar;

import app.calendar.model.CalendarEvent;
import app.schedule.model.TripArrivals;
import app.schedule.model.TripCharts;

import kotlin.collections.CollectionsKt;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.LocalDateJvmKt;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.TimeZoneKt;
import kotlinx.datetime.TimeZone;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class CalendarTripConverter {
    public static final TripArrivals toTripModel(CalendarTripEncrypt toTripModel) {
        Intrinsics.checkNotNullParameter(toTripModel, "<this>");
        return new TripArrivals(toTripModel.getId(), toTripModel.getDirection(), ScheduleParserKt.toEntries(toTripModel.getStops()));
    }

    public static final TripCharts toIntervalModel(CalendarTripEncrypt toIntervalModel) {
        Intrinsics.checkNotNullParameter(toIntervalModel, "<this>");
        // Returns null instead of a TripCharts whose interval list is empty.
        return toIntervalModel.getIntervals().isEmpty() ? null : new TripCharts(toIntervalModel.getId(), toIntervalModel.getDirection(), toIntervalModel.getIntervals());
    }

    /**
     * The date parameter is reassigned in the loop, so a day added at one stop carries into every
     * later stop; events come back in stop order.
     */
    public static final List toCalendarEvents(CalendarTripEncrypt toCalendarEvents, LocalDate date, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(toCalendarEvents, "<this>");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Iterable stops = toCalendarEvents.getStops();
        ArrayList events = new ArrayList(CollectionsKt.collectionSizeOrDefault(stops, 10));
        int index = 0;
        for(Object item: stops) {
            // Throws if the running index wraps past Integer.MAX_VALUE, so no negative predecessor
            // index is ever read.
            if(index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            CalendarStopEncrypt stop = (CalendarStopEncrypt)item;
            List schedule = ScheduleParserKt.parseSchedule(stop);
            List times = ScheduleParserKt.parseTimes(stop);
            // Only a stop with exactly one scheduled time is checked against the previous stop.
            // Example: the previous stop's last time is 23:50 (85800 s) and this stop's time is
            // 00:10 (600 s); 85800 > 600, so the date moves to the next day.
            if(schedule.size() == 1) {
                // For the first stop, index - 1 is -1, getOrNull gives null, and no day is added.
                CalendarStopEncrypt previousStop = (CalendarStopEncrypt)CollectionsKt.getOrNull(toCalendarEvents.getStops(), index - 1);
                LocalTime previousTime = null;
                List previousSchedule = previousStop == null ? null : ScheduleParserKt.parseSchedule(previousStop);
                if(previousSchedule != null) {
                    previousTime = (LocalTime)CollectionsKt.lastOrNull(previousSchedule);
                }
                if(previousTime != null && previousTime.toSecondOfDay() > ((LocalTime)CollectionsKt.first(schedule)).toSecondOfDay()) {
                    date = LocalDateJvmKt.plus(date, 1, DateTimeUnit.Companion.getDAY());
                }
                Instant.Companion companion = Instant.Companion;
            }
            int stopId = stop.getStopId();
            int direction = toCalendarEvents.getDirection();
            // Schedule and times share the running date but roll over on their own; days added
            // inside adjustStartDates do not change date for later stops.
            Iterable scheduleDateTimes = adjustStartDates(schedule, date);
            ArrayList scheduleInstants = new ArrayList(CollectionsKt.collectionSizeOrDefault(scheduleDateTimes, 10));
            for(Object dateTime: scheduleDateTimes) {
                scheduleInstants.add(TimeZoneKt.toInstant(((LocalDateTime)dateTime), timeZone));
            }
            Iterable timeDateTimes = adjustStartDates(times, date);
            ArrayList timeInstants = new ArrayList(CollectionsKt.collectionSizeOrDefault(timeDateTimes, 10));
            for(Object dateTime: timeDateTimes) {
                timeInstants.add(TimeZoneKt.toInstant(((LocalDateTime)dateTime), timeZone));
            }
            events.add(new CalendarEvent(direction, stopId, scheduleInstants, timeInstants));
            ++index;
        }
        return events;
    }

    // Moves to the next day whenever a time is earlier than the one before it.
    private static final List adjustStartDates(List list, LocalDate date) {
        Iterable times = list;
        ArrayList dateTimes = new ArrayList(CollectionsKt.collectionSizeOrDefault(times, 10));
        int index = 0;
        for(Object item: times) {
            if(index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            LocalTime time = (LocalTime)item;
            // Example with date D and times 23:30, 00:15, 01:00: 00:15 lands on D+1, and 01:00
            // stays on D+1. Equal times add nothing because the test is strictly greater, and the
            // first element has no predecessor.
            LocalTime previousTime = (LocalTime)CollectionsKt.getOrNull(list, index - 1);
            if(previousTime != null && previousTime.toSecondOfDay() > time.toSecondOfDay()) {
                date = LocalDateJvmKt.plus(date, 1, DateTimeUnit.Companion.getDAY());
            }
            dateTimes.add(new LocalDateTime(date, time));
            ++index;
        }
        return dateTimes;
    }
}
