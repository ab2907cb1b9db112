/*
 * Tags a marker with the map object it represents: Stop carries a stop id and Vehicle carries a
 * route id. Both are immutable value types whose equality and hash come only from that single int,
 * so they can serve as hash keys and be compared across updates.
 */
package app.mapmarker;

public interface MarkerEvent {
    final class Stop implements MarkerEvent {
        private final int stopId;

        public Stop(int stopId) {
            this.stopId = stopId;
        }

        public final int getStopId() {
            return stopId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MarkerEvent.Stop)) {
                return false;
            }
            MarkerEvent.Stop other = (MarkerEvent.Stop) o;
            return stopId == other.stopId;
        }

        @Override
        public int hashCode() {
            // The hash is the id itself, so Stop(7) and Vehicle(7) both hash to 7 but stay unequal
            // because equals also checks the class.
            return stopId;
        }

        @Override
        public String toString() {
            return "Stop(stopId=" + stopId + ")";
        }
    }

    final class Vehicle implements MarkerEvent {
        private final int routeId;

        public Vehicle(int routeId) {
            this.routeId = routeId;
        }

        public final int getRouteId() {
            return routeId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MarkerEvent.Vehicle)) {
                return false;
            }
            MarkerEvent.Vehicle other = (MarkerEvent.Vehicle) o;
            return routeId == other.routeId;
        }

        @Override
        public int hashCode() {
            return routeId;
        }

        @Override
        public String toString() {
            return "Vehicle(routeId=" + routeId + ")";
        }
    }
}
