/*
 * Declares a trip panel contract with a settable int direction and an observable Decompose Value,
 * plus two small type families. PanelContent wraps either an arrival component or a trip state
 * holder. TripCard pairs a string resource with an optional direction. The PanelContent variants
 * keep default identity equality, whereas both TripCard variants override equals and hashCode to
 * compare by value.
 */
package app.tripcard;

import app.arrival.ArrivalContract;
import app.schedule.StateHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

/**
 * TripPanel declares the TripCard and PanelContent types.
 */
public interface TripPanel {
    void setDirection(int direction);

    Value getState();

    /**
     * Subclasses call the DefaultConstructorMarker overload with null, and the argument is
     * ignored.
     */
    abstract class PanelContent {
        private PanelContent() {}

        public PanelContent(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does not override equals, so two Arrival objects wrapping the same component are still
         * unequal.
         */
        public static final class Arrival extends PanelContent {
            private final ArrivalContract component;

            public Arrival(ArrivalContract component) {
                super(null);
                this.component = component;
            }

            public final ArrivalContract getComponent() {
                return component;
            }
        }

        public static final class Trip extends PanelContent {
            private final StateHolder component;

            public Trip(StateHolder component) {
                super(null);
                this.component = component;
            }

            public final StateHolder getComponent() {
                return component;
            }
        }
    }

    /**
     * The base keeps its own copy of the resource, but getResource is abstract, so each subclass
     * answers from its own field.
     */
    abstract class TripCard {
        private final dev.icerock.moko.resources.StringResource resource;

        private TripCard(dev.icerock.moko.resources.StringResource resource) {
            this.resource = resource;
        }

        public TripCard(dev.icerock.moko.resources.StringResource resource, DefaultConstructorMarker marker) {
            this(resource);
        }

        public abstract dev.icerock.moko.resources.StringResource getResource();

        public static final class General extends TripCard {
            private final dev.icerock.moko.resources.StringResource resource;

            /**
             * Passes the same resource to the base and also stores it here, so both fields hold
             * the same reference.
             */
            public General(dev.icerock.moko.resources.StringResource resource) {
                super(resource, null);
                this.resource = resource;
            }

            @Override
            public dev.icerock.moko.resources.StringResource getResource() {
                return resource;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof TripCard.General)) {
                    return false;
                }
                TripCard.General other = (TripCard.General) o;
                // hashCode dereferences resource, so the resource must be non-null whenever the
                // card is hashed, even though this comparison accepts null.
                if (!Intrinsics.areEqual(resource, other.resource)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return resource.hashCode();
            }

            @Override
            public String toString() {
                return "General(resource=" + resource + ")";
            }
        }

        public static final class Trip extends TripCard {
            private final int direction;
            private final dev.icerock.moko.resources.StringResource resource;

            public Trip(int direction, dev.icerock.moko.resources.StringResource resource) {
                super(resource, null);
                this.direction = direction;
                this.resource = resource;
            }

            @Override
            public dev.icerock.moko.resources.StringResource getResource() {
                return resource;
            }

            public final int getDirection() {
                return direction;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // Checking for Trip rather than TripCard means a General and a Trip with the same
                // resource are never equal.
                if (!(o instanceof TripCard.Trip)) {
                    return false;
                }
                TripCard.Trip other = (TripCard.Trip) o;
                // Direction is part of equality, so Trip(0, r) and Trip(1, r) differ even when
                // they share a resource.
                if (direction != other.direction) {
                    return false;
                }
                if (!Intrinsics.areEqual(resource, other.resource)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Folds direction in with the multiplier 31: direction 2 and a resource hash of 5
                // give 2 * 31 + 5 = 67.
                return direction * 31 + resource.hashCode();
            }

            @Override
            public String toString() {
                return "Trip(direction=" + direction + ", resource=" + resource + ")";
            }
        }
    }
}
