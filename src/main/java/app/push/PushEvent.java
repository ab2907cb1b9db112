/*
 * Events that PushHandler sends through CityManager's flow. Country has no payload and stands for
 * a city-list refresh. Alert, Message and City each carry the integer city id parsed from the
 * push. Equality depends on the type and the id, so two Alert events for the same city are equal,
 * while an Alert and a Message for that city are not.
 */
package app.push;

public interface PushEvent {
    public static final class Country implements PushEvent {
        /**
         * Single shared instance; the private constructor keeps this the only one created here.
         */
        public static final Country INSTANCE = new Country();

        private Country() {
        }

        public boolean equals(final Object object) {
            if (this == object) {
                return true;
            } else {
                // Any Country instance equals any other, whatever its identity, and hashCode
                // returns a fixed constant to match.
                return !(object instanceof Country) ? false : true;
            }
        }

        public int hashCode() {
            return -1697960670;
        }

        public String toString() {
            return "Country";
        }
    }

    /**
     * Alert for one city. equals compares only cityId, so Alert(5) equals Alert(5) but not
     * Message(5).
     */
    public static final class Alert implements PushEvent {
        private final int cityId;

        public Alert(final int cityId) {
            super();
            this.cityId = cityId;
        }

        public final int getCityId() {
            return this.cityId;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Alert)) {
                return false;
            } else {
                Alert alert = (Alert)other;
                return this.cityId == alert.cityId;
            }
        }

        public int hashCode() {
            // Hashes the int alone, which stays consistent with equals comparing only cityId.
            return Integer.hashCode(this.cityId);
        }

        public String toString() {
            return "Alert(cityId=" + this.cityId + ")";
        }
    }

    /**
     * Same shape as Alert but a distinct type, so equals rejects other event kinds that carry the
     * same id.
     */
    public static final class Message implements PushEvent {
        private final int cityId;

        public Message(final int cityId) {
            super();
            this.cityId = cityId;
        }

        public final int getCityId() {
            return this.cityId;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Message)) {
                return false;
            } else {
                Message message = (Message)other;
                return this.cityId == message.cityId;
            }
        }

        public int hashCode() {
            return Integer.hashCode(this.cityId);
        }

        public String toString() {
            return "Message(cityId=" + this.cityId + ")";
        }
    }

    /**
     * Event for update_city pushes, compared and hashed by cityId alone.
     */
    public static final class City implements PushEvent {
        private final int cityId;

        public City(final int cityId) {
            super();
            this.cityId = cityId;
        }

        public final int getCityId() {
            return this.cityId;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof City)) {
                return false;
            } else {
                City city = (City)other;
                return this.cityId == city.cityId;
            }
        }

        public int hashCode() {
            return Integer.hashCode(this.cityId);
        }

        public String toString() {
            return "City(cityId=" + this.cityId + ")";
        }
    }
}
