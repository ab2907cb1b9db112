/*
 * Contract for a route list component. It exposes a state Value and a nullable Integer selection
 * that can be read and written. It also defines two immutable value classes: RouteState wraps the
 * list of items, and RouteItem holds one route's display data. Both define equals, hashCode and
 * toString from their data, so two objects holding the same data compare equal.
 */
package ui.routes;

import app.content.ContentItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface RouteListContract {
    Value getState();

    /**
     * Immutable holder for the item list. Equality and hash delegate entirely to the list, so two
     * states whose lists hold equal items in the same order are equal.
     */
    final class RouteState {
        private final List items;

        public RouteState(List items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        /**
         * When bit 0 of mask is set, the list argument is ignored and an empty list is used
         * instead. For example, mask 1 with any list yields a state with no items, while mask 0
         * keeps the given list.
         */
        public RouteState(List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? CollectionsKt.emptyList() : list);
        }

        public final List getItems() {
            return this.items;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RouteState)) {
                return false;
            }
            RouteState state = (RouteState) obj;
            if (!Intrinsics.areEqual(this.items, state.items)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.items.hashCode();
        }

        public String toString() {
            return "State(items=" + this.items + ")";
        }
    }

    Integer getSelectedRoute();

    void setSelectedRoute(Integer num);

    /**
     * One row of the route list; logo and start are required, while finish and alert may be null.
     */
    final class RouteItem {
        private final String alert;
        private final boolean disabled;
        private final String finish;
        private final boolean gps;
        private final ContentItem logo;
        private final int routeId;
        private final boolean schedule;
        private final String start;

        /**
         * Throws if logo or start is null, before any field is assigned.
         */
        public RouteItem(int routeId, ContentItem logo, boolean gps, boolean schedule, String start, String finish, boolean disabled, String alert) {
            Intrinsics.checkNotNullParameter(logo, "logo");
            Intrinsics.checkNotNullParameter(start, "start");
            this.routeId = routeId;
            this.logo = logo;
            this.gps = gps;
            this.schedule = schedule;
            this.start = start;
            this.finish = finish;
            this.disabled = disabled;
            this.alert = alert;
        }

        public final String getAlert() {
            return this.alert;
        }

        public final boolean isDisabled() {
            return this.disabled;
        }

        public final String getFinish() {
            return this.finish;
        }

        public final boolean isGps() {
            return this.gps;
        }

        public final ContentItem getLogo() {
            return this.logo;
        }

        /**
         * Compares all eight fields, with the nullable strings compared through areEqual, so two
         * distinct objects holding identical data are equal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RouteItem)) {
                return false;
            }
            RouteItem item = (RouteItem) obj;
            if (this.routeId != item.routeId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.logo, item.logo)) {
                return false;
            }
            if (this.gps != item.gps) {
                return false;
            }
            if (this.schedule != item.schedule) {
                return false;
            }
            if (!Intrinsics.areEqual(this.start, item.start)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.finish, item.finish)) {
                return false;
            }
            if (this.disabled != item.disabled) {
                return false;
            }
            if (!Intrinsics.areEqual(this.alert, item.alert)) {
                return false;
            }
            return true;
        }

        public final int getRouteId() {
            return this.routeId;
        }

        public final boolean isSchedule() {
            return this.schedule;
        }

        public final String getStart() {
            return this.start;
        }

        /**
         * Folds the fields in the same order as equals, using the multiplier 31; a null finish or
         * alert adds 0. For example, routeId 2 starts the result at 2, which becomes 2*31 plus the
         * logo hash, and each later field is added after multiplying by 31 again.
         */
        public int hashCode() {
            int result = this.routeId;
            int withLogo = ((result * 31) + this.logo.hashCode()) * 31;
            int withStart = (((((withLogo + Boolean.hashCode(this.gps)) * 31) + Boolean.hashCode(this.schedule)) * 31) + this.start.hashCode()) * 31;
            String finish = this.finish;
            int withFinish = (withStart + (finish == null ? 0 : finish.hashCode())) * 31;
            int withDisabled = (withFinish + Boolean.hashCode(this.disabled)) * 31;
            String alert = this.alert;
            return withDisabled + (alert != null ? alert.hashCode() : 0);
        }

        public String toString() {
            return "Item(routeId=" + this.routeId + ", logo=" + this.logo + ", gps=" + this.gps + ", schedule=" + this.schedule + ", start=" + this.start + ", finish=" + this.finish + ", disabled=" + this.disabled + ", alert=" + this.alert + ")";
        }
    }
}
