/*
 * Holds the data types behind a schedule contract that extends StoreHost. State is the top-level
 * snapshot: it groups the city, route, time format, a Header, a General block, a pages list and a
 * ScheduleSearcher. Trip and TripStop describe one direction of a route as a line plus its stops.
 * Lifecycle offers two singleton pause and resume events. Every class keeps its values in final
 * fields with no setters, so a change means building a new instance, usually through copy or
 * copy$default. Equality and hashing are field-by-field throughout.
 */
package app.di5;

import data.City;
import data.Route;
import app.geo.Coordinate;
import app.geo.Polyline;
import app.geo.Timing;
import tracking.VehicleTracking;
import app.settings.model.TimeFormat;
import app.state.StoreHost;
import app.usage.UsageState;
import transport.ContentItem;
import transport.Icon;
import timetable.WorkingTime;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no methods of its own beyond what StoreHost brings; its nested classes are the values
 * passed through it.
 */
public interface ScheduleContract extends StoreHost {

    /**
     * timeFormat is the only field that must be non-null; the constructor and copy both enforce
     * this, and every other field may be null, defaulting to null in the mask constructor.
     */
    final class State {

        private final City city;
        private final Route route;
        private final TimeFormat timeFormat;
        private final Header header;
        private final General general;
        /**
         * A raw List, so nothing here fixes the element type; equality and hashing use the list's
         * own equals and hashCode.
         */
        private final List pages;
        private final ScheduleSearcher calendar;


        /**
         * Throws through checkNotNullParameter when timeFormat is null, before any field is
         * assigned, so a State with a null timeFormat cannot exist.
         */
        public State(City city, Route route, TimeFormat timeFormat, Header header, General general, List pages, ScheduleSearcher calendar) {
            Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
            this.city = city;
            this.route = route;
            this.timeFormat = timeFormat;
            this.header = header;
            this.general = general;
            this.pages = pages;
            this.calendar = calendar;
        }

        // Each set bit of i selects the default value for the matching parameter.
        public /* synthetic */ State(City city, Route route, TimeFormat timeFormat, Header header, General general, List list, ScheduleSearcher scheduleSearcher, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // For example i = 36 (4 | 32) replaces timeFormat with TimeFormat.RELATIVE and pages
            // with null, while the other five arguments pass through unchanged. With i = 0 this
            // acts exactly like the main constructor.
            this((i & 1) != 0 ? null : city, (i & 2) != 0 ? null : route, (i & 4) != 0 ? TimeFormat.RELATIVE : timeFormat, (i & 8) != 0 ? null : header, (i & 16) != 0 ? null : general, (i & 32) != 0 ? null : list, (i & 64) != 0 ? null : scheduleSearcher);
        }

        /**
         * Builds a fresh State and leaves this one unchanged; it repeats the timeFormat check so a
         * copy cannot break the non-null rule.
         */
        public final State copy(City city, Route route, TimeFormat timeFormat, Header header, General general, List pages, ScheduleSearcher calendar) {
            Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
            return new State(city, route, timeFormat, header, general, pages, calendar);
        }

        /**
         * A set bit here means "keep the value from state", the reverse of passing a new one. For
         * example mask 123 (all seven bits except 4) keeps every field but timeFormat, which comes
         * from the argument.
         */
        public static /* synthetic */ State copy$default(State state, City city, Route route, TimeFormat timeFormat, Header header, General general, List list, ScheduleSearcher scheduleSearcher, int i, Object obj) {
            if ((i & 1) != 0) {
                city = state.city;
            }
            if ((i & 2) != 0) {
                route = state.route;
            }
            Route route2 = route;
            if ((i & 4) != 0) {
                timeFormat = state.timeFormat;
            }
            TimeFormat timeFormat2 = timeFormat;
            if ((i & 8) != 0) {
                header = state.header;
            }
            Header header2 = header;
            if ((i & 16) != 0) {
                general = state.general;
            }
            General general2 = general;
            if ((i & 32) != 0) {
                list = state.pages;
            }
            List list2 = list;
            if ((i & 64) != 0) {
                scheduleSearcher = state.calendar;
            }
            // All resolved values go through copy, so clearing bit 4 while passing a null
            // timeFormat still throws.
            return state.copy(city, route2, timeFormat2, header2, general2, list2, scheduleSearcher);
        }

        public final City getCity() {
            return this.city;
        }

        public final TimeFormat getTimeFormat() {
            return this.timeFormat;
        }

        public final Header getHeader() {
            return this.header;
        }

        public final General getGeneral() {
            return this.general;
        }

        public final List getPages() {
            return this.pages;
        }

        public final ScheduleSearcher getCalendar() {
            return this.calendar;
        }

        /**
         * Fields are compared in declaration order and the first mismatch returns false;
         * Intrinsics.areEqual treats two nulls as equal, which the nullable fields rely on.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof State)) {
                return false;
            }
            State state = (State) other;
            if (!Intrinsics.areEqual(this.city, state.city)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.route, state.route)) {
                return false;
            }
            // timeFormat is compared by identity rather than through areEqual, so two States match
            // only when they hold the very same TimeFormat object.
            if (this.timeFormat != state.timeFormat) {
                return false;
            }
            if (!Intrinsics.areEqual(this.header, state.header)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.general, state.general)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.pages, state.pages)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.calendar, state.calendar)) {
                return false;
            }

            return true;
        }

        /**
         * Uses the usual multiply-by-31 fold with null counted as 0. With every nullable field
         * null the result is 923521 (31 to the fourth power) times timeFormat.hashCode(), wrapping
         * on int overflow. This keeps it consistent with equals.
         */
        public int hashCode() {
            City city = this.city;
            int iHashCode = (city == null ? 0 : city.hashCode()) * 31;
            Route route = this.route;
            int iHashCode2 = (((iHashCode + (route == null ? 0 : route.hashCode())) * 31) + this.timeFormat.hashCode()) * 31;
            Header header = this.header;
            int iHashCode3 = (iHashCode2 + (header == null ? 0 : header.hashCode())) * 31;
            General general = this.general;
            int iHashCode4 = (iHashCode3 + (general == null ? 0 : general.hashCode())) * 31;
            List list = this.pages;
            int iHashCode5 = (iHashCode4 + (list == null ? 0 : list.hashCode())) * 31;
            ScheduleSearcher scheduleSearcher = this.calendar;
            return iHashCode5 + (scheduleSearcher != null ? scheduleSearcher.hashCode() : 0);
        }

        /**
         * Lists all seven fields, route included, even though route has no getter.
         */
        public String toString() {
            return "State(city=" + this.city + ", route=" + this.route + ", timeFormat=" + this.timeFormat + ", header=" + this.header + ", general=" + this.general + ", pages=" + this.pages + ", calendar=" + this.calendar + ")";
        }
    }

    /**
     * Summary values for the top of a route view: an icon, gps and schedule flags, the route item
     * and its description, and a transport string.
     */
    final class Header {

        private final Icon icon;
        private final boolean gps;
        private final boolean schedule;
        private final ContentItem.Route route;
        private final String routeDesc;
        private final String transport;


        /**
         * Only routeDesc is checked for null; icon, route and transport may be null and are
         * handled as such in equals and hashCode.
         */
        public Header(Icon icon, boolean gps, boolean schedule, ContentItem.Route route, String routeDesc, String transport) {
            Intrinsics.checkNotNullParameter(routeDesc, "routeDesc");
            this.icon = icon;
            this.gps = gps;
            this.schedule = schedule;
            this.route = route;
            this.routeDesc = routeDesc;
            this.transport = transport;
        }

        public final Icon getIcon() {
            return this.icon;
        }

        public final boolean isGps() {
            return this.gps;
        }

        public final boolean isSchedule() {
            return this.schedule;
        }

        public final ContentItem.Route getRoute() {
            return this.route;
        }

        public final String getTransport() {
            return this.transport;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Header)) {
                return false;
            }
            Header header = (Header) other;
            if (!Intrinsics.areEqual(this.icon, header.icon)) {
                return false;
            }
            // The two boolean flags are compared directly; a change in either makes the headers
            // unequal.
            if (this.gps != header.gps) {
                return false;
            }
            if (this.schedule != header.schedule) {
                return false;
            }
            if (!Intrinsics.areEqual(this.route, header.route)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.routeDesc, header.routeDesc)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.transport, header.transport)) {
                return false;
            }

            return true;
        }

        /**
         * For example, with a null icon, gps true and schedule false, the partial value is ((0 *
         * 31 + 1231) * 31 + 1237) * 31 = 1221338 before route, routeDesc and transport are folded
         * in. 1231 and 1237 are Boolean.hashCode for true and false.
         */
        public int hashCode() {
            Icon icon = this.icon;
            int iHashCode = icon == null ? 0 : icon.hashCode();
            int iHashCode2 = ((((iHashCode * 31) + Boolean.hashCode(this.gps)) * 31) + Boolean.hashCode(this.schedule)) * 31;
            ContentItem.Route route = this.route;
            int iHashCode3 = (((iHashCode2 + (route == null ? 0 : route.hashCode())) * 31) + this.routeDesc.hashCode()) * 31;
            String str = this.transport;
            return iHashCode3 + (str != null ? str.hashCode() : 0);
        }

        public String toString() {
            return "Header(icon=" + this.icon + ", gps=" + this.gps + ", schedule=" + this.schedule + ", route=" + this.route + ", routeDesc=" + this.routeDesc + ", transport=" + this.transport + ")";
        }
    }

    /**
     * Text and related values for a route's general details: price state, interval, distance,
     * start and finish, working days and time, working hours, and company contact.
     */
    final class General {

        private final UsageState price;
        private final String interval;
        private final String distance;
        private final String start;
        private final String finish;
        private final List workingDays;
        private final WorkingTime workingTime;
        private final String workingHours;
        private final String company;
        private final String companyPhone;


        /**
         * price, interval, distance, start, workingDays and workingHours must be non-null and are
         * checked in that order, so the first null among them is the one reported. finish,
         * workingTime, company and companyPhone may be null.
         */
        public General(UsageState price, String interval, String distance, String start, String finish, List workingDays, WorkingTime workingTime, String workingHours, String company, String companyPhone) {
            Intrinsics.checkNotNullParameter(price, "price");
            Intrinsics.checkNotNullParameter(interval, "interval");
            Intrinsics.checkNotNullParameter(distance, "distance");
            Intrinsics.checkNotNullParameter(start, "start");
            Intrinsics.checkNotNullParameter(workingDays, "workingDays");
            Intrinsics.checkNotNullParameter(workingHours, "workingHours");
            this.price = price;
            this.interval = interval;
            this.distance = distance;
            this.start = start;
            this.finish = finish;
            this.workingDays = workingDays;
            this.workingTime = workingTime;
            this.workingHours = workingHours;
            this.company = company;
            this.companyPhone = companyPhone;
        }

        public final UsageState getPrice() {
            return this.price;
        }

        public final String getInterval() {
            return this.interval;
        }

        public final String getDistance() {
            return this.distance;
        }

        public final String getStart() {
            return this.start;
        }

        public final String getFinish() {
            return this.finish;
        }

        public final List getWorkingDays() {
            return this.workingDays;
        }

        public final String getWorkingHours() {
            return this.workingHours;
        }

        public final String getCompany() {
            return this.company;
        }

        public final String getCompanyPhone() {
            return this.companyPhone;
        }

        /**
         * Every one of the ten fields takes part, so two General values with the same text but
         * different workingTime objects are not equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof General)) {
                return false;
            }
            General general = (General) other;
            if (!Intrinsics.areEqual(this.price, general.price)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.interval, general.interval)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.distance, general.distance)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.start, general.start)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.finish, general.finish)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.workingDays, general.workingDays)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.workingTime, general.workingTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.workingHours, general.workingHours)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.company, general.company)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.companyPhone, general.companyPhone)) {
                return false;
            }

            return true;
        }

        /**
         * workingTime's hash is computed early into its own variable, but it is still folded in
         * after workingDays and before workingHours, matching field order. Null finish,
         * workingTime, company and companyPhone each count as 0.
         */
        public int hashCode() {
            int iHashCode = (((((((this.price.hashCode() * 31) + this.interval.hashCode()) * 31) + this.distance.hashCode()) * 31) + this.start.hashCode()) * 31) + (this.finish == null ? 0 : this.finish.hashCode());
            int iHashCode2 = this.workingTime == null ? 0 : this.workingTime.hashCode();
            int iHashCode3 = ((((((iHashCode * 31) + this.workingDays.hashCode()) * 31) + iHashCode2) * 31) + this.workingHours.hashCode()) * 31;
            String str = this.company;
            int iHashCode4 = (iHashCode3 + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.companyPhone;
            return iHashCode4 + (str2 != null ? str2.hashCode() : 0);
        }

        public String toString() {
            return "General(price=" + this.price + ", interval=" + this.interval + ", distance=" + this.distance + ", start=" + this.start + ", finish=" + this.finish + ", workingDays=" + this.workingDays + ", workingTime=" + this.workingTime + ", workingHours=" + this.workingHours + ", company=" + this.company + ", companyPhone=" + this.companyPhone + ")";
        }
    }

    /**
     * Carries the working-days list and working time again, alongside a calendars list. State
     * holds this next to General, so the same kinds of values can appear in both places.
     */
    final class ScheduleSearcher {

        private final List workingDays;
        private final WorkingTime workingTime;
        private final List calendars;


        /**
         * workingDays and calendars are required; workingTime may be null.
         */
        public ScheduleSearcher(List workingDays, WorkingTime workingTime, List calendars) {
            Intrinsics.checkNotNullParameter(workingDays, "workingDays");
            Intrinsics.checkNotNullParameter(calendars, "calendars");
            this.workingDays = workingDays;
            this.workingTime = workingTime;
            this.calendars = calendars;
        }

        public final List getWorkingDays() {
            return this.workingDays;
        }

        public final WorkingTime getWorkingTime() {
            return this.workingTime;
        }

        public final List getCalendars() {
            return this.calendars;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScheduleSearcher)) {
                return false;
            }
            ScheduleSearcher scheduleSearcher = (ScheduleSearcher) other;
            if (!Intrinsics.areEqual(this.workingDays, scheduleSearcher.workingDays)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.workingTime, scheduleSearcher.workingTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.calendars, scheduleSearcher.calendars)) {
                return false;
            }

            return true;
        }

        /**
         * With empty workingDays and calendars lists (each hashing to 1 under the List contract)
         * and a null workingTime, this returns (1 * 31 + 0) * 31 + 1 = 962.
         */
        public int hashCode() {
            int iHashCode = this.workingDays.hashCode() * 31;
            WorkingTime workingTime = this.workingTime;
            return ((iHashCode + (workingTime == null ? 0 : workingTime.hashCode())) * 31) + this.calendars.hashCode();
        }

        public String toString() {
            return "ScheduleSearcher(workingDays=" + this.workingDays + ", workingTime=" + this.workingTime + ", calendars=" + this.calendars + ")";
        }
    }

    /**
     * One direction of travel: an int direction, a list forming the drawn line, and its stops. It
     * has no copy method, so a changed trip must be built from scratch.
     */
    final class Trip {

        private final int direction;
        private final List line;
        private final List stops;


        /**
         * Private, so outside code can only reach it through the overload that takes the marker
         * argument. Both lists must be non-null.
         */
        private Trip(int direction, List line, List stops) {
            Intrinsics.checkNotNullParameter(line, "line");
            Intrinsics.checkNotNullParameter(stops, "stops");
            this.direction = direction;
            this.line = line;
            this.stops = stops;
        }

        /**
         * The marker argument is ignored; it only gives this overload a signature distinct from
         * the private one, and all values pass straight through.
         */
        public /* synthetic */ Trip(int i, List list, List list2, DefaultConstructorMarker defaultConstructorMarker) {
            this(i, list, list2);
        }

        public final int getDirection() {
            return this.direction;
        }

        public final List getLine() {
            return this.line;
        }

        public final List getStops() {
            return this.stops;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Trip)) {
                return false;
            }
            Trip trip = (Trip) other;
            if (this.direction != trip.direction) {
                return false;
            }
            // The line is compared with Polyline.pointsEqual instead of List.equals, and hashCode
            // and toString use the matching Polyline helpers. Any change to one of the three
            // should be mirrored in the others to keep equals and hashCode consistent.
            if (!Polyline.pointsEqual(this.line, trip.line)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stops, trip.stops)) return false;
            return true;
        }

        /**
         * direction, then the line hash from Polyline.hashCodeImpl, then the stops list, each
         * folded with 31. stops is never null here because the constructor checks it.
         */
        public int hashCode() {
            return (((Integer.hashCode(this.direction) * 31) + Polyline.hashCodeImpl(this.line)) * 31) + this.stops.hashCode();
        }

        public String toString() {
            return "Trip(direction=" + this.direction + ", line=" + Polyline.toStringImpl(this.line) + ", stops=" + this.stops + ")";
        }
    }

    /**
     * One stop on a trip: id, name, map position, an optional arrival timing and an optional
     * tracked vehicle.
     */
    final class TripStop {

        private final int stopId;
        private final String name;
        private final Coordinate position;
        private final Timing arrival;
        private final VehicleTracking.Vehicle vehicle;

        /**
         * name and position are required; arrival and vehicle may be null, for example for a stop
         * with no timing or vehicle yet.
         */
        public TripStop(int stopId, String name, Coordinate position, Timing arrival, VehicleTracking.Vehicle vehicle) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(position, "position");
            this.stopId = stopId;
            this.name = name;
            this.position = position;
            this.arrival = arrival;
            this.vehicle = vehicle;
        }

        // Each set bit of mask selects the default value for the matching parameter.
        public /* synthetic */ TripStop(int stopId, String name, Coordinate position, Timing arrival, VehicleTracking.Vehicle vehicle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Only bits 8 and 16 matter here: mask 24 builds a stop with null arrival and null
            // vehicle whatever was passed, while bits 1, 2 and 4 have no effect because stopId,
            // name and position have no defaults.
            this(stopId, name, position, (mask & 8) != 0 ? null : arrival, (mask & 16) != 0 ? null : vehicle);
        }

        public final TripStop copy(int stopId, String name, Coordinate position, Timing arrival, VehicleTracking.Vehicle vehicle) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(position, "position");
            return new TripStop(stopId, name, position, arrival, vehicle);
        }

        /**
         * Unlike the constructor, all five bits are used here, each meaning "keep the value from
         * tripStop". For example mask 15 (1 | 2 | 4 | 8) keeps everything but vehicle, which is a
         * way to attach or replace only the tracked vehicle.
         */
        public static /* synthetic */ TripStop copy$default(TripStop tripStop, int stopId, String name, Coordinate position, Timing arrival, VehicleTracking.Vehicle vehicle, int mask, Object obj) {
            if ((mask & 1) != 0) {
                stopId = tripStop.stopId;
            }
            if ((mask & 2) != 0) {
                name = tripStop.name;
            }
            if ((mask & 4) != 0) {
                position = tripStop.position;
            }
            if ((mask & 8) != 0) {
                arrival = tripStop.arrival;
            }
            if ((mask & 16) != 0) {
                vehicle = tripStop.vehicle;
            }
            return tripStop.copy(stopId, name, position, arrival, vehicle);
        }

        public final int getStopId() {
            return this.stopId;
        }

        public final String getName() {
            return this.name;
        }

        public final Coordinate getPosition() {
            return this.position;
        }

        public final Timing getArrival() {
            return this.arrival;
        }

        public final VehicleTracking.Vehicle getVehicle() {
            return this.vehicle;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TripStop)) {
                return false;
            }
            TripStop tripStop = (TripStop) other;
            // stopId is checked first, so stops with different ids differ even when their name and
            // position match.
            if (this.stopId != tripStop.stopId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, tripStop.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.position, tripStop.position)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.arrival, tripStop.arrival)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vehicle, tripStop.vehicle)) {
                return false;
            }

            return true;
        }

        /**
         * arrival and vehicle count as 0 when null; stopId, name and position never can be,
         * because the constructor rejects nulls for the two reference fields.
         */
        public int hashCode() {
            int iHashCode = ((((((Integer.hashCode(this.stopId) * 31) + this.name.hashCode()) * 31) + this.position.hashCode()) * 31) + (this.arrival == null ? 0 : this.arrival.hashCode())) * 31;
            VehicleTracking.Vehicle vehicle = this.vehicle;
            return iHashCode + (vehicle != null ? vehicle.hashCode() : 0);
        }

        public String toString() {
            return "TripStop(stopId=" + this.stopId + ", name=" + this.name + ", position=" + this.position + ", arrival=" + this.arrival + ", vehicle=" + this.vehicle + ")";
        }
    }

    /**
     * Two events with no data; each is a single shared instance reached through INSTANCE.
     */
    interface Lifecycle {

        final class OnPause implements Lifecycle {
            /**
             * The one instance of this event; the private constructor means callers cannot create
             * others.
             */
            public static final OnPause INSTANCE = new OnPause();

            private OnPause() {
            }

            /**
             * Equality depends only on type, so any OnPause equals any other, which also holds if
             * a second instance is ever made by reflection.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OnPause)) {
                    return false;
                }

                return true;
            }

            /**
             * A fixed constant, so every OnPause hashes the same, which fits type-only equality.
             */
            public int hashCode() {
                return 1346102515;
            }


            public String toString() {
                return "OnPause";
            }
        }

        final class OnResume implements Lifecycle {
            public static final OnResume INSTANCE = new OnResume();

            private OnResume() {
            }

            /**
             * Like OnPause, equality here depends only on the type.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OnResume)) {
                    return false;
                }

                return true;
            }

            public int hashCode() {
                // A fixed constant different from OnPause's, so the two events hash apart.
                return -1159599920;
            }


            public String toString() {
                return "OnResume";
            }
        }
    }
}
