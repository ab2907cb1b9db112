/*
 * Immutable value holding one route row: an int id, nine descriptive strings, numeric distance,
 * price and speed, int days and transportId, and six boolean flags. Every string is checked
 * non-null in the constructor, so the getters, equals, hashCode and toString never handle null.
 * Equality and hashing cover all twenty-one fields in declaration order, with doubles compared
 * through Double.compare. RouteAdapter groups the ColumnAdapters for the id, days and transportId
 * columns.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class Route {
    private final int id;
    private final String name;
    private final String shortDesc;
    private final String color;
    private final String colorLine;
    /**
     * distance, price and speed are primitives, so none can be null. The constructor stores
     * whatever number it is given with no range check.
     */
    private final double distance;
    private final double price;
    private final String interval;
    private final String workTime;
    /**
     * days is stored as a plain int even though RouteAdapter carries a days adapter, so any
     * conversion of that column happens outside this class.
     */
    private final int days;
    private final String agencies;
    private final int transportId;
    private final String calendars;
    /**
     * The six flags are primitive booleans, so every route has a definite true or false for each,
     * with no unknown state.
     */
    private final boolean gps;
    private final boolean sch;
    private final boolean night;
    private final boolean circle;
    private final boolean disabled;
    private final double speed;
    private final String schema;
    private final boolean nearByFilter;

    /**
     * Takes all twenty-one values by position, and many neighbours share a type: nine Strings, six
     * booleans and three doubles. Two swapped arguments of the same type therefore still compile.
     */
    public Route(
            final int id,
            final String name,
            final String shortDesc,
            final String color,
            final String colorLine,
            final double distance,
            final double price,
            final String interval,
            final String workTime,
            final int days,
            final String agencies,
            final int transportId,
            final String calendars,
            final boolean gps,
            final boolean sch,
            final boolean night,
            final boolean circle,
            final boolean disabled,
            final double speed,
            final String schema,
            final boolean nearByFilter) {
        // Each of the nine String parameters throws when null, before any field is assigned.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(shortDesc, "shortDesc");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(colorLine, "colorLine");
        Intrinsics.checkNotNullParameter(interval, "interval");
        Intrinsics.checkNotNullParameter(workTime, "workTime");
        Intrinsics.checkNotNullParameter(agencies, "agencies");
        Intrinsics.checkNotNullParameter(calendars, "calendars");
        Intrinsics.checkNotNullParameter(schema, "schema");
        this.id = id;
        this.name = name;
        this.shortDesc = shortDesc;
        this.color = color;
        this.colorLine = colorLine;
        this.distance = distance;
        this.price = price;
        this.interval = interval;
        this.workTime = workTime;
        this.days = days;
        this.agencies = agencies;
        this.transportId = transportId;
        this.calendars = calendars;
        this.gps = gps;
        this.sch = sch;
        this.night = night;
        this.circle = circle;
        this.disabled = disabled;
        this.speed = speed;
        this.schema = schema;
        this.nearByFilter = nearByFilter;
    }

    /**
     * Getters return the stored values directly; every field is final and primitive or String, so
     * a Route cannot be changed through them.
     */
    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getShortDesc() {
        return this.shortDesc;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getColorLine() {
        return this.colorLine;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final double getPrice() {
        return this.price;
    }

    public final String getInterval() {
        return this.interval;
    }

    public final String getWorkTime() {
        return this.workTime;
    }

    public final int getDays() {
        return this.days;
    }

    public final String getAgencies() {
        return this.agencies;
    }

    public final int getTransportId() {
        return this.transportId;
    }

    public final String getCalendars() {
        return this.calendars;
    }

    public final boolean getGps() {
        return this.gps;
    }

    public final boolean getSch() {
        return this.sch;
    }

    public final boolean getNight() {
        return this.night;
    }

    public final boolean getCircle() {
        return this.circle;
    }

    public final boolean getDisabled() {
        return this.disabled;
    }

    public final double getSpeed() {
        return this.speed;
    }

    public final String getSchema() {
        return this.schema;
    }

    public final boolean getNearByFilter() {
        return this.nearByFilter;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Route)) {
            return false;
        }
        // Route is final, so the instanceof check cannot admit a subclass carrying extra state.
        Route that = (Route) other;
        // Returns false at the first field that differs, checking in declaration order:
        // Intrinsics.areEqual for strings and == for ints and booleans.
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDesc, that.shortDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, that.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorLine, that.colorLine)) {
            return false;
        }
        // Double.compare rather than == makes NaN equal to itself and 0.0 unequal to -0.0. This
        // matches Double.hashCode below, so routes that are equal also hash alike.
        if (Double.compare(this.distance, that.distance) != 0) {
            return false;
        }
        if (Double.compare(this.price, that.price) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interval, that.interval)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workTime, that.workTime)) {
            return false;
        }
        if (this.days != that.days) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agencies, that.agencies)) {
            return false;
        }
        if (this.transportId != that.transportId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.calendars, that.calendars)) {
            return false;
        }
        if (this.gps != that.gps) {
            return false;
        }
        if (this.sch != that.sch) {
            return false;
        }
        if (this.night != that.night) {
            return false;
        }
        if (this.circle != that.circle) {
            return false;
        }
        if (this.disabled != that.disabled) {
            return false;
        }
        if (Double.compare(this.speed, that.speed) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schema, that.schema)) {
            return false;
        }
        return this.nearByFilter == that.nearByFilter;
    }

    @Override
    public int hashCode() {
        // Starts from the id and, for each later field in declaration order, multiplies by 31 and
        // adds that field's hash; overflow wraps silently. Example: with id 2 and a name hashing
        // to 5, the first step gives 2 * 31 + 5 = 67.
        int result = this.id;
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.shortDesc.hashCode();
        result = result * 31 + this.color.hashCode();
        result = result * 31 + this.colorLine.hashCode();
        // Double.hashCode is derived from the bits of the value, which agrees with the
        // Double.compare checks in equals.
        result = result * 31 + Double.hashCode(this.distance);
        result = result * 31 + Double.hashCode(this.price);
        result = result * 31 + this.interval.hashCode();
        result = result * 31 + this.workTime.hashCode();
        result = result * 31 + this.days;
        result = result * 31 + this.agencies.hashCode();
        result = result * 31 + this.transportId;
        result = result * 31 + this.calendars.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping any flag changes
        // the result.
        result = result * 31 + Boolean.hashCode(this.gps);
        result = result * 31 + Boolean.hashCode(this.sch);
        result = result * 31 + Boolean.hashCode(this.night);
        result = result * 31 + Boolean.hashCode(this.circle);
        result = result * 31 + Boolean.hashCode(this.disabled);
        result = result * 31 + Double.hashCode(this.speed);
        result = result * 31 + this.schema.hashCode();
        result = result * 31 + Boolean.hashCode(this.nearByFilter);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order, with doubles and booleans in
        // Java's default text form and strings unquoted.
        return "Route(id=" + this.id + ", name=" + this.name + ", shortDesc=" + this.shortDesc
                + ", color=" + this.color + ", colorLine=" + this.colorLine
                + ", distance=" + this.distance + ", price=" + this.price + ", interval=" + this.interval
                + ", workTime=" + this.workTime + ", days=" + this.days
                + ", agencies=" + this.agencies + ", transportId=" + this.transportId
                + ", calendars=" + this.calendars + ", gps=" + this.gps + ", sch=" + this.sch
                + ", night=" + this.night + ", circle=" + this.circle + ", disabled=" + this.disabled
                + ", speed=" + this.speed + ", schema=" + this.schema
                + ", nearByFilter=" + this.nearByFilter + ")";
    }

    /**
     * Holds the ColumnAdapters for the id, days and transportId columns, all three required
     * non-null. The other columns have no adapter here.
     */
    public static final class RouteAdapter {
        private final ColumnAdapter idAdapter;
        private final ColumnAdapter daysAdapter;
        private final ColumnAdapter transportIdAdapter;

        public RouteAdapter(
                final ColumnAdapter idAdapter,
                final ColumnAdapter daysAdapter,
                final ColumnAdapter transportIdAdapter) {
            Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
            Intrinsics.checkNotNullParameter(daysAdapter, "daysAdapter");
            Intrinsics.checkNotNullParameter(transportIdAdapter, "transportIdAdapter");
            this.idAdapter = idAdapter;
            this.daysAdapter = daysAdapter;
            this.transportIdAdapter = transportIdAdapter;
        }

        public final ColumnAdapter getIdAdapter() {
            return this.idAdapter;
        }

        public final ColumnAdapter getDaysAdapter() {
            return this.daysAdapter;
        }

        public final ColumnAdapter getTransportIdAdapter() {
            return this.transportIdAdapter;
        }
    }
}
