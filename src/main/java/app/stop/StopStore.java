/*
 * Declares the stop screen's MVI store contract: ItemAction intents come in, and State and Event
 * labels go out. Intents and events are private-constructor singletons with type-based equality.
 * State and Item are immutable value classes with field-wise equals, hashCode and toString. State
 * holds the stop, a favourite flag, the city time zone and the list of items. StopComponent reacts
 * only to Event.OpenCompile.
 */
package app.stop;

import com.arkivanov.mvikotlin.core.store.Store;

import kotlinx.datetime.TimeZone;

import app.data.Stop;
import app.geo.Timing;
import app.model.transport.TransportKey;
import app.transit3.Timetable;
import app.content.ContentItem;
import app.content.Icon;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface StopStore extends Store<StopStore.ItemAction, StopStore.State, StopStore.Event> {

    /**
     * Each action is a singleton with no fields, so sending one carries nothing but its type.
     */
    public abstract static interface ItemAction {

        final class Compile implements ItemAction {

            public static final Compile INSTANCE = new Compile();

            private Compile() {}

            /**
             * Any Compile equals any other; with a private constructor, INSTANCE is the only one,
             * and the fixed hash code stays consistent with this equality.
             */
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Compile)) return false;
                return true;
            }

            public int hashCode() {
                return 1702502812;
            }

            public String toString() {
                return "Compile";
            }
        }

        final class Favorite implements ItemAction {

            public static final Favorite INSTANCE = new Favorite();

            private Favorite() {}

            /**
             * Same type-only equality as Compile, with its own fixed hash constant.
             */
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Favorite)) return false;
                return true;
            }

            public int hashCode() {
                return -1406668973;
            }

            public String toString() {
                return "Favorite";
            }
        }

        final class Share implements ItemAction {

            public static final Share INSTANCE = new Share();

            private Share() {}

            /**
             * Same type-only equality, so Intrinsics.areEqual against INSTANCE matches any Share.
             */
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Share)) return false;
                return true;
            }

            public int hashCode() {
                return -721101432;
            }

            public String toString() {
                return "Share";
            }
        }
    }

    /**
     * StopComponent's handler accepts OpenCompile and throws for any other implementation, so a
     * new event type needs a matching branch there.
     */
    public abstract static interface Event {

        final class OpenCompile implements Event {

            public static final OpenCompile INSTANCE = new OpenCompile();

            private OpenCompile() {}

            /**
             * Type-only equality is what lets handleEvent match this label with
             * Intrinsics.areEqual.
             */
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof OpenCompile)) return false;
                return true;
            }

            public int hashCode() {
                return 1884719194;
            }

            public String toString() {
                return "OpenCompile";
            }
        }
    }

    public static final class State {

        /**
         * Never null; both constructors and copy reject null or substitute an empty list.
         */
        private final List items;
        /**
         * May be null, as can cityTimeZone; the mask constructor defaults both to null.
         */
        private final Stop stop;
        private final boolean favorite;
        private final TimeZone cityTimeZone;

        /**
         * Only items is checked; the stored list is the same reference that was passed in.
         */
        public State(Stop stop, boolean favorite, TimeZone cityTimeZone, List items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.stop = stop;
            this.favorite = favorite;
            this.cityTimeZone = cityTimeZone;
            this.items = items;
        }

        // Default-argument variant: each set bit in mask replaces that parameter with its default.
        public State(Stop stop, boolean favorite, TimeZone cityTimeZone, List items, int mask, DefaultConstructorMarker marker) {
            // Each bit swaps one argument for its default. For example, mask 9 (1|8) gives a null
            // stop and an empty item list, while favorite and cityTimeZone come from the
            // arguments.
            this(
                    (mask & 1) != 0 ? null : stop,
                    (mask & 2) != 0 ? false : favorite,
                    (mask & 4) != 0 ? null : cityTimeZone,
                    (mask & 8) != 0 ? CollectionsKt.emptyList() : items
            );
        }

        /**
         * Here a set bit keeps the current value from state rather than the argument. For example,
         * mask 13 (1|4|8) with favorite false yields a copy where only favorite becomes false. The
         * marker is not read.
         */
        public static State copyWithDefaults(State state, Stop stop, boolean favorite, TimeZone cityTimeZone, List items, int mask, Object marker) {
            if ((mask & 1) != 0) stop = state.stop;
            if ((mask & 2) != 0) favorite = state.favorite;
            if ((mask & 4) != 0) cityTimeZone = state.cityTimeZone;
            if ((mask & 8) != 0) items = state.items;
            return state.copy(stop, favorite, cityTimeZone, items);
        }

        /**
         * Builds a new State and never changes this one; the item list is shared, not copied.
         */
        public final State copy(Stop stop, boolean favorite, TimeZone cityTimeZone, List items) {
            Intrinsics.checkNotNullParameter(items, "items");
            return new State(stop, favorite, cityTimeZone, items);
        }

        public final TimeZone getCityTimeZone() {
            return cityTimeZone;
        }

        public final boolean isFavorite() {
            return favorite;
        }

        public final List getItems() {
            return items;
        }

        /**
         * Compares stop, favorite, time zone and items; the item lists are compared element by
         * element with Item.equals.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof State)) return false;
            State that = (State) other;

            if (!Intrinsics.areEqual(stop, that.stop)) return false;
            if (favorite != that.favorite) return false;
            if (!Intrinsics.areEqual(cityTimeZone, that.cityTimeZone)) return false;
            return Intrinsics.areEqual(items, that.items);
        }

        public final Stop getStop() {
            return stop;
        }

        /**
         * Null fields add 0. For example, null stop, false favorite, null zone and an empty list
         * give 1237, then 1237·31 = 38347, then 38347·31 + 1 = 1188758.
         */
        public int hashCode() {
            int result = stop == null ? 0 : stop.hashCode();
            result = result * 31 + Boolean.hashCode(favorite);
            result = result * 31
                    + (cityTimeZone == null ? 0 : cityTimeZone.hashCode());
            return result * 31 + items.hashCode();
        }

        public String toString() {
            return "State(stop=" + stop
                    + ", favorite=" + favorite
                    + ", cityTimeZone=" + cityTimeZone
                    + ", items=" + items
                    + ")";
        }
    }

    /**
     * One route row shown at the stop. Its equality covers every field, so any change yields a
     * distinct item.
     */
    public static final class Item {

        private final Icon icon;
        private final ContentItem.Route route;
        private final TransportKey transportKey;
        private final String nextStop;
        private final boolean containsSchedule;
        private final int routeId;
        private final int direction;
        private final Timing.Interval interval;
        private final Timetable schedule;
        private final boolean disable;

        /**
         * Among the object parameters, only interval may be null; the other five are checked and
         * throw if null.
         */
        public Item(int routeId, int direction, Icon icon,
                    ContentItem.Route route, TransportKey transportKey,
                    String nextStop, boolean containsSchedule, Timing.Interval interval,
                    Timetable schedule, boolean disable) {

            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(route, "route");
            Intrinsics.checkNotNullParameter(transportKey, "transportKey");
            Intrinsics.checkNotNullParameter(nextStop, "nextStop");
            Intrinsics.checkNotNullParameter(schedule, "schedule");
            this.routeId = routeId;
            this.direction = direction;
            this.icon = icon;
            this.route = route;
            this.transportKey = transportKey;
            this.nextStop = nextStop;
            this.containsSchedule = containsSchedule;
            this.interval = interval;
            this.schedule = schedule;
            this.disable = disable;
        }

        public final boolean getContainsSchedule() {
            return containsSchedule;
        }

        public final int getDirection() {
            return direction;
        }

        public final boolean getDisable() {
            return disable;
        }

        public final Icon getIcon() {
            return icon;
        }

        public final Timing.Interval getInterval() {
            return interval;
        }

        /**
         * The cheap int checks run first, so items with different routes or directions are
         * rejected before any object comparison.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Item)) return false;
            Item that = (Item) other;
            if (routeId != that.routeId) return false;
            if (direction != that.direction) return false;
            if (!Intrinsics.areEqual(icon, that.icon)) return false;
            if (!Intrinsics.areEqual(route, that.route)) return false;
            // transportKey is compared by identity, unlike the other object fields that use Intrinsics.c.
            if (transportKey != that.transportKey) return false;
            if (!Intrinsics.areEqual(nextStop, that.nextStop)) return false;
            if (containsSchedule != that.containsSchedule) return false;
            if (!Intrinsics.areEqual(interval, that.interval)) return false;
            if (!Intrinsics.areEqual(schedule, that.schedule)) return false;
            return disable == that.disable;
        }

        public final String getNextStop() {
            return nextStop;
        }

        public final ContentItem.Route getRoute() {
            return route;
        }

        public final int getRouteId() {
            return routeId;
        }

        /**
         * Only interval needs a null guard, because the constructor rejects null for the other
         * object fields. Equal items hold the same transportKey reference, so they also produce
         * equal hashes.
         */
        public int hashCode() {
            var result = routeId;

            result = result * 31 + direction;
            result = result * 31 + icon.hashCode();
            result = result * 31 + route.hashCode();
            result = result * 31 + transportKey.hashCode();
            result = result * 31 + nextStop.hashCode();
            result = result * 31 + Boolean.hashCode(containsSchedule);
            result = result * 31 + (interval == null ? 0 : interval.hashCode());
            result = result * 31 + schedule.hashCode();
            return result * 31 + Boolean.hashCode(disable);
        }

        public final Timetable getSchedule() {
            return schedule;
        }

        public final TransportKey getTransportKey() {
            return transportKey;
        }

        /**
         * Lists every field in declaration order, with a null interval printed as "null".
         */
        public String toString() {
            return "Item(routeId=" + routeId
                    + ", direction=" + direction
                    + ", icon=" + icon
                    + ", route=" + route
                    + ", transportKey=" + transportKey
                    + ", nextStop=" + nextStop
                    + ", containsSchedule=" + containsSchedule
                    + ", interval=" + interval
                    + ", schedule=" + schedule
                    + ", disable=" + disable
                    + ")";
        }
    }
}
