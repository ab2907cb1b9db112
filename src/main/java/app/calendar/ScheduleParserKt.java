package app.calendar;

import kotlin.text.StringsKt;

import kotlinx.datetime.LocalTime;

import app.schedule.model.CalendarArrival;
import app.schedule.model.CalendarStop;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScheduleParserKt {
    /**
     * Each depot string needs an hour part and a minute part separated by ':'. Seconds in the
     * result are zero, and anything after the second part is ignored.
     */
    public static final List<LocalTime> parseTimes(CalendarStopEncrypt calendarStopEncrypt) {
        Intrinsics.checkNotNullParameter(calendarStopEncrypt, "<this>");
        Iterable depot = calendarStopEncrypt.getDepot();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(depot, 10));
        Iterator it = depot.iterator();
        while (it.hasNext()) {
            List parts = StringsKt.split((String) it.next(), new char[]{':'}, false, 0);
            arrayList.add(new LocalTime(Integer.parseInt((String) parts.get(0)), Integer.parseInt((String) parts.get(1)), 0, 0));
        }
        return arrayList;
    }

    /**
     * Stops are built in order, so each stop after the first gets the stop just added and can
     * continue its day offset.
     */
    public static final List<CalendarStop> toEntries(List<CalendarStopEncrypt> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList();
        for (CalendarStopEncrypt calendarStopEncrypt : list) {
            arrayList.add(toEntry(calendarStopEncrypt, (CalendarStop) CollectionsKt.lastOrNull(arrayList)));
        }
        return arrayList;
    }

    private static final CalendarStop toEntry(CalendarStopEncrypt calendarStopEncrypt, CalendarStop previous) {
        return new CalendarStop(calendarStopEncrypt.getStopId(), buildRanges(parseSchedule(calendarStopEncrypt), previous));
    }

    /**
     * A lone time takes its offset from the previous stop's last arrival. For example, a previous
     * last arrival at 23:50 with offset 0, followed by this stop at 00:05, gives offset 1. With
     * several times the stop stands alone and its first time gets 0. An empty list gives no
     * arrivals.
     */
    private static final List<CalendarArrival> buildRanges(List<LocalTime> list, CalendarStop previous) {
        CalendarArrival lastTime;
        List times;
        if (list.size() == 1) {
            LocalTime time = (LocalTime) CollectionsKt.first(list);
            if (previous != null && (times = previous.getArrivals()) != null) {
                lastTime = (CalendarArrival) CollectionsKt.lastOrNull(times);
            } else {
                lastTime = null;
            }
            return CollectionsKt.listOf(toRange(time, lastTime));
        }
        return buildRangeList(list);
    }

    private static final List<CalendarArrival> buildRangeList(List<LocalTime> list) {
        ArrayList arrayList = new ArrayList();
        for (LocalTime time : list) {
            arrayList.add(toRange(time, (CalendarArrival) CollectionsKt.lastOrNull(arrayList)));
        }
        return arrayList;
    }

    private static final CalendarArrival toRange(LocalTime time, CalendarArrival previous) {
        return new CalendarArrival(time, computeIndex(time, previous));
    }

    /**
     * The offset stays the same while times move strictly forward. An equal or earlier time adds
     * one, so 08:00 after 08:00 with offset 0 gets offset 1.
     */
    private static final int computeIndex(LocalTime time, CalendarArrival previous) {
        if (previous == null) {
            return 0;
        }
        return time.compareTo(previous.getTime()) > 0 ? previous.getDayOffset() : previous.getDayOffset() + 1;
    }

    /**
     * Returns an empty list for an empty schedule. Otherwise each character becomes an hour
     * (character minus '!') or a minute (character minus '9').
     */
    public static final List<LocalTime> parseSchedule(CalendarStopEncrypt calendarStopEncrypt) {
        Intrinsics.checkNotNullParameter(calendarStopEncrypt, "<this>");
        if (calendarStopEncrypt.getSchedule().length() == 0) {
            return CollectionsKt.emptyList();
        }
        char[] charArray = calendarStopEncrypt.getSchedule().toCharArray();
        Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
        // Characters below '9' encode an hour, the others a minute; an entry without an hour reuses the previous one
        StringBuilder builder = new StringBuilder();
        // Worked example: "+HK". '+' gives 43-57 < 0, so the hour is 43-33 = 10 and "10:" is
        // added. 'H' gives minute 72-57 = 15 and "15;". 'K' gives minute 18 and "18;". The builder
        // then holds "10:15;18;".
        for (char c : charArray) {
            int minute = c - '9';
            if (minute < 0) {
                int hour = c - '!';
                if (hour < 10) {
                    builder.append("0");
                    builder.append(hour);
                } else {
                    builder.append(hour);
                }
                builder.append(":");
            } else {
                if (minute < 10) {
                    builder.append("0");
                    builder.append(minute);
                } else {
                    builder.append(minute);
                }
                builder.append(";");
            }
        }
        // Drops the final ';' (or ':') before splitting. The schedule is non-empty here, so the
        // builder holds at least three characters.
        Intrinsics.checkNotNullExpressionValue(builder.deleteCharAt(builder.length() - 1), "deleteCharAt(...)");
        String[] entries = (String[]) ((Collection) StringsKt.split(builder, new String[]{";"}, false, 0)).toArray(new String[0]);
        // A single entry, such as "10:15" from "+H", is parsed as one ISO time.
        if (entries.length == 1) {
            return CollectionsKt.listOf(LocalTime.Companion.parse(entries[0], LocalTime.Formats.INSTANCE.getISO()));
        }
        ArrayList arrayList = new ArrayList();
        int length = entries.length;
        for (int i = 0; i < length; i++) {
            String entry = entries[i];
            // A two-character entry is a minute on its own, such as "18" in "10:15;18", and takes
            // its hour from the previous entry, giving 10:18. Writing the full time back into
            // entries[i] lets a following minute-only entry find that hour as well.
            if (entry.length() == 2) {
                String hour = (String) StringsKt.split(entries[i - 1], new String[]{":"}, false, 0).get(0);
                entries[i] = hour + ":" + entry;
                arrayList.add(new LocalTime(Integer.parseInt(hour), Integer.parseInt(entry), 0, 0));
            } else {
                List parts = StringsKt.split(entry, new String[]{":"}, false, 0);
                arrayList.add(new LocalTime(Integer.parseInt((String) parts.get(0)), Integer.parseInt((String) parts.get(1)), 0, 0));
            }
        }
        return arrayList;
    }
}
