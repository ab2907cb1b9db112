/*
 * Declares the MVIKotlin store contract for the transit flow: the store takes Action intents,
 * exposes a LoadState and publishes plain Objects as labels. LoadState has four forms. None and
 * Progress are singletons, Error carries a message that may be null, and Success carries a trip
 * count, a price and a url. Action has a Purchase singleton and Trips, which carries a count as a
 * String. Each type has value equality, so states and actions compare by content.
 */
package app.transit.kyiv;

import kotlin.jvm.internal.Intrinsics;
import com.arkivanov.mvikotlin.core.store.Store;

public interface TransitState extends Store<TransitState.Action, TransitState.LoadState, Object> {
    interface LoadState {
        final class None implements LoadState {
            /**
             * Code elsewhere shares one instance because the constructor is private, yet equals
             * still treats any None as equal to another.
             */
            public static final None INSTANCE = new None();

            private None() {
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof None)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // A fixed constant, consistent with equals because every None is equal.
                return -1897522583;
            }

            @Override
            public String toString() {
                return "None";
            }
        }

        /**
         * Progress is built like None: one shared instance, equality by type and a fixed hash.
         */
        final class Progress implements LoadState {
            public static final Progress INSTANCE = new Progress();

            private Progress() {
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Progress)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return -1869861666;
            }

            @Override
            public String toString() {
                return "Progress";
            }
        }

        final class Error implements LoadState {
            private final String message;

            /**
             * The message is not null-checked, unlike Success's fields, so Error(null) is allowed
             * and hashes to 0.
             */
            public Error(String message) {
                this.message = message;
            }

            public final String message() {
                return message;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Error)) {
                    return false;
                }
                Error other = (Error) o;
                // Intrinsics.areEqual handles nulls, so two Errors with null messages are equal.
                if (!Intrinsics.areEqual(message, other.message)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String value = message;
                return value == null ? 0 : value.hashCode();
            }

            @Override
            public String toString() {
                return "Error(message=" + message + ")";
            }
        }

        final class Success implements LoadState {
            private final int count;
            private final String price;
            private final String url;

            public Success(int count, String price, String url) {
                // A null price or url throws here at construction, which lets hashCode call their
                // hashCode without null checks.
                Intrinsics.checkNotNullParameter(price, "price");
                Intrinsics.checkNotNullParameter(url, "url");
                this.count = count;
                this.price = price;
                this.url = url;
            }

            public final int count() {
                return count;
            }

            public final String price() {
                return price;
            }

            public final String url() {
                return url;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Success)) {
                    return false;
                }
                Success other = (Success) o;
                // The int count is compared first, then price and url by content.
                if (count != other.count) {
                    return false;
                }
                if (!Intrinsics.areEqual(price, other.price)) {
                    return false;
                }
                if (!Intrinsics.areEqual(url, other.url)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Uses the usual multiplier 31; for count 2 it yields (62 + price.hashCode()) * 31
                // + url.hashCode(), and int overflow simply wraps.
                return (count * 31 + price.hashCode()) * 31 + url.hashCode();
            }

            @Override
            public String toString() {
                return "Success(count=" + count + ", price=" + price + ", url=" + url + ")";
            }
        }
    }

    interface Action {
        final class Purchase implements Action {
            public static final Purchase INSTANCE = new Purchase();

            private Purchase() {
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Purchase)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // A fixed constant, consistent with equals because all Purchase objects are equal.
                return -838973217;
            }

            @Override
            public String toString() {
                return "Purchase";
            }
        }

        final class Trips implements Action {
            /**
             * The trip count is kept as the raw String, not parsed, so "2" and "02" make unequal
             * Trips.
             */
            private final String count;

            public Trips(String count) {
                // Rejecting null here lets hashCode call count.hashCode() directly.
                Intrinsics.checkNotNullParameter(count, "count");
                this.count = count;
            }

            public final String count() {
                return count;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Trips)) {
                    return false;
                }
                Trips other = (Trips) o;
                if (!Intrinsics.areEqual(count, other.count)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return count.hashCode();
            }

            @Override
            public String toString() {
                return "Trips(count=" + count + ")";
            }
        }
    }
}
