/*
 * Declares the types for an MVIKotlin store that takes paging commands and keeps loaded pages,
 * with Object as its label type. The state maps integer keys to a per-page outcome. An outcome is
 * either the shared Error or a Success carrying a last-page flag and a list of transactions.
 * Transactions are a sealed pair, Buy and Spend, that share time, units and amount. Every type
 * here has no setters and compares by content; State changes only by building a new one through
 * withPages.
 */
package app.paging;

import com.arkivanov.mvikotlin.core.store.Store;

import kotlinx.datetime.Instant;

import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Store's type parameters are intent, state and label in that order, so callers send PagingCommand
 * values and observe State.
 */
public interface PagingContract extends Store<PagingContract.PagingCommand, PagingContract.State, Object> {

    public static final class State {

        public final Map<Integer, PagingOutcome> getPages() {
            return pages;
        }

        public State(Map<Integer, PagingOutcome> pages) {
            Intrinsics.checkNotNullParameter(pages, "pages");
            this.pages = pages;
        }

        // Uses an empty map when the default-argument mask asks for it
        public State(Map<Integer, PagingOutcome> pages, int i, DefaultConstructorMarker marker) {
            // With mask 1 the pages argument is ignored even if non-null; with mask 0 it is used
            // and must be non-null.
            this((i & 1) != 0 ? MapsKt.emptyMap() : pages);
        }

        public final State withPages(Map<Integer, PagingOutcome> pages) {
            Intrinsics.checkNotNullParameter(pages, "pages");
            // The new State holds exactly the given map, not a merge with the current pages, and
            // this State is left unchanged.
            return new State(pages);
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof State)) return false;
            State state = (State) other;
            // Map equality compares entries, so states built from different map classes with the
            // same entries are equal, and hashCode agrees.
            if (!Intrinsics.areEqual(this.pages, state.pages))
                return false;
            return true;
        }

        public int hashCode() {
            return this.pages.hashCode();
        }

        public String toString() {
            return "State(pages=" + this.pages + ")";
        }

        private final Map<Integer, PagingOutcome> pages;
    }

    public interface PagingCommand {

        /**
         * Stateless command with a private constructor, so instance is the only NextPage; equals
         * matches on type alone.
         */
        public static final class NextPage implements PagingCommand {

            public String toString() {
                return "NextPage";
            }

            public int hashCode() {
                // A fixed value keeps hashing consistent with type-only equality.
                return -1187151284;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof NextPage)) return false;
                return true;
            }

            private NextPage() {
                super();
            }

            public static final NextPage instance = new NextPage();
        }
    }

    public interface PagingOutcome {

        /**
         * Failed outcome with no detail; like NextPage it is one shared instance that is compared
         * by type.
         */
        public static final class Error implements PagingOutcome {

            public String toString() {
                return "Error";
            }

            public int hashCode() {
                return 1437649873;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Error)) return false;
                return true;
            }

            private Error() {
                super();
            }

            public static final Error instance = new Error();
        }

        /**
         * isLast flags the final page and items holds its transactions; items must be non-null but
         * may be empty.
         */
        public static final class Success implements PagingOutcome {

            public final boolean isLast() {
                return isLast;
            }

            public final List<Transaction> getItems() {
                return items;
            }

            public Success(boolean isLast, List<Transaction> items) {
                Intrinsics.checkNotNullParameter(items, "items");
                this.isLast = isLast;
                this.items = items;
            }

            public String toString() {
                return "Success(isLast=" + this.isLast + ", items=" + this.items + ")";
            }

            public int hashCode() {
                // Example: isLast true (Boolean hash 1231) with an empty list (hash 1) gives 1231
                // * 31 + 1 = 38162.
                int result = Boolean.hashCode(this.isLast);
                return result * 31 + this.items.hashCode();
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Success)) return false;
                Success success = (Success) other;
                if (this.isLast != success.isLast) return false;
                if (!Intrinsics.areEqual(this.items, success.items))
                    return false;
                return true;
            }

            private final boolean isLast;
            private final List<Transaction> items;
        }
    }

    /**
     * Sealed, so Buy and Spend are the only subclasses; both implement the time and amount
     * getters, and only Buy exposes units.
     */
    public static abstract sealed class Transaction permits Transaction.Buy, Transaction.Spend {

        public abstract String getAmount();

        public abstract Instant getTime();

        /**
         * Keeps the values in the base's private fields, which no getter here reads; each subclass
         * answers the getters from its own fields.
         */
        private Transaction(Instant time, int units, String amount) {
            this.time = time;
            this.units = units;
            this.amount = amount;
        }

        /**
         * The marker argument is ignored; both subclasses call this with null.
         */
        public Transaction(Instant time, int units, String amount, DefaultConstructorMarker marker) {
            this(time, units, amount);
        }

        private final Instant time;
        private final int units;
        private final String amount;

        public static final class Buy extends Transaction {

            public Instant getTime() {
                return time;
            }

            public int getUnits() {
                return units;
            }

            public String getAmount() {
                return amount;
            }

            /**
             * time and amount are checked non-null; orderId may be null, and equals and hashCode
             * accept a null orderId.
             */
            public Buy(Instant time, int units, String amount, String orderId) {
                super(time, units, amount, (DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(time, "time");
                Intrinsics.checkNotNullParameter(amount, "amount");

                this.time = time;
                this.units = units;
                this.amount = amount;
                this.orderId = orderId;
            }

            public String toString() {
                return "Buy(time=" + this.time + ", units=" + this.units + ", amount=" + this.amount + ", orderId=" + this.orderId + ")";
            }

            public int hashCode() {
                // Fields fold in order as result * 31 + next, wrapping on int overflow; a null
                // orderId adds 0.
                int result = this.time.hashCode();
                result = result * 31 + this.units;
                result = result * 31 + this.amount.hashCode();
                return result * 31 + (this.orderId == null ? 0 : this.orderId.hashCode());
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                // A Spend never equals a Buy, even with the same time, units and amount, because
                // the type check comes first.
                if (!(other instanceof Buy)) return false;
                Buy buy = (Buy) other;
                if (!Intrinsics.areEqual(this.time, buy.time))
                    return false;
                if (this.units != buy.units) return false;
                if (!Intrinsics.areEqual(this.amount, buy.amount))
                    return false;
                if (!Intrinsics.areEqual(this.orderId, buy.orderId))
                    return false;
                return true;
            }

            private final Instant time;
            private final int units;
            private final String amount;
            private final String orderId;
        }

        /**
         * Adds optional route, stop and direction texts. It stores units but has no getter for it,
         * so units shows only in equals, hashCode and toString.
         */
        public static final class Spend extends Transaction {

            public Instant getTime() {
                return time;
            }

            public String getAmount() {
                return amount;
            }

            public final String getRoute() {
                return route;
            }

            public final String getStop() {
                return stop;
            }

            public final String getDirection() {
                return direction;
            }

            /**
             * Only time and amount are checked; route, stop and direction may each be null.
             */
            public Spend(Instant time, int units, String amount, String route, String stop, String direction) {
                super(time, units, amount, (DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(time, "time");
                Intrinsics.checkNotNullParameter(amount, "amount");

                this.time = time;
                this.units = units;
                this.amount = amount;
                this.route = route;
                this.stop = stop;
                this.direction = direction;
            }

            public String toString() {
                return "Spend(time=" + this.time + ", units=" + this.units + ", amount=" + this.amount + ", route=" + this.route + ", stop=" + this.stop + ", direction=" + this.direction + ")";
            }

            public int hashCode() {
                int result = this.time.hashCode();
                result = result * 31 + this.units;
                result = result * 31 + this.amount.hashCode();
                // Each null text adds 0, so with all three null the result is the first three
                // fields' combination times 29791 (31 cubed), wrapped to int.
                result = result * 31 + (this.route == null ? 0 : this.route.hashCode());
                result = result * 31 + (this.stop == null ? 0 : this.stop.hashCode());
                return result * 31 + (this.direction == null ? 0 : this.direction.hashCode());
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Spend)) return false;
                Spend spend = (Spend) other;
                if (!Intrinsics.areEqual(this.time, spend.time))
                    return false;
                if (this.units != spend.units) return false;
                if (!Intrinsics.areEqual(this.amount, spend.amount))
                    return false;
                if (!Intrinsics.areEqual(this.route, spend.route))
                    return false;
                if (!Intrinsics.areEqual(this.stop, spend.stop))
                    return false;
                if (!Intrinsics.areEqual(this.direction, spend.direction))
                    return false;
                return true;
            }

            private final Instant time;
            private final int units;
            private final String amount;
            private final String route;
            private final String stop;
            private final String direction;
        }
    }
}
