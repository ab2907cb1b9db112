/*
 * Immutable snapshot of one tracked vehicle: ids for itself, its route and trip, a status,
 * position, heading, speed, timestamp, transport key, optional name and a low-floor flag. The
 * private constructor checks the required references, and the public one with the extra marker
 * argument only forwards to it. equals, hashCode and toString cover all twelve fields, with speed
 * handled through the Speed helpers.
 */
package app.vehicle;

import kotlinx.datetime.Instant;

import app.geo.Coordinate;
import app.geo.Speed;
import app.model.transport.TransportKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Vehicle {
    private final double angle;
    private final boolean hasLowFloor;
    private final int id;
    private final Coordinate location;
    private final String name;
    private final int routeId;
    private final double speed;
    private final VehicleStatus status;
    private final Instant time;
    private final TransportKey transportKey;
    private final int tripId;
    private final int tripIndex;

    /**
     * status, location, transportKey and time must be non-null; name may be null, and the numeric
     * fields are stored unchecked.
     */
    private Vehicle(int i, int i2, VehicleStatus vehicleStatus, Coordinate coordinate, TransportKey transportKey, String str, double d, Instant instant, double d2, int i3, int i4, boolean z) {
        Intrinsics.checkNotNullParameter(vehicleStatus, "status");
        Intrinsics.checkNotNullParameter(coordinate, "location");
        Intrinsics.checkNotNullParameter(transportKey, "transportKey");
        Intrinsics.checkNotNullParameter(instant, "time");
        this.id = i;
        this.routeId = i2;
        this.status = vehicleStatus;
        this.location = coordinate;
        this.transportKey = transportKey;
        this.name = str;
        this.speed = d;
        this.time = instant;
        this.angle = d2;
        this.tripId = i3;
        this.tripIndex = i4;
        this.hasLowFloor = z;
    }

    public Vehicle(int i, int i2, VehicleStatus vehicleStatus, Coordinate coordinate, TransportKey transportKey, String str, double d, Instant instant, double d2, int i3, int i4, boolean z, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, i2, vehicleStatus, coordinate, transportKey, str, d, instant, d2, i3, i4, z);
    }

    public final double getAngle() {
        return this.angle;
    }

    public final boolean getHasLowFloor() {
        return this.hasLowFloor;
    }

    public final int getId() {
        return this.id;
    }

    public final Coordinate getLocation() {
        return this.location;
    }

    public final String getName() {
        return this.name;
    }

    public final int getRouteId() {
        return this.routeId;
    }

    public final double getSpeed() {
        return this.speed;
    }

    public final VehicleStatus getStatus() {
        return this.status;
    }

    public final Instant getTime() {
        return this.time;
    }

    public final TransportKey getTransportKey() {
        return this.transportKey;
    }

    public final int getTripId() {
        return this.tripId;
    }

    public final int getTripIndex() {
        return this.tripIndex;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Vehicle)) return false;

        Vehicle that = (Vehicle) other;

        if (id != that.id) return false;
        if (this.routeId != that.routeId) return false;
        // status is an enum, so comparing by identity matches equality; transportKey is compared
        // the same way, by reference.
        if (this.status != that.status) return false;
        if (!Intrinsics.areEqual(this.location, that.location)) return false;
        if (this.transportKey != that.transportKey) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        // speed goes through Speed.isEqual rather than ==, and hashCode uses Speed.hashSpeed, so
        // the two stay consistent as long as those helpers agree.
        if (!Speed.isEqual(this.speed, that.speed)) return false;
        if (!Intrinsics.areEqual(this.time, that.time)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below.
        if (Double.compare(this.angle, that.angle) != 0) return false;
        if (tripId != that.tripId) return false;
        if (tripIndex != that.tripIndex) return false;
        return hasLowFloor == that.hasLowFloor;
    }


    public int hashCode() {
        // Hashes the fields in order with a multiplier of 31; for example, id 1 and routeId 2 give
        // 31 * 1 + 2 = 33 before status is mixed in. name is the only field that may be null, and
        // it contributes 0 when it is.
        int result = id;
        result = 31 * result + routeId;
        result = 31 * result + status.hashCode();
        result = 31 * result + location.hashCode();
        result = 31 * result + transportKey.hashCode();

        result = 31 * result + (name != null ? name.hashCode() : 0);

        result = 31 * result + Speed.hashSpeed(speed);

        result = 31 * result + time.hashCode();
        result = 31 * result + Double.hashCode(angle);
        result = 31 * result + tripId;
        result = 31 * result + tripIndex;
        result = 31 * result + Boolean.hashCode(hasLowFloor);

        return result;
    }

    public String toString() {
        // Speed is rendered through Speed.describe rather than as the raw double.
        return "Vehicle(id=" + id + ", routeId=" + routeId + ", status=" + status + ", location=" + location + ", transportKey=" + transportKey + ", name=" + name + ", speed=" + Speed.describe(this.speed) + ", time=" + time + ", angle=" + angle + ", tripId=" + tripId + ", tripIndex=" + tripIndex + ", hasLowFloor=" + hasLowFloor + ")";
    }
}
