/*
 * Defines the contract for a screen that shows arrivals at a stop. An implementation publishes its
 * state through a Decompose Value, reports a stop id, and accepts a new stop through selectStop.
 * The nested types are immutable value holders: ListState wraps a list, and Item joins a stop id,
 * a Line, an optional Vehicle, a name and an optional Arrival, which is either a Remote or a
 * Schedule. Every holder compares and hashes field by field, so two instances built from equal
 * values are interchangeable as state.
 */
package app.arrival;

import kotlin.collections.CollectionsKt;

import dev.icerock.moko.resources.ImageResource;

import app.content.Icon;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface ArrivalContract {

    /**
     * Immutable wrapper around a list; its equality is exactly the list's equality, so a state
     * rebuilt from an equal list compares equal to the old one.
     */
    public static final class ListState {
        private final java.util.List items;
        /**
         * A null list fails the not-null check here; the masked constructor is the way to get an
         * empty list without building one.
         */
        public ListState(java.util.List items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        // Default-argument constructor: bit 0 of the mask substitutes an empty list.
        public ListState(java.util.List items, int mask, DefaultConstructorMarker marker) {
            // For example, mask 1 with a null list stores an empty list and passes the check,
            // while mask 0 forwards the given list unchanged; bits above bit 0 are ignored.
            this((mask & 1) != 0 ? CollectionsKt.emptyList() : items);
        }

        public final java.util.List getItems() {
            return this.items;
        }

        public String toString() {
            return "State(items=" + this.items + ")";
        }

        /**
         * Returns the list's own hash, which keeps hashCode consistent with equals because equals
         * compares the lists and nothing else.
         */
        public int hashCode() {
            return this.items.hashCode();
        }

        public boolean equals(Object other) {
            // Identity short-circuits first; otherwise the other object must be a ListState whose
            // list is equal element by element in order, compared null-safely.
            if (this != other) {
                if (other instanceof ArrivalContract.ListState) {
                    if (Intrinsics.areEqual(this.items, ((ArrivalContract.ListState) other).items)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Immutable description of an item's line graphic: an optional image plus three independent
     * flags, none of which is checked or derived from another.
     */
    public static final class Line {
        private final ImageResource image;
        private final boolean active;
        private final boolean top;
        private final boolean bottom;
        /**
         * No argument is checked, so the image may be null.
         */
        public Line(ImageResource image, boolean active, boolean top, boolean bottom) {
            super();
            this.image = image;
            this.active = active;
            this.top = top;
            this.bottom = bottom;
        }


        /**
         * Reports the active flag; there is no separate back field.
         */
        public final boolean isBack() {
            return this.active;
        }

        /**
         * Reports the top flag, just as isRightDividerVisible reports bottom.
         */
        public final boolean isLeftDividerVisible() {
            return this.top;
        }

        public final boolean isRightDividerVisible() {
            return this.bottom;
        }

        public String toString() {
            return "Line(image=" + this.image + ", active=" + this.active + ", top=" + this.top + ", bottom=" + this.bottom + ")";
        }

        /**
         * A null image contributes 0 and each flag contributes Boolean.hashCode, 1231 for true and
         * 1237 for false; with a null image, active true and top and bottom false, the result is
         * (1231*31+1237)*31+1237 = 1222575.
         */
        public int hashCode() {
            return (((this.image == null ? 0 : this.image.hashCode()) * 31 + Boolean.hashCode(this.active)) * 31 + Boolean.hashCode(this.top)) * 31 + Boolean.hashCode(this.bottom);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ArrivalContract.Line) {
                    if (Intrinsics.areEqual(this.image, ((ArrivalContract.Line) other).image)) {
                        if (this.active == ((ArrivalContract.Line) other).active) {
                            if (this.top == ((ArrivalContract.Line) other).top) {
                                if (this.bottom == ((ArrivalContract.Line) other).bottom) {
                                    return true;
                                }
                            }
                        }
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Returns the image field, which can be null.
         */
        public final ImageResource getIcon() {
            return this.image;
        }
    }

    /**
     * Immutable vehicle description with a required Icon, an optional number and a flag; equality
     * and hash cover all three fields.
     */
    public static final class Vehicle {
        private final Icon icon;
        private final String number;
        private final boolean handicapped;
        public Vehicle(Icon icon, String number, boolean handicapped) {
            Intrinsics.checkNotNullParameter(icon, "icon");
            this.icon = icon;
            this.number = number;
            this.handicapped = handicapped;
        }


        /**
         * Returns the icon field itself, not a color derived from it.
         */
        public final Icon getTintColor() {
            return this.icon;
        }

        /**
         * Returns the number, which may be null.
         */
        public final String getCaption() {
            return this.number;
        }

        public final boolean isStartIconVisible() {
            return this.handicapped;
        }

        public String toString() {
            return "Vehicle(icon=" + this.icon + ", number=" + this.number + ", handicapped=" + this.handicapped + ")";
        }

        public int hashCode() {
            // A null number contributes 0, so a vehicle without a number still hashes; icon is
            // never null here because the constructor checks it.
            return (this.icon.hashCode() * 31 + (this.number == null ? 0 : this.number.hashCode())) * 31 + Boolean.hashCode(this.handicapped);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ArrivalContract.Vehicle) {
                    if (Intrinsics.areEqual(this.icon, ((ArrivalContract.Vehicle) other).icon)) {
                        if (Intrinsics.areEqual(this.number, ((ArrivalContract.Vehicle) other).number)) {
                            if (this.handicapped == ((ArrivalContract.Vehicle) other).handicapped) {
                                return true;
                            }
                        }
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Receives a stop id as an int, the same type as Item.getId, so an item's id can be passed
     * straight through.
     */
    void selectStop(int id);

    /**
     * Declared with a raw Value, so the type of the state it carries is not checked at compile
     * time.
     */
    Value getState();

    int getStopId();

    /**
     * Immutable row of the arrival list, combining a stop id, a required Line and name, and an
     * optional Vehicle and Arrival.
     */
    public static final class Item {
        private final int stopId;
        private final ArrivalContract.Line line;
        private final ArrivalContract.Vehicle vehicle;
        private final String name;

        private final ArrivalContract.Arrival arrival;
        public Item(int stopId, ArrivalContract.Line line, ArrivalContract.Vehicle vehicle, String name, ArrivalContract.Arrival arrival) {
            // Only line and name are checked; vehicle and arrival may be null, so a row without an
            // Arrival is still valid.
            Intrinsics.checkNotNullParameter(line, "line");
            Intrinsics.checkNotNullParameter(name, "name");
            this.stopId = stopId;
            this.line = line;
            this.vehicle = vehicle;
            this.name = name;
            this.arrival = arrival;
        }



        public final ArrivalContract.Line getLine() {
            return this.line;
        }

        public final ArrivalContract.Vehicle getVehicle() {
            return this.vehicle;
        }

        public final String getTitle() {
            return this.name;
        }

        public final ArrivalContract.Arrival getArrival() {
            return this.arrival;
        }

        /**
         * Returns stopId, even though the accessor is named getId.
         */
        public final int getId() {
            return this.stopId;
        }

        public String toString() {
            return "Item(stopId=" + this.stopId + ", line=" + this.line + ", vehicle=" + this.vehicle + ", name=" + this.name + ", arrival=" + this.arrival + ")";
        }

        public int hashCode() {
            // Builds the hash as a running base-31 sum in field order, letting int overflow wrap;
            // a null vehicle or arrival adds 0 at its step.
            int result = (this.stopId * 31 + this.line.hashCode()) * 31;
            int vehicleHash = this.vehicle == null ? 0 : this.vehicle.hashCode();
            result = ((result + vehicleHash) * 31 + this.name.hashCode()) * 31;
            int arrivalHash = this.arrival != null ? this.arrival.hashCode() : 0;

            return result + arrivalHash;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ArrivalContract.Item) {
                    // Compares the int stopId first, then line, vehicle, name and arrival with
                    // null-safe equality, stopping at the first mismatch.
                    if (this.stopId == ((ArrivalContract.Item) other).stopId) {
                        if (Intrinsics.areEqual(this.line, ((ArrivalContract.Item) other).line)) {
                            if (Intrinsics.areEqual(this.vehicle, ((ArrivalContract.Item) other).vehicle)) {
                                if (Intrinsics.areEqual(this.name, ((ArrivalContract.Item) other).name)) {
                                    if (Intrinsics.areEqual(this.arrival, ((ArrivalContract.Item) other).arrival)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Base for an item's arrival time: its no-argument constructor is private, and the two nested
     * subclasses reach it through the marker constructor.
     */
    public abstract static class Arrival {
        private Arrival() {
        }

        /**
         * The marker is never read; Remote and Schedule pass null.
         */
        public Arrival(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Arrival built from a time text and two flags, the second of which is indicator.
         */
        public static final class Remote extends ArrivalContract.Arrival {
            private final String time;
            private final boolean timeUnit;
            private final boolean indicator;
            /**
             * Only time is checked; a null time fails the not-null check.
             */
            public Remote(String time, boolean timeUnit, boolean indicator) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(time, "time");
                this.time = time;
                this.timeUnit = timeUnit;
                this.indicator = indicator;
            }

            public final String getTime() {
                return this.time;
            }

            public final boolean isTimeUnit() {
                return this.timeUnit;
            }

            public final boolean isIndicator() {
                return this.indicator;
            }

            public String toString() {
                return "Remote(time=" + this.time + ", timeUnit=" + this.timeUnit + ", indicator=" + this.indicator + ")";
            }

            /**
             * Uses the same formula as Schedule.hashCode, so a Remote and a Schedule with equal
             * fields hash alike, yet equals below keeps them apart.
             */
            public int hashCode() {
                return (this.time.hashCode() * 31 + Boolean.hashCode(this.timeUnit)) * 31 + Boolean.hashCode(this.indicator);
            }

            public boolean equals(Object other) {
                if (this != other) {
                    // Only another Remote can match; a Schedule with the same time and flags is
                    // never equal.
                    if (other instanceof Remote) {
                        if (Intrinsics.areEqual(this.time, ((Remote) other).time)) {
                            if (this.timeUnit == ((Remote) other).timeUnit) {
                                if (this.indicator == ((Remote) other).indicator) {
                                    return true;
                                }
                            }
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Arrival built from a time text and two flags, with tomorrow in place of Remote's
         * indicator.
         */
        public static final class Schedule extends ArrivalContract.Arrival {
            private final String time;
            private final boolean timeUnit;
            private final boolean tomorrow;
            public Schedule(String time, boolean timeUnit, boolean tomorrow) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(time, "time");
                this.time = time;
                this.timeUnit = timeUnit;
                this.tomorrow = tomorrow;
            }


            public final String getTime() {
                return this.time;
            }

            public final boolean isTimeUnit() {
                return this.timeUnit;
            }

            public final boolean isTomorrow() {
                return this.tomorrow;
            }

            public String toString() {
                return "Schedule(time=" + this.time + ", timeUnit=" + this.timeUnit + ", tomorrow=" + this.tomorrow + ")";
            }

            public int hashCode() {
                return (this.time.hashCode() * 31 + Boolean.hashCode(this.timeUnit)) * 31 + Boolean.hashCode(this.tomorrow);
            }

            public boolean equals(Object other) {
                if (this != other) {
                    // Matches only another Schedule, mirroring Remote.equals.
                    if (other instanceof Schedule) {
                        if (Intrinsics.areEqual(this.time, ((Schedule) other).time)) {
                            if (this.timeUnit == ((Schedule) other).timeUnit) {
                                if (this.tomorrow == ((Schedule) other).tomorrow) {
                                    return true;
                                }
                            }
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
