/*
 * Holds one arrival row for a transit screen: route and direction ids, icon, transport key, route,
 * feature flags, vehicle number, next stop and timing data. Instances cannot change. The static
 * copy takes a bit mask that picks which fields keep the source item's values and passes the
 * result to the instance copy, which checks nulls and builds a new item. Equality and hashing
 * cover all fifteen fields, so items work as keys and as diff entries.
 */
package app.transit3;

import app.content.ContentItem;
import app.content.Icon;

import app.transit2.ScreenController;

import kotlinx.datetime.Instant;

import app.geo.Timing;

import kotlin.jvm.internal.Intrinsics;

import app.model.transport.TransportKey;

import java.util.List;

public final class RawItem {

    private final int routeId;

    private final int direction;

    private final Icon icon;

    private final TransportKey transport;

    private final ContentItem.Route route;

    private final boolean handicapped;

    private final boolean airCondition;

    private final boolean schedule;

    /**
     * Nullable, like nextArrival, workload, leftRoute and arrival; only icon, transport, route and
     * nextStop are checked for null.
     */
    private final String bortNumber;

    private final String nextStop;

    private final Instant nextArrival;

    private final ScreenController.Workload workload;

    /**
     * Stored as given without a copy, so changing the list from outside also changes this item and
     * its hash.
     */
    private final List leftRoute;

    private final Timing arrival;

    private final boolean enable;

    public RawItem(int routeId,
                   int direction,
                   Icon icon,
                   TransportKey transport,
                   ContentItem.Route route,
                   boolean handicapped,
                   boolean airCondition,
                   boolean schedule,
                   String bortNumber,
                   String nextStop,
                   Instant nextArrival,
                   ScreenController.Workload workload,
                   List leftRoute,
                   Timing arrival,
                   boolean enable) {
        // These four checks are the only null checks; the constructor does not validate ids or
        // flags.
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(transport, "transport");
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(nextStop, "nextStop");
        this.routeId = routeId;
        this.direction = direction;
        this.icon = icon;
        this.transport = transport;
        this.route = route;
        this.handicapped = handicapped;
        this.airCondition = airCondition;
        this.schedule = schedule;
        this.bortNumber = bortNumber;
        this.nextStop = nextStop;
        this.nextArrival = nextArrival;
        this.workload = workload;
        this.leftRoute = leftRoute;
        this.arrival = arrival;
        this.enable = enable;
    }

    // Copies the item; every field whose bit is set in mask is taken from rawItem instead of the argument.
    public static RawItem copy(RawItem rawItem,
                               int routeId, int direction, Icon icon, TransportKey transport,
                               ContentItem.Route route,
                               boolean handicapped,
                               boolean airCondition,
                               boolean schedule,
                               String bortNumber,
                               String nextStop,
                               Instant nextArrival,
                               ScreenController.Workload workload,
                               List list,
                               Timing arrival,
                               boolean enable,
                               int mask,
                               Object marker) {
        // Six fields get their own resolved locals; the other nine simply overwrite the parameter.
        // Both ways give the same result.
        Icon resolvedIcon;
        TransportKey resolvedTransport;
        boolean resolvedHandicapped;
        boolean resolvedAirCondition;
        boolean resolvedSchedule;
        ScreenController.Workload resolvedWorkload;
        // Bit i of mask stands for the i-th field in constructor order, from bit 0 for routeId to
        // bit 14 for enable. A set bit keeps the source value and a clear bit uses the argument.
        // With mask 17 (bits 0 and 4), routeId and route come from rawItem and all else from the
        // arguments; with mask 32767 every field is kept and the result equals rawItem.
        if ((mask & 1) != 0) {
            routeId = rawItem.routeId;
        }
        if ((mask & 2) != 0) {
            direction = rawItem.direction;
        }
        if ((mask & 4) != 0) {
            resolvedIcon = rawItem.icon;
        } else {
            resolvedIcon = icon;
        }
        if ((mask & 8) != 0) {
            resolvedTransport = rawItem.transport;
        } else {
            resolvedTransport = transport;
        }
        if ((mask & 16) != 0) {
            route = rawItem.route;
        }
        if ((mask & 32) != 0) {
            resolvedHandicapped = rawItem.handicapped;
        } else {
            resolvedHandicapped = handicapped;
        }
        if ((mask & 64) != 0) {
            resolvedAirCondition = rawItem.airCondition;
        } else {
            resolvedAirCondition = airCondition;
        }
        if ((mask & 128) != 0) {
            resolvedSchedule = rawItem.schedule;
        } else {
            resolvedSchedule = schedule;
        }
        if ((mask & 256) != 0) {
            bortNumber = rawItem.bortNumber;
        }
        if ((mask & 512) != 0) {
            // When bit 512 is clear, the nextStop argument must be non-null, or the instance copy
            // fails its check.
            nextStop = rawItem.nextStop;
        }
        if ((mask & 1024) != 0) {
            nextArrival = rawItem.nextArrival;
        }
        if ((mask & 2048) != 0) {
            resolvedWorkload = rawItem.workload;
        } else {
            resolvedWorkload = workload;
        }
        if ((mask & 4096) != 0) {
            list = rawItem.leftRoute;
        }
        if ((mask & 8192) != 0) {
            arrival = rawItem.arrival;
        }
        if ((mask & 16384) != 0) {
            enable = rawItem.enable;
        }
        // Goes through the instance copy, so the null checks run again on the merged values.
        return rawItem.copy(routeId, direction, resolvedIcon, resolvedTransport, route, resolvedHandicapped, resolvedAirCondition, resolvedSchedule, bortNumber, nextStop, nextArrival, resolvedWorkload, list, arrival, enable);
    }

    /**
     * Builds a fresh item from the arguments alone; nothing is read from this object except as the
     * receiver.
     */
    public final RawItem copy(int routeId,
                              int direction,
                              Icon icon,
                              TransportKey transport,
                              ContentItem.Route route,
                              boolean handicapped,
                              boolean airCondition,
                              boolean schedule,
                              String bortNumber,
                              String nextStop,
                              Instant nextArrival,
                              ScreenController.Workload workload,
                              List list,
                              Timing arrival,
                              boolean enable) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(transport, "transport");
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(nextStop, "nextStop");
        return new RawItem(
                routeId,
                direction,
                icon,
                transport,
                route,
                handicapped,
                airCondition,
                schedule,
                bortNumber,
                nextStop,
                nextArrival,
                workload,
                list,
                arrival,
                enable
        );
    }

    public final boolean isAirCondition() {
        return this.airCondition;
    }

    public final Timing getArrival() {
        return this.arrival;
    }

    public final String getBortNumber() {
        return this.bortNumber;
    }

    public final int getDirection() {
        return this.direction;
    }

    public final boolean isEnabled() {
        return this.enable;
    }

    public final boolean isHandicapped() {
        return this.handicapped;
    }

    public final Icon getIcon() {
        return this.icon;
    }

    public final List getLeftRoute() {
        return this.leftRoute;
    }

    public final Instant getNextArrival() {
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

    public final boolean isSchedule() {
        return this.schedule;
    }

    public final TransportKey getTransport() {
        return this.transport;
    }

    public final ScreenController.Workload getWorkload() {
        return this.workload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RawItem)) {
            return false;
        }
        RawItem rawItem = (RawItem) o;
        if (this.routeId != rawItem.routeId) {
            return false;
        }
        if (this.direction != rawItem.direction) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, rawItem.icon)) {
            return false;
        }
        // Transport keys are compared by reference, while hashCode uses their hashCode.
        if (this.transport != rawItem.transport) {
            return false;
        }
        if (!Intrinsics.areEqual(this.route, rawItem.route)) {
            return false;
        }
        if (this.handicapped != rawItem.handicapped) {
            return false;
        }
        if (this.airCondition != rawItem.airCondition) {
            return false;
        }
        if (this.schedule != rawItem.schedule) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bortNumber, rawItem.bortNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextStop, rawItem.nextStop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextArrival, rawItem.nextArrival)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workload, rawItem.workload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leftRoute, rawItem.leftRoute)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arrival, rawItem.arrival)) {
            return false;
        }
        if (this.enable != rawItem.enable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the first five fields in constructor order, each step multiplying the total so far
        // by 31 before adding the next hash.
        int one = (((((((this.routeId * 31) + this.direction) * 31) + this.icon.hashCode()) * 31) + this.transport.hashCode()) * 31) + this.route.hashCode();
        int two = Boolean.hashCode(this.handicapped);
        one = (one * 31) + two;
        two = Boolean.hashCode(this.airCondition);
        one = (one * 31) + two;
        two = Boolean.hashCode(this.schedule);
        // Multiplies early, so each null check below only adds its value; a null field adds 0.
        one = ((one * 31) + two) * 31;
        String bortNumber = this.bortNumber;
        if (bortNumber == null) {
            two = 0;
        } else {
            two = bortNumber.hashCode();
        }
        one = ((((one + two) * 31) + this.nextStop.hashCode()) * 31);
        Instant syncTime = this.nextArrival;

        if (syncTime == null) {
            two = 0;
        } else {
            two = syncTime.hashCode();
        }
        one = ((one + two) * 31);
        ScreenController.Workload workload = this.workload;

        if (workload == null) {
            two = 0;
        } else {
            two = workload.hashCode();
        }

        one = ((one + two) * 31);
        List leftRoute = this.leftRoute;
        if (leftRoute == null) {
            two = 0;
        } else {
            two = leftRoute.hashCode();
        }

        one = ((one + two) * 31);
        Timing arrival = this.arrival;
        if (arrival == null) {
            two = 0;
        } else {
            two = arrival.hashCode();
        }

        // The last field, enable, is added without a further multiply, which closes the 31-based
        // chain over all fifteen fields.
        two = ((one + two) * 31);

        one = Boolean.hashCode(this.enable);
        return two + one;
    }

    @Override
    public String toString() {
        return "RawItem(routeId=" + this.routeId + ", direction=" + this.direction +
                ", icon=" + this.icon + ", transport=" + this.transport + ", route=" + this.route +
                ", handicapped=" + this.handicapped + ", airCondition=" + this.airCondition +
                ", schedule=" + this.schedule + ", bortNumber=" + this.bortNumber +
                ", nextStop=" + this.nextStop + ", nextArrival=" + this.nextArrival +
                ", workload=" + this.workload + ", leftRoute=" + this.leftRoute + ", arrival=" +
                this.arrival + ", enable=" + this.enable + ')';
    }

}
