package app.calendar;

import kotlin.text.StringsKt;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.LocalDateJvmKt;
import kotlinx.datetime.TimeZone;

import app.calendarday.CalendarDay;

import app.schedule.model.ScheduleItem;
import app.calendarmodel.CalendarModelUtils;
import app.schedule.model.TripCharts;

import app.geo.TimeSnapshot;

import app.schedule2.WeekDayUtils;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.time.DayOfWeek;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class CalendarEncryptMappingKt {
    /**
     * Checks the three sources in order and returns true on the first match. A date outside the
     * range therefore still matches when its weekday is in the mask or the date is listed in
     * include.
     */
    public static final boolean isActiveOn(CalendarEncrypt calendarEncrypt, LocalDate date) {
        Intrinsics.checkNotNullParameter(calendarEncrypt, "<this>");
        Intrinsics.checkNotNullParameter(date, "date");
        // parseRange gives null when either bound is missing or unparsable, and then the range
        // check is skipped.
        ClosedRange range = parseRange(calendarEncrypt);
        if (range != null && range.contains(date)) {
            return true;
        }
        if (WeekDayUtils.daysFromMask(calendarEncrypt.getDays()).contains(date.getDayOfWeek())) {
            return true;
        }
        List list = parseDates(calendarEncrypt);
        return list != null && list.contains(date);
    }

    /**
     * Returns the first record in list order that is active on the date, or null. When records
     * overlap, the earlier entry wins.
     */
    private static final CalendarEncrypt findActiveEncrypt(List<CalendarEncrypt> list, LocalDate date) {
        Object next;
        Iterator<CalendarEncrypt> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (isActiveOn((CalendarEncrypt) next, date)) {
                break;
            }
        }
        return (CalendarEncrypt) next;
    }

    public static final boolean hasEmptyTrips(CalendarEncrypt calendarEncrypt) {
        boolean stopsEmpty;
        Intrinsics.checkNotNullParameter(calendarEncrypt, "<this>");
        Iterable trips = calendarEncrypt.getTrips();
        if ((trips instanceof Collection) && ((Collection) trips).isEmpty()) {
            return false;
        }
        Iterator it = trips.iterator();
        while (it.hasNext()) {
            if (((CalendarTripEncrypt) it.next()).getStops().isEmpty()) {
                stopsEmpty = true;
            } else {
                stopsEmpty = false;
            }
            if (stopsEmpty) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps, in their order, the records whose trips all have stops. A record with no trips at all
     * is kept.
     */
    public static final List<CalendarEncrypt> filterNonEmpty(List<CalendarEncrypt> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (!hasEmptyTrips((CalendarEncrypt) obj)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Converts every record, then keeps only ArrivalsItem results, so chart records are dropped
     * here.
     */
    public static final List<ScheduleItem> toPresetsOrDefault(Collection<CalendarEncrypt> collection, List<? extends ScheduleItem.ArrivalsItem> list) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(list, "default");
        Iterable<CalendarEncrypt> iterable = collection;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CalendarEncrypt calendarEncrypt : iterable) {
            arrayList.add(toDomain(calendarEncrypt));
        }
        Collection withTrips = new ArrayList();
        for (Object obj : arrayList) {
            if (obj instanceof ScheduleItem.ArrivalsItem) {
                withTrips.add(obj);
            }
        }
        // If normalizing leaves nothing, the caller's default is returned. For example, a
        // collection whose records all have a stop-less trip yields only ChartItems, none pass the
        // filter, and the default comes back.
        Collection collection2 = (Collection) CalendarModelUtils.normalize(withTrips);
        return (List) (!collection2.isEmpty() ? collection2 : list);
    }

    /**
     * Both branches share name, day list, range and dates. They differ only in how trips become
     * models.
     */
    public static final ScheduleItem toDomain(CalendarEncrypt calendarEncrypt) {
        Intrinsics.checkNotNullParameter(calendarEncrypt, "<this>");
        boolean emptyTrips = hasEmptyTrips(calendarEncrypt);
        ScheduleItem model;
        if (emptyTrips) {
            String name = calendarEncrypt.getName();
            List dayList = getDayList(calendarEncrypt);
            ClosedRange range = parseRange(calendarEncrypt);
            List dates = parseDates(calendarEncrypt);
            Iterable<CalendarTripEncrypt> trips = calendarEncrypt.getTrips();
            ArrayList intervals = new ArrayList();
            for (CalendarTripEncrypt calendarTripEncrypt : trips) {
                // Trips whose interval conversion returns null are left out, so the chart can hold
                // fewer intervals than the record has trips.
                TripCharts interval = CalendarTripConverter.toIntervalModel(calendarTripEncrypt);
                if (interval != null) {
                    intervals.add(interval);
                }
            }
            model = new ScheduleItem.ChartItem(name, dayList, range, dates, intervals);
        } else {
            if (emptyTrips) {
                throw new NoWhenBranchMatchedException();
            }
            String name = calendarEncrypt.getName();
            List dayList = getDayList(calendarEncrypt);
            ClosedRange range = parseRange(calendarEncrypt);
            List dates = parseDates(calendarEncrypt);
            Iterable<CalendarTripEncrypt> trips = calendarEncrypt.getTrips();
            // Each trip maps to exactly one trip model, keeping trip order and count.
            ArrayList tripModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(trips, 10));
            for (CalendarTripEncrypt calendarTripEncrypt : trips) {
                tripModels.add(CalendarTripConverter.toTripModel(calendarTripEncrypt));
            }
            model = new ScheduleItem.ArrivalsItem(name, dayList, range, dates, tripModels);
        }
        return model;
    }

    /**
     * Returns null when include is absent, otherwise the parseable dates in listed order. An empty
     * include string splits into one empty part, which fails to parse, so the result is an empty
     * list rather than null.
     */
    private static final List parseDates(CalendarEncrypt calendarEncrypt) {
        String include = calendarEncrypt.getInclude();
        ArrayList arrayList = null;
        if (include != null) {
            // Parts are not trimmed before they are parsed.
            List parts = StringsKt.split(include, new char[]{','}, false, 0);
            if (parts != null) {
                Iterable<CharSequence> iterable = parts;
                LocalDate.Companion companion = LocalDate.Companion;
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (CharSequence part : iterable) {
                    try {
                        arrayList.add(LocalDate.Companion.parse(part, LocalDate.Formats.INSTANCE.getISO()));
                    } catch (IllegalArgumentException e) {
                        // An unparsable part is left out; the other dates still match.
                    }
                }
            }
        }
        return arrayList;
    }

    public static final List<CalendarDay> buildSnapshots(List<CalendarEncrypt> list, TimeSnapshot timeSnapshot, boolean wholeWeek) {
        Iterable days;
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(timeSnapshot, "snapshot");
        int index = 0;
        // wholeWeek gives indexes 0 until 7 (the seven DayOfWeek values), that is, seven
        // consecutive dates from the snapshot's date. Otherwise IntRange(0, 0) holds only 0, the
        // snapshot's date alone.
        if (wholeWeek) {
            days = RangesKt.until(0, WeekDayTable.allDays.size());
        } else {
            if (wholeWeek) {
                throw new NoWhenBranchMatchedException();
            }
            days = new IntRange(0, 0);
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(days, 10));
        Iterator it = days.iterator();
        while (it.hasNext()) {
            ((IntIterator) it).nextInt();
            // The range values are unused. A separate counter supplies each day offset, with the
            // overflow check used for indexed iteration.
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            arrayList.add(LocalDateJvmKt.plus(timeSnapshot.getTimeLocal().getDate(), index, DateTimeUnit.Companion.getDAY()));
            index = nextIndex;
        }
        Iterable<LocalDate> iterable = arrayList;
        ArrayList arrayList2 = new ArrayList();
        for (LocalDate date : iterable) {
            CalendarDay calendarDay = null;
            // Dates with no active record add nothing, so the result can be shorter than the date
            // list, and positions don't map to day offsets.
            CalendarEncrypt calendarEncrypt = findActiveEncrypt(list, date);
            if (calendarEncrypt != null) {
                calendarDay = buildDayState(calendarEncrypt, date, timeSnapshot.getTimeZone());
            }
            if (calendarDay != null) {
                arrayList2.add(calendarDay);
            }
        }
        return arrayList2;
    }

    /**
     * Gets each trip's events for the date in the given time zone and flattens them into one list,
     * in trip order.
     */
    private static final CalendarDay buildDayState(CalendarEncrypt calendarEncrypt, LocalDate date, TimeZone timeZone) {
        Iterable<CalendarTripEncrypt> trips = calendarEncrypt.getTrips();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(trips, 10));
        for (CalendarTripEncrypt calendarTripEncrypt : trips) {
            arrayList.add(CalendarTripConverter.toCalendarEvents(calendarTripEncrypt, date, timeZone));
        }
        return new CalendarDay(date, CollectionsKt.flatten(arrayList));
    }

    /**
     * Both from and to must be present and ISO-parseable, otherwise the result is null. The range
     * includes both ends, and a finish earlier than start gives a range that contains no date.
     */
    private static final ClosedRange parseRange(CalendarEncrypt calendarEncrypt) {
        String start = calendarEncrypt.getStart();
        if (start != null) {
            LocalDate.Companion companion = LocalDate.Companion;
            LocalDate startDate;
            try {
                startDate = LocalDate.Companion.parse(start, LocalDate.Formats.INSTANCE.getISO());
            } catch (IllegalArgumentException e) {
                return null;
            }
            if (startDate != null) {
                String finish = calendarEncrypt.getFinish();
                if (finish != null) {
                    LocalDate finishDate;
                    try {
                        finishDate = LocalDate.Companion.parse(finish, LocalDate.Formats.INSTANCE.getISO());
                    } catch (IllegalArgumentException e) {
                        return null;
                    }
                    if (finishDate != null) {
                        return RangesKt.rangeTo(startDate, finishDate);
                    }
                }
            }
        }
        return null;
    }

    public static final List getDayList(CalendarEncrypt calendarEncrypt) {
        Intrinsics.checkNotNullParameter(calendarEncrypt, "<this>");
        return WeekDayUtils.daysFromMask(calendarEncrypt.getDays());
    }

    public abstract static class WeekDayTable {
        /**
         * All seven DayOfWeek values. buildSnapshots uses only the size, as the number of days to
         * show.
         */
        public static final EnumEntries allDays = EnumEntriesKt.enumEntries(DayOfWeek.values());
    }
}
