/*
 * Defines a screen contract that exposes its state as a Decompose Value and takes two UI events: a
 * visible range change and a selection by position. The nested types are immutable value classes.
 * ScreenState holds a list of rows. A row is either the shared Divider or a RouteItem with one
 * route's arrival details. A RouteItem's arrival may be one of three TimeLabel kinds. Each value
 * class compares, hashes and prints its fields, so values built from equal data are equal.
 */
package app.transit2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.content.ContentItem;
import app.content.Icon;
import com.arkivanov.decompose.value.Value;
import app.color.ColorValue;

public interface ScreenController {
    /**
     * The Value is raw-typed, so what it holds is not checked at compile time.
     */
    Value getState();
    /**
     * Takes a window as a start index plus a count, not an end index. A window of 5 rows starting
     * at 10 is passed as (10, 5).
     */
    void onRangeChanged(int startIndex, int count);
    /**
     * Identifies the row only by its index in the list; no label or id is passed.
     */
    void onItemSelected(int position);

    /**
     * Immutable holder for the row list. Equality delegates to the list's own equals, so a state
     * built from a new but equal list still compares equal.
     */
    final class ScreenState {
        /**
         * Stored as given with no copy. A caller that keeps mutating the list changes this state's
         * contents and hash.
         */
        private final List items;

        public ScreenState(List items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        // bit 0 of mask replaces the given list with an empty one
        public ScreenState(List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // With mask 1 the list argument is ignored entirely, even when it is non-null. With
            // mask 0 it must be non-null, or the checking constructor throws.
            this((mask & 1) != 0 ? CollectionsKt.emptyList() : list);
        }

        public final List getItems() {
            return this.items;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScreenState)) {
                return false;
            }
            return Intrinsics.areEqual(this.items, ((ScreenState) obj).items);
        }

        public int hashCode() {
            return this.items.hashCode();
        }

        public String toString() {
            return "State(items=" + this.items + ")";
        }
    }

    /**
     * Pairs a message with a color. The constructor rejects null for either one, so equals and
     * hashCode use both without null checks.
     */
    final class Workload {
        private final String message;
        private final ColorValue color;

        public Workload(String message, ColorValue color) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(color, "color");
            this.message = message;
            this.color = color;
        }

        public final ColorValue getColor() {
            return this.color;
        }

        public final String getMessage() {
            return this.message;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Workload)) {
                return false;
            }
            Workload workload = (Workload) obj;
            return Intrinsics.areEqual(this.message, workload.message) && Intrinsics.areEqual(this.color, workload.color);
        }

        public int hashCode() {
            return (this.message.hashCode() * 31) + this.color.hashCode();
        }

        public String toString() {
            return "Workload(message=" + this.message + ", color=" + this.color + ")";
        }
    }

    /**
     * Row base type with a label fixed at construction. Divider passes the constant "divider", and
     * RouteItem builds its label from route id and direction.
     */
    abstract class ListItem {
        private final String label;

        private ListItem(String label) {
            this.label = label;
        }

        public ListItem(String label, DefaultConstructorMarker defaultConstructorMarker) {
            this(label);
        }

        /**
         * No subclass equals reads the label. RouteItem's label comes from fields that its equals
         * does compare, so equal RouteItems always share a label.
         */
        public String getLabel() {
            return this.label;
        }

        /**
         * Separator row. Every Divider equals every other, and all share one constant hash to
         * match.
         */
        public static final class Divider extends ListItem {
            /**
             * The constructor is private, so code outside this class reaches a Divider only
             * through this field.
             */
            public static final Divider DIVIDER = new Divider();

            private Divider() {
                super("divider", null);
            }

            public boolean equals(Object obj) {
                return this == obj || (obj instanceof Divider);
            }

            public int hashCode() {
                // A fixed constant is enough because every Divider equals every other.
                return -696600293;
            }

            public String toString() {
                return "Divider";
            }
        }

        /**
         * One route row. icon, route and nextStop are checked for null. Every other reference
         * field may be null, and hashCode counts a null as 0.
         */
        public static final class RouteItem extends ListItem {
            private final int routeId;
            private final int direction;
            private final boolean enable;
            private final Icon icon;
            private final String transport;
            private final ContentItem.Route route;
            private final boolean handicapped;
            private final boolean airCondition;
            private final String bortNumber;
            private final String nextStop;
            private final String nextArrival;
            private final Workload workload;
            private final String alert;
            private final List messages;
            /**
             * Nullable. Holds a TimeLabel such as the remote, interval or schedule kinds below.
             */
            private final TimeLabel arrival;

            public RouteItem(int routeId, int direction, boolean enable, Icon icon, String transport, ContentItem.Route route,
                             boolean handicapped, boolean airCondition, String bortNumber, String nextStop, String nextArrival,
                             Workload workload, String alert, List messages, TimeLabel arrival) {
                // The label is routeId and direction joined by an underscore, so route 42 with
                // direction 1 gives "42_1". The super call must come first, so the label is built
                // before the null checks below.
                super(routeId + "_" + direction, null);
                Intrinsics.checkNotNullParameter(icon, "icon");
                Intrinsics.checkNotNullParameter(route, "route");
                Intrinsics.checkNotNullParameter(nextStop, "nextStop");
                this.routeId = routeId;
                this.direction = direction;
                this.enable = enable;
                this.icon = icon;
                this.transport = transport;
                this.route = route;
                this.handicapped = handicapped;
                this.airCondition = airCondition;
                this.bortNumber = bortNumber;
                this.nextStop = nextStop;
                this.nextArrival = nextArrival;
                this.workload = workload;
                this.alert = alert;
                this.messages = messages;
                this.arrival = arrival;
            }

            public final boolean isAirCondition() {
                return this.airCondition;
            }

            public final String getAlert() {
                return this.alert;
            }

            public final TimeLabel getArrival() {
                return this.arrival;
            }

            public final String getBortNumber() {
                return this.bortNumber;
            }

            public final int getDirection() {
                return this.direction;
            }

            public final boolean isEnable() {
                return this.enable;
            }

            public final boolean isHandicapped() {
                return this.handicapped;
            }

            public final Icon getIcon() {
                return this.icon;
            }

            public final List getMessages() {
                return this.messages;
            }

            public final String getNextArrival() {
                return this.nextArrival;
            }

            public final String getNextStop() {
                return this.nextStop;
            }

            public final ContentItem.Route getRoute() {
                return this.route;
            }

            public final int getRouteId() {
                return this.routeId;
            }

            public final String getTransport() {
                return this.transport;
            }

            public final Workload getWorkload() {
                return this.workload;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof RouteItem)) {
                    return false;
                }
                RouteItem routeItem = (RouteItem) obj;
                // Compares all fifteen fields in declaration order. The messages list and the
                // arrival label use their own equals, and the label is not compared separately.
                return this.routeId == routeItem.routeId && this.direction == routeItem.direction && this.enable == routeItem.enable && Intrinsics.areEqual(this.icon, routeItem.icon) && Intrinsics.areEqual(this.transport, routeItem.transport) && Intrinsics.areEqual(this.route, routeItem.route) && this.handicapped == routeItem.handicapped && this.airCondition == routeItem.airCondition && Intrinsics.areEqual(this.bortNumber, routeItem.bortNumber) && Intrinsics.areEqual(this.nextStop, routeItem.nextStop) && Intrinsics.areEqual(this.nextArrival, routeItem.nextArrival) && Intrinsics.areEqual(this.workload, routeItem.workload) && Intrinsics.areEqual(this.alert, routeItem.alert) && Intrinsics.areEqual(this.messages, routeItem.messages) && Intrinsics.areEqual(this.arrival, routeItem.arrival);
            }

            public int hashCode() {
                // Folds fields with factor 31 in declaration order. For routeId 2 and direction 1
                // the running value starts at (2*31+1)*31 = 1953. Int overflow simply wraps.
                int hashCode = ((this.routeId * 31) + this.direction) * 31;
                int enableHash = Boolean.hashCode(this.enable);
                int hashCode2 = (((hashCode + enableHash) * 31) + this.icon.hashCode()) * 31;
                String transport = this.transport;
                // Nullable fields add 0 when null; here transport, and below bortNumber,
                // nextArrival, workload, alert, messages and arrival.
                int hashCode3 = (((((hashCode2 + (transport == null ? 0 : transport.hashCode())) * 31) + this.route.hashCode()) * 31) + Boolean.hashCode(this.handicapped)) * 31;
                int hashCode4 = Boolean.hashCode(this.airCondition);
                String bortNumber = this.bortNumber;
                int hashCode5 = ((((hashCode3 + hashCode4) * 31) + (bortNumber == null ? 0 : bortNumber.hashCode())) * 31) + this.nextStop.hashCode();
                String nextArrival = this.nextArrival;
                int hashCode6 = ((hashCode5 * 31) + (nextArrival == null ? 0 : nextArrival.hashCode())) * 31;
                Workload workload = this.workload;
                int hashCode7 = workload == null ? 0 : workload.hashCode();
                String alert = this.alert;
                int hashCode8 = (((hashCode6 + hashCode7) * 31) + (alert == null ? 0 : alert.hashCode())) * 31;
                List messages = this.messages;
                int hashCode9 = messages == null ? 0 : messages.hashCode();
                TimeLabel timeLabel = this.arrival;
                return ((hashCode8 + hashCode9) * 31) + (timeLabel != null ? timeLabel.hashCode() : 0);
            }

            public String toString() {
                // Prints the type as "Route" rather than the class name.
                return "Route(routeId=" + this.routeId + ", direction=" + this.direction + ", enable=" + this.enable + ", icon=" + this.icon + ", transport=" + this.transport + ", route=" + this.route + ", handicapped=" + this.handicapped + ", airCondition=" + this.airCondition + ", bortNumber=" + this.bortNumber + ", nextStop=" + this.nextStop + ", nextArrival=" + this.nextArrival + ", workload=" + this.workload + ", alert=" + this.alert + ", messages=" + this.messages + ", arrival=" + this.arrival + ")";
            }
        }
    }

    /**
     * Base of the arrival labels. It holds one flag that each subclass sets: RemoteLabel passes
     * its schedule argument, IntervalLabel always passes false and ScheduleLabel always passes
     * true. The flag has no getter here, and no subclass equals reads it.
     */
    abstract class TimeLabel {
        private final boolean flag;

        private TimeLabel(boolean flag) {
            this.flag = flag;
        }

        public TimeLabel(boolean flag, DefaultConstructorMarker defaultConstructorMarker) {
            this(flag);
        }

        /**
         * Text label with three flags. schedule is stored here and also passed up as the base
         * flag, so the two always agree.
         */
        public static final class RemoteLabel extends TimeLabel {
            private final String text;
            private final boolean indicator;
            private final boolean unit;
            private final boolean schedule;

            /**
             * Only text is null-checked; the three booleans cannot be null.
             */
            public RemoteLabel(String text, boolean indicator, boolean unit, boolean schedule) {
                super(schedule, null);
                Intrinsics.checkNotNullParameter(text, "text");
                this.text = text;
                this.indicator = indicator;
                this.unit = unit;
                this.schedule = schedule;
            }

            public final boolean getIndicator() {
                return this.indicator;
            }

            public boolean isSchedule() {
                return this.schedule;
            }

            public final String getText() {
                return this.text;
            }

            public final boolean isUnit() {
                return this.unit;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof RemoteLabel)) {
                    return false;
                }
                RemoteLabel remoteLabel = (RemoteLabel) obj;
                return Intrinsics.areEqual(this.text, remoteLabel.text) && this.indicator == remoteLabel.indicator && this.unit == remoteLabel.unit && this.schedule == remoteLabel.schedule;
            }

            public int hashCode() {
                return (((((this.text.hashCode() * 31) + Boolean.hashCode(this.indicator)) * 31) + Boolean.hashCode(this.unit)) * 31) + Boolean.hashCode(this.schedule);
            }

            public String toString() {
                return "Remote(text=" + this.text + ", indicator=" + this.indicator + ", unit=" + this.unit + ", schedule=" + this.schedule + ")";
            }
        }

        /**
         * Text-only label. Its equality and hash use the text alone, and its base flag is false.
         */
        public static final class IntervalLabel extends TimeLabel {
            private final String text;

            public IntervalLabel(String text) {
                super(false, null);
                Intrinsics.checkNotNullParameter(text, "text");
                this.text = text;
            }

            public final String getText() {
                return this.text;
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof IntervalLabel)) {
                    return false;
                }
                return Intrinsics.areEqual(this.text, ((IntervalLabel) object).text);
            }

            public int hashCode() {
                return this.text.hashCode();
            }

            public String toString() {
                return "Interval(text=" + this.text + ")";
            }
        }

        /**
         * Text label with unit, depot and tomorrow flags. Its base flag is fixed true, the
         * opposite of IntervalLabel.
         */
        public static final class ScheduleLabel extends TimeLabel {
            private final String text;
            private final boolean unit;
            private final boolean depot;
            private final boolean tomorrow;

            public ScheduleLabel(String text, boolean unit, boolean depot, boolean tomorrow) {
                super(true, null);
                Intrinsics.checkNotNullParameter(text, "text");
                this.text = text;
                this.unit = unit;
                this.depot = depot;
                this.tomorrow = tomorrow;
            }

            public final boolean isDepot() {
                return this.depot;
            }

            public final String getText() {
                return this.text;
            }

            public final boolean isTomorrow() {
                return this.tomorrow;
            }

            public final boolean isUnit() {
                return this.unit;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ScheduleLabel)) {
                    return false;
                }
                ScheduleLabel scheduleLabel = (ScheduleLabel) obj;
                // Compares text and all three flags. Two labels with the same text but a different
                // tomorrow flag are unequal.
                return Intrinsics.areEqual(this.text, scheduleLabel.text) && this.unit == scheduleLabel.unit && this.depot == scheduleLabel.depot && this.tomorrow == scheduleLabel.tomorrow;
            }

            public int hashCode() {
                return (((((this.text.hashCode() * 31) + Boolean.hashCode(this.unit)) * 31) + Boolean.hashCode(this.depot)) * 31) + Boolean.hashCode(this.tomorrow);
            }

            public String toString() {
                return "Schedule(text=" + this.text + ", unit=" + this.unit + ", depot=" + this.depot + ", tomorrow=" + this.tomorrow + ")";
            }
        }
    }
}
