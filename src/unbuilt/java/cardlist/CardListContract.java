/*
 * Defines the state, events and navigation targets for a transit card list screen driven through
 * StoreHost. State is an immutable value holding the selected index, the card list and a list of
 * strings for items being updated. Changes are made by copying a State with new field values.
 * Events carry a card, a card number string or an index to act on, and Navigation has two
 * data-free singleton targets. Every type here compares by value, so equal instances also hash
 * alike.
 */
package cardlist;

import app.data.TransitCard;

import app.state.StoreHost;

import collections.CollectionUtils;

import java.util.List;

import runtime.DefaultConstructorMarker;
import runtime.Intrinsics;

/**
 * State and Event are StoreHost's type arguments; Navigation stays outside that signature.
 */
public interface CardListContract extends StoreHost<CardListContract.State, CardListContract.Event> {

    /**
     * Fields are final and set only in the constructor, but the lists are stored as passed rather
     * than copied, so the caller must not mutate them afterwards.
     */
    final class State {

        /**
         * Meant as an index into items; the defaulting constructor uses 0, and nothing here checks
         * it against the list size.
         */
        private final int selectIndex;

        private final List<TransitCard> items;

        private final List<String> updatingItems;

        /**
         * Both lists must be non-null; a null list throws from the check before any field is
         * assigned.
         */
        public State(int selectIndex, List<TransitCard> items, List<String> updatingItems) {
            Intrinsics.checkNotNullParameter(items, "items");
            Intrinsics.checkNotNullParameter(updatingItems, "updatingItems");
            this.selectIndex = selectIndex;
            this.items = items;
            this.updatingItems = updatingItems;
        }

        // Each set bit in mask keeps this state's value for the matching argument.
        public static State copy$default(State state, int selectIndex, List items, List updatingItems, int mask, Object marker) {
            // Example: mask 5 (bits 1 and 4) keeps selectIndex and updatingItems from the state
            // and takes the passed items, which replaces only the card list.
            if ((mask & 1) != 0) {
                selectIndex = state.selectIndex;
            }
            if ((mask & 2) != 0) {
                items = state.items;
            }
            if ((mask & 4) != 0) {
                updatingItems = state.updatingItems;
            }
            // Delegating to copy keeps its null checks on whichever lists were chosen.
            return state.copy(selectIndex, items, updatingItems);
        }

        /**
         * Builds a new State and leaves the receiver unchanged.
         */
        public final State copy(int selectIndex, List<TransitCard> items, List<String> updatingItems) {
            Intrinsics.checkNotNullParameter(items, "items");
            Intrinsics.checkNotNullParameter(updatingItems, "updatingItems");
            return new State(selectIndex, items, updatingItems);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof State)) {
                return false;
            }
            State state = (State) obj;
            // Lists compare element by element in order, so two states with equal contents are
            // equal even when the list objects differ.
            return this.selectIndex == state.selectIndex && Intrinsics.areEqual(this.items, state.items) && Intrinsics.areEqual(this.updatingItems, state.updatingItems);
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public final List<TransitCard> getItems() {
            return this.items;
        }

        public final int getSelectIndex() {
            return this.selectIndex;
        }

        public final List<String> getUpdatingItems() {
            return this.updatingItems;
        }

        public int hashCode() {
            // Uses the same fields as equals, combined with multiplier 31: index 1 with two empty
            // lists gives (1*31+1)*31+1 = 993, since an empty list hashes to 1.
            return (((Integer.hashCode(this.selectIndex) * 31) + this.items.hashCode()) * 31) + this.updatingItems.hashCode();
        }

        public String toString() {
            return "State(selectIndex=" + this.selectIndex + ", items=" + this.items + ", updatingItems=" + this.updatingItems + ")";
        }

        // Each set bit in mask uses the default value for the matching argument.
        public State(int selectIndex, List items, List updatingItems, int mask, DefaultConstructorMarker marker) {
            // Example: mask 6 with index 2 gives State(2, empty, empty); bits 1, 2 and 4 map to
            // selectIndex, items and updatingItems in that order.
            this((mask & 1) != 0 ? 0 : selectIndex, (mask & 2) != 0 ? CollectionUtils.emptyList() : items, (mask & 4) != 0 ? CollectionUtils.emptyList() : updatingItems);
        }
    }

    /**
     * Actions sent to the store; each is an immutable value whose equals and hashCode cover all of
     * its fields.
     */
    public interface Event {

        /**
         * Carries a whole card object, unlike the other card events, which refer to a card by its
         * number string.
         */
        final class Insert implements Event {

            private final TransitCard card;

            public Insert(TransitCard card) {
                Intrinsics.checkNotNullParameter(card, "card");
                this.card = card;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Insert)) {
                    return false;
                }
                return Intrinsics.areEqual(this.card, ((Insert) obj).card);
            }

            public final TransitCard getCard() {
                return this.card;
            }

            public int hashCode() {
                return this.card.hashCode();
            }

            public String toString() {
                return "Insert(card=" + this.card + ")";
            }
        }

        /**
         * Identifies the card to remove by number alone; two Remove events with the same number
         * are equal.
         */
        final class Remove implements Event {

            private final String number;

            public Remove(String number) {
                Intrinsics.checkNotNullParameter(number, "number");
                this.number = number;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Remove)) {
                    return false;
                }
                return Intrinsics.areEqual(this.number, ((Remove) obj).number);
            }

            public final String getNumber() {
                return this.number;
            }

            public int hashCode() {
                return this.number.hashCode();
            }

            public String toString() {
                return "Remove(number=" + this.number + ")";
            }
        }

        /**
         * The constructor takes number before name, though the fields are declared name first;
         * callers must pass them in constructor order.
         */
        final class Rename implements Event {

            private final String name;

            private final String number;

            public Rename(String number, String name) {
                Intrinsics.checkNotNullParameter(number, "number");
                Intrinsics.checkNotNullParameter(name, "name");
                this.number = number;
                this.name = name;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Rename)) {
                    return false;
                }
                Rename rename = (Rename) obj;
                return Intrinsics.areEqual(this.number, rename.number) && Intrinsics.areEqual(this.name, rename.name);
            }

            public final String getName() {
                return this.name;
            }

            public final String getNumber() {
                return this.number;
            }

            public int hashCode() {
                // Hashes number then name, matching the order equals compares them in.
                return (this.number.hashCode() * 31) + this.name.hashCode();
            }

            public String toString() {
                return "Rename(number=" + this.number + ", name=" + this.name + ")";
            }
        }

        /**
         * Holds a raw position; nothing here ties it to the current list size.
         */
        final class Select implements Event {
            private final int index;

            public Select(int index) {
                this.index = index;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof Select) && this.index == ((Select) obj).index;
            }

            public final int getIndex() {
                return this.index;
            }

            public int hashCode() {
                return Integer.hashCode(this.index);
            }

            public String toString() {
                return "Select(index=" + this.index + ")";
            }
        }

        /**
         * Names the card to update by number; the same number always yields equal events.
         */
        final class Update implements Event {

            private final String number;

            public Update(String number) {
                Intrinsics.checkNotNullParameter(number, "number");
                this.number = number;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Update)) {
                    return false;
                }
                return Intrinsics.areEqual(this.number, ((Update) obj).number);
            }

            public final String getNumber() {
                return this.number;
            }

            public int hashCode() {
                return this.number.hashCode();
            }

            public String toString() {
                return "Update(number=" + this.number + ")";
            }
        }
    }

    /**
     * Navigation targets that carry no data; each class has one shared instance.
     */
    public interface Navigation {

        final class OpenInsert implements Navigation {

            /**
             * The private constructor leaves this as the only instance, so identity and equals
             * agree in practice.
             */
            public static final OpenInsert INSTANCE = new OpenInsert();

            private OpenInsert() {
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof OpenInsert;
            }

            public int hashCode() {
                // A fixed hash is enough, because every OpenInsert equals every other.
                return -1947868543;
            }

            public String toString() {
                return "OpenInsert";
            }
        }

        final class OpenList implements Navigation {

            public static final OpenList INSTANCE = new OpenList();

            private OpenList() {
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof OpenList;
            }

            public int hashCode() {
                // Same fixed-hash pattern as OpenInsert, with its own constant.
                return 2071798374;
            }

            public String toString() {
                return "OpenList";
            }
        }
    }
}
