/*
 * Closed set of outcomes that the splash store emits as its labels: a chosen city with its
 * configs, onboarding with a notification flag, or one of two stateless destinations held as
 * single instances. The two data-carrying variants compare by value, and the stateless ones
 * compare by type.
 */
package app.di3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface Selection {
    /**
     * Equality and hash depend on both cityId and configs, so two selections for one city with
     * different config lists are distinct.
     */
    public static final class CitySelection implements Selection {
        private final int cityId;
        private final List configs;

        public CitySelection(int cityId, List configs) {
            this.cityId = cityId;
            this.configs = configs;
        }

        public final int getCityId() {
            return this.cityId;
        }

        public final List getConfigs() {
            return this.configs;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CitySelection)) {
                return false;
            }
            CitySelection that = (CitySelection)other;
            if (this.cityId != that.cityId) {
                return false;
            }
            // Intrinsics.areEqual treats two null lists as equal and otherwise defers to
            // List.equals, which compares the elements in order.
            return Intrinsics.areEqual(this.configs, that.configs);
        }

        public int hashCode() {
            // Example: cityId 3 with null configs hashes to 3 * 31 + 0 = 93. Equal objects always
            // hash alike because both parts match.
            return Integer.hashCode(this.cityId) * 31 + (this.configs == null ? 0 : this.configs.hashCode());
        }

        public String toString() {
            return "City(cityId=" + this.cityId + ", configs=" + this.configs + ")";
        }
    }

    public static final class OnBoardingSelection implements Selection {
        private final boolean notification;

        public OnBoardingSelection(boolean notification) {
            this.notification = notification;
        }

        public final boolean getNotification() {
            return this.notification;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnBoardingSelection)) {
                return false;
            }
            OnBoardingSelection that = (OnBoardingSelection)other;
            return this.notification == that.notification;
        }

        public int hashCode() {
            // Boolean.hashCode yields one of two fixed values, so this variant has only two
            // distinct hashes.
            return Boolean.hashCode(this.notification);
        }

        public String toString() {
            return "OnBoarding(notification=" + this.notification + ")";
        }
    }

    public static final class PredictSelection implements Selection {
        /**
         * The private constructor leaves this field as the only instance, so callers can compare
         * with == as well as with equals.
         */
        public static final PredictSelection instance = new PredictSelection();

        private PredictSelection() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Every object of this class is equal, which matches the single-instance design.
            if (!(other instanceof PredictSelection)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // A fixed hash keeps hashing consistent with equals, which treats all instances alike.
            return 1287237824;
        }

        public String toString() {
            return "Predict";
        }
    }

    /**
     * Same single-instance pattern as PredictSelection, with its own fixed hash and name.
     */
    public static final class ChooseSelection implements Selection {
        public static final ChooseSelection instance = new ChooseSelection();

        private ChooseSelection() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChooseSelection)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1447960240;
        }

        public String toString() {
            return "Choose";
        }
    }
}
