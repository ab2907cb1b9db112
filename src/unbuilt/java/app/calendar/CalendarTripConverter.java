package app.calendar;

import app.calendar.model.CalendarEvent;
import app.schedule.model.TripArrivals;
import app.schedule.model.TripCharts;

import collections.CollectionUtils;

import datetime.CalendarDate;
import datetime.DateTime;
import datetime.DateTimeUtils;
import datetime.DateUnit;
import datetime.Moment;
import datetime.TimeOfDay;
import datetime.TimeUtils;
import datetime.ZoneId;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class CalendarTripConverter {
    public static final TripArrivals toTripModel(CalendarTripEncrypt toTripModel) {
        Intrinsics.checkNotNullParameter(toTripModel, "<this>");
        return new TripArrivals(toTripModel.getId(), toTripModel.getDirection(), ScheduleParserKt.toEntries(toTripModel.getStops()));
    }

    /**
     * Returns null, not an empty model, when the trip has no intervals, so callers must handle
     * null.
     */
    public static final TripCharts toIntervalModel(CalendarTripEncrypt toIntervalModel) {
        Intrinsics.checkNotNullParameter(toIntervalModel, "<this>");
        return toIntervalModel.getIntervals().isEmpty() ? null : new TripCharts(toIntervalModel.getId(), toIntervalModel.getDirection(), toIntervalModel.getIntervals());
    }

    /**
     * Produces one CalendarEvent per stop. date is reassigned as the loop goes, so a day rollover
     * found at one stop carries on to every later stop.
     */
    public static final List toCalendarEvents(CalendarTripEncrypt toCalendarEvents, CalendarDate date, ZoneId timeZone) {
        Intrinsics.checkNotNullParameter(toCalendarEvents, "<this>");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Iterable stops = toCalendarEvents.getStops();
        ArrayList events = new ArrayList(CollectionUtils.collectionSizeOrDefault(stops, 10));
        int index = 0;
        for(Object item: stops) {
            if(index < 0) {
                CollectionUtils.throwIndexOverflow();
            }
            CalendarStopEncrypt stop = (CalendarStopEncrypt)item;
            List schedule = ScheduleParserKt.parseSchedule(stop);
            List times = ScheduleParserKt.parseTimes(stop);
            // A stop with a single scheduled time can't show a midnight crossing by itself. If the
            // previous stop's last time is later in the day, the date moves on. For example, 23:50
            // then 00:05 moves to the next day.
            if(schedule.size() == 1) {
                CalendarStopEncrypt previousStop = (CalendarStopEncrypt)CollectionUtils.getOrNull(toCalendarEvents.getStops(), index - 1);
                TimeOfDay previousTime = null;
                List previousSchedule = previousStop == null ? null : ScheduleParserKt.parseSchedule(previousStop);
                if(previousSchedule != null) {
                    previousTime = (TimeOfDay)CollectionUtils.lastOrNull(previousSchedule);
                }
                if(previousTime != null && previousTime.toSecondOfDay() > ((TimeOfDay)CollectionUtils.first(schedule)).toSecondOfDay()) {
                    date = DateTimeUtils.plus(date, 1, DateUnit.Companion.getDay());
                }
                Moment.Companion companion = Moment.Companion;
            }
            int stopId = stop.getStopId();
            int direction = toCalendarEvents.getDirection();
            Iterable scheduleDateTimes = adjustStartDates(schedule, date);
            ArrayList scheduleInstants = new ArrayList(CollectionUtils.collectionSizeOrDefault(scheduleDateTimes, 10));
            for(Object dateTime: scheduleDateTimes) {
                scheduleInstants.add(TimeUtils.toInstant(((DateTime)dateTime), timeZone));
            }
            // times starts from the same date as schedule and rolls over independently of it.
            Iterable timeDateTimes = adjustStartDates(times, date);
            ArrayList timeInstants = new ArrayList(CollectionUtils.collectionSizeOrDefault(timeDateTimes, 10));
            for(Object dateTime: timeDateTimes) {
                timeInstants.add(TimeUtils.toInstant(((DateTime)dateTime), timeZone));
            }
            events.add(new CalendarEvent(direction, stopId, scheduleInstants, timeInstants));
            ++index;
        }
        return events;
    }

    // Moves to the next day whenever a time is earlier than the one before it.
    private static final List adjustStartDates(List list, CalendarDate date) {
        Iterable times = list;
        ArrayList dateTimes = new ArrayList(CollectionUtils.collectionSizeOrDefault(times, 10));
        int index = 0;
        for(Object item: times) {
            if(index < 0) {
                CollectionUtils.throwIndexOverflow();
            }
            TimeOfDay time = (TimeOfDay)item;
            TimeOfDay previousTime = (TimeOfDay)CollectionUtils.getOrNull(list, index - 1);
            // The shift adds up and is never undone. For example, 23:00, 00:30, 01:00 map to day,
            // day+1, day+1. Equal times don't advance the date.
            if(previousTime != null && previousTime.toSecondOfDay() > time.toSecondOfDay()) {
                date = DateTimeUtils.plus(date, 1, DateUnit.Companion.getDay());
            }
            dateTimes.add(new DateTime(date, time));
            ++index;
        }
        return dateTimes;
    }
}
