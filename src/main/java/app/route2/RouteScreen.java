/*
 * Defines a route screen contract and the values it deals in. The screen exposes an observable
 * Decompose Value and takes select and deselect calls by int id. RouteEvent is a closed family of
 * immutable event kinds: points, walking legs, transport legs and stops. Each kind has
 * field-by-field equals, hashCode and toString, so equal events compare equal. State wraps a list
 * of items and takes its equality and hash from that list. Implementations and callers are not
 * bound to any order of calls by anything in this interface.
 */
package app.route2;

import app.content.ContentItem;
import app.content.Icon;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.arkivanov.decompose.value.Value;

public interface RouteScreen {
    /**
     * The Value is declared raw, so the type of value it carries is not fixed by this interface.
     */
    Value getState();

    /**
     * Selection changes only through this method and deselect, both keyed by the same int id. The
     * interface sets no rule for unknown or repeated ids.
     */
    void select(int id);

    void deselect(int id);

    /**
     * The private constructor below means only the classes nested here can extend RouteEvent. That
     * limits the event kinds to the six subtypes declared in this class.
     */
    public abstract static class RouteEvent {

        private RouteEvent() {
        }

        /**
         * A named point on the route. The isStart flag marks whether it is the starting point.
         * Both fields take part in equality.
         */
        public static final class Point extends RouteEvent {
            private final String name;
            private final boolean isStart;

            public Point(String name, boolean isStart) {
                super();
                // Rejects a null name at construction, which lets hashCode call name.hashCode()
                // without a null check.
                Intrinsics.checkNotNullParameter(name, "name");
                this.name = name;
                this.isStart = isStart;
            }

            public final String getName() {
                return name;
            }

            public final boolean isStart() {
                return isStart;
            }

            /**
             * An instanceof test that fails also covers null, so equals(null) returns false
             * instead of throwing.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof RouteEvent.Point)) {
                    return false;
                }

                RouteEvent.Point waypoint = (Point) other;

                if (!Intrinsics.areEqual(name, waypoint.name)) {
                    return false;
                }
                return isStart == waypoint.isStart;
            }

            @Override
            public int hashCode() {
                // For example, name "A" (hash 65) with isStart true gives 65*31 + 1231 = 3246.
                // With false it gives 65*31 + 1237 = 3252.
                return name.hashCode() * 31 + Boolean.hashCode(isStart);
            }

            @Override
            public String toString() {
                return "Point(name=" + name + ", isStart=" + isStart + ")";
            }
        }

        /**
         * A walking leg carried as text for time and distance. Both strings are required and both
         * decide equality.
         */
        public static final class Foot extends RouteEvent {
            private final String time;
            private final String distance;

            public Foot(String time, String distance) {
                super();
                Intrinsics.checkNotNullParameter(time, "time");
                Intrinsics.checkNotNullParameter(distance, "distance");
                this.time = time;
                this.distance = distance;
            }

            public final String getTime() {
                return this.time;
            }

            public final String getDistance() {
                return this.distance;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof RouteEvent.Foot)) {
                    return false;
                }

                RouteEvent.Foot footSegment = (Foot) other;

                if (!Intrinsics.areEqual(time, footSegment.time)) {
                    return false;
                }
                return Intrinsics.areEqual(distance, footSegment.distance);
            }

            @Override
            public int hashCode() {
                // Combines the two non-null strings the same way equals compares them, so equal
                // legs always hash alike.
                return time.hashCode() * 31 + distance.hashCode();
            }

            @Override
            public String toString() {
                return "Foot(time=" + time + ", distance=" + distance + ")";
            }
        }

        /**
         * A transport leg. Icon, time and distance are required. Transport, number, stop count and
         * last stop are not checked and may be null.
         */
        public static final class Route extends RouteEvent {
            private final int routeId;
            private final Icon icon;
            private final String transport;
            private final ContentItem.Route number;
            private final String time;
            private final String distance;
            private final String stopsCount;
            private final String lastStop;

            /**
             * Only icon, time and distance are checked for null here. The hashCode below relies on
             * that and null-guards the other four reference fields.
             */
            public Route(int routeId, Icon icon, String transport, ContentItem.Route number, String time, String distance, String stopsCount, String lastStop) {
                super();
                Intrinsics.checkNotNullParameter(icon, "icon");
                Intrinsics.checkNotNullParameter(time, "time");
                Intrinsics.checkNotNullParameter(distance, "distance");
                this.routeId = routeId;
                this.icon = icon;
                this.transport = transport;
                this.number = number;
                this.time = time;
                this.distance = distance;
                this.stopsCount = stopsCount;
                this.lastStop = lastStop;
            }

            public final int getRouteId() {
                return this.routeId;
            }

            public final Icon getIcon() {
                return this.icon;
            }

            public final String getTransport() {
                return this.transport;
            }

            public final ContentItem.Route getNumber() {
                return this.number;
            }

            public final String getDistance() {
                return distance;
            }

            public final String getTime() {
                return time;
            }

            public final String getStopsCount() {
                return this.stopsCount;
            }

            public final String getLastStop() {
                return this.lastStop;
            }

            // The same fields under the names ui.holder.RouteViewHolder reads them by.
            public final int routeId() {
                return this.routeId;
            }

            public final String transport() {
                return this.transport;
            }

            public final String time() {
                return this.time;
            }

            public final String distance() {
                return this.distance;
            }

            public final String stopsCount() {
                return this.stopsCount;
            }

            public final String lastStop() {
                return this.lastStop;
            }

            /**
             * Compares all eight fields, starting with the int id as the cheapest check.
             * Intrinsics.areEqual treats two nulls as equal, so legs missing the same optional
             * fields can still match.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof RouteEvent.Route)) {
                    return false;
                }

                RouteEvent.Route routeInfo = (Route) other;

                if (routeId != routeInfo.routeId) {
                    return false;
                }
                if (!Intrinsics.areEqual(icon, routeInfo.icon)) {
                    return false;
                }
                if (!Intrinsics.areEqual(transport, routeInfo.transport)) {
                    return false;
                }
                if (!Intrinsics.areEqual(number, routeInfo.number)) {
                    return false;
                }
                if (!Intrinsics.areEqual(time, routeInfo.time)) {
                    return false;
                }
                if (!Intrinsics.areEqual(distance, routeInfo.distance)) {
                    return false;
                }
                if (!Intrinsics.areEqual(stopsCount, routeInfo.stopsCount)) {
                    return false;
                }
                return Intrinsics.areEqual(lastStop, routeInfo.lastStop);
            }

            /**
             * Each nullable field adds 0 when null, so a missing value still gives a defined hash.
             */
            public int hashCode() {
                // For example, routeId 2 starts the sum at 2*31 = 62 plus the icon hash. Each
                // later field multiplies the running sum by 31 before adding its own hash.
                int result = routeId * 31 + icon.hashCode();
                result = result * 31 + (transport == null ? 0 : transport.hashCode());
                result = result * 31 + (number == null ? 0 : number.hashCode());
                result = result * 31 + time.hashCode();
                result = result * 31 + distance.hashCode();
                result = result * 31 + (stopsCount == null ? 0 : stopsCount.hashCode());
                return result * 31 + (lastStop == null ? 0 : lastStop.hashCode());
            }

            @Override
            public String toString() {
                return "Route(routeId=" + routeId + ", icon=" + icon + ", transport=" + transport + ", number=" + number + ", time=" + time + ", distance=" + distance + ", stopsCount=" + stopsCount + ", lastStop=" + lastStop + ")";
            }
        }

        /**
         * A stop along the route, identified by id and name. It is deliberately a distinct type
         * from RouteStart and RouteFinish even though the fields match.
         */
        public static final class Stop extends RouteEvent {
            private final int stopId;
            private final String name;

            public Stop(int stopId, String name) {
                super();
                Intrinsics.checkNotNullParameter(name, "name");
                this.stopId = stopId;
                this.name = name;
            }

            public final int getStopId() {
                return this.stopId;
            }

            public final String getName() {
                return this.name;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof RouteEvent.Stop)) {
                    return false;
                }

                // The exact-type check above means a Stop never equals a RouteStart or RouteFinish
                // with the same id and name.
                RouteEvent.Stop stop = (Stop) other;
                if (stopId != stop.stopId) {
                    return false;
                }
                return Intrinsics.areEqual(name, stop.name);
            }

            public int hashCode() {
                // For example, stopId 3 and name "B" (hash 66) give 93 + 66 = 159. RouteStart and
                // RouteFinish hash the same fields identically, but equals still keeps the three
                // types apart.
                return stopId * 31 + name.hashCode();
            }

            @Override
            public String toString() {
                return "Stop(stopId=" + stopId + ", name=" + name + ")";
            }
        }

        /**
         * The stop where the route begins. It has the same id-and-name shape as Stop but a
         * separate type.
         */
        public static final class RouteStart extends RouteEvent {
            private final int stopId;
            private final String name;

            public RouteStart(int stopId, String name) {
                super();
                Intrinsics.checkNotNullParameter(name, "name");
                this.stopId = stopId;
                this.name = name;
            }

            public final int getStopId() {
                return this.stopId;
            }

            public final String getName() {
                return this.name;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof RouteEvent.RouteStart)) {
                    return false;
                }

                RouteEvent.RouteStart routeStart = (RouteStart) other;
                if (stopId != routeStart.stopId) {
                    return false;
                }
                return Intrinsics.areEqual(name, routeStart.name);
            }

            public int hashCode() {
                return stopId * 31 + name.hashCode();
            }

            @Override
            public String toString() {
                return "RouteStart(stopId=" + stopId + ", name=" + name + ")";
            }
        }

        /**
         * The stop where the route ends. It has the same id-and-name shape as Stop but a separate
         * type.
         */
        public static final class RouteFinish extends RouteEvent {
            private final int stopId;
            private final String name;

            public RouteFinish(int stopId, String name) {
                super();
                Intrinsics.checkNotNullParameter(name, "name");
                this.stopId = stopId;
                this.name = name;
            }

            public final int getStopId() {
                return this.stopId;
            }

            public final String getName() {
                return this.name;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof RouteEvent.RouteFinish)) {
                    return false;
                }

                RouteEvent.RouteFinish routeFinish = (RouteFinish) other;
                if (stopId != routeFinish.stopId) {
                    return false;
                }
                return Intrinsics.areEqual(name, routeFinish.name);
            }

            public int hashCode() {
                return stopId * 31 + name.hashCode();
            }

            @Override
            public String toString() {
                return "RouteFinish(stopId=" + stopId + ", name=" + name + ")";
            }
        }

    }

    /**
     * Declared inside an interface, so it is implicitly public and static. It needs no RouteScreen
     * instance to create.
     */
    final class State {
        private final List items;

        /**
         * The list is stored by reference, not copied. Later changes made through the caller's
         * list show through getItems and change equality.
         */
        public State(List items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        /** An empty state, no items (Kotlin's no-argument constructor of State(items = emptyList())). */
        public State() {
            this(CollectionsKt.emptyList());
        }

        // When bit 0 of defaults is set, the items fall back to an empty list.
        public State(List items, int defaults, DefaultConstructorMarker marker) {

            this((defaults & 1) != 0 ? CollectionsKt.emptyList() : items);
        }

        public final List getItems() {
            return this.items;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof State)) {
                return false;
            }
            // Uses List.equals, so two States are equal when their lists hold equal elements in
            // the same order.
            return Intrinsics.areEqual(items, ((State) other).items);
        }

        public int hashCode() {
            // Delegates to the list hash so that States which are equal also share a hash.
            return items.hashCode();
        }

        @Override
        public String toString() {
            return "State(items=" + items + ")";
        }
    }
}
