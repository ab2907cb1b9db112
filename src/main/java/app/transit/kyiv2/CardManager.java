/*
 * Defines an MVIKotlin store contract for a list of transit cards. Command objects go in as
 * intents, State is the snapshot the store publishes, and Action objects are the labels it emits.
 * State holds the selected position, the cards and a list of number strings, and it changes only
 * by building a new instance through copy or a constructor. Commands other than Insert name a card
 * by a number string, not by its position or object.
 */
package app.transit.kyiv2;

import app.data.TransitCard;

import com.arkivanov.mvikotlin.core.store.Store;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public interface CardManager extends Store<CardManager.Command, CardManager.State, CardManager.Action> {

    /**
     * Immutable snapshot whose equals and hashCode cover all three fields, so a State rebuilt with
     * equal contents compares equal to the previous one.
     */
    final class State {
        private final int selectIndex;
        /**
         * Raw List that getItems returns as List<TransitCard> without any check, so only
         * TransitCard elements may be put in it.
         */
        private final List items;
        /**
         * Number strings that getUpdatingItems returns as List<String>, likewise without a check.
         */
        private final List updatingItems;

        /**
         * Keeps the given lists by reference without copying them, so a caller that later changes
         * a passed list also changes this State.
         */
        public State(int selectIndex, List items, List updatingItems) {
            this.selectIndex = selectIndex;
            this.items = items;
            this.updatingItems = updatingItems;
        }

        /**
         * Starting state with no cards, so selectIndex 0 points at nothing until a card exists.
         */
        public State() {
            this(0, Collections.emptyList(), Collections.emptyList());
        }

        /**
         * Takes no defaults: to change one field, pass the current values of the other two from
         * the getters.
         */
        public final State copy(int selectIndex, List items, List updatingItems) {
            return new State(selectIndex, items, updatingItems);
        }

        public final List<TransitCard> getItems() {
            return items;
        }

        public final int getSelectIndex() {
            return selectIndex;
        }

        public final List<String> getUpdatingItems() {
            return updatingItems;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof State)) {
                return false;
            }
            State other = (State) o;
            // Lists compare element by element through List.equals, so States holding equal cards
            // in the same order match even when the list objects differ.
            return selectIndex == other.selectIndex
                    && Objects.equals(items, other.items)
                    && Objects.equals(updatingItems, other.updatingItems);
        }

        @Override
        public int hashCode() {
            // Mixes the fields with multiplier 31. For example, selectIndex 2 with two empty lists
            // gives (2*31+1)*31+1 = 1954, because an empty list hashes to 1. Both lists must be
            // non-null here, even though equals accepts null.
            return (selectIndex * 31 + items.hashCode()) * 31 + updatingItems.hashCode();
        }

        @Override
        public String toString() {
            return "State(selectIndex=" + selectIndex + ", items=" + items + ", updatingItems=" + updatingItems + ")";
        }
    }

    /**
     * Singletons with no fields that the store emits; equality goes by type alone, so each one
     * behaves like a constant.
     */
    interface Action {
        final class OpenList implements Action {
            public static final OpenList INSTANCE = new OpenList();

            private OpenList() {}

            @Override
            public boolean equals(Object o) {
                return this == o || o instanceof OpenList;
            }

            @Override
            public int hashCode() {
                // A fixed value keeps the hash consistent with equality by type alone.
                return 478458796;
            }

            @Override
            public String toString() {
                return "OpenList";
            }
        }

        final class OpenInsert implements Action {
            public static final OpenInsert INSTANCE = new OpenInsert();

            private OpenInsert() {}

            @Override
            public boolean equals(Object o) {
                return this == o || o instanceof OpenInsert;
            }

            @Override
            public int hashCode() {
                return 156121671;
            }

            @Override
            public String toString() {
                return "OpenInsert";
            }
        }
    }

    /**
     * Inputs to the store, each a small value object whose equals and hashCode are built from its
     * fields.
     */
    interface Command {
        final class Select implements Command {
            /**
             * Position in the State items; nothing here checks it against the list size or rejects
             * negatives.
             */
            private final int index;

            public Select(int index) {
                this.index = index;
            }

            public final int getIndex() {
                return index;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Select)) {
                    return false;
                }
                return index == ((Select) o).index;
            }

            @Override
            public int hashCode() {
                // The hash is the index itself, so Select(3) hashes to 3.
                return index;
            }

            @Override
            public String toString() {
                return "Select(index=" + index + ")";
            }
        }

        final class Insert implements Command {
            private final TransitCard card;

            public Insert(TransitCard card) {
                this.card = card;
            }

            public final TransitCard getCard() {
                return card;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Insert)) {
                    return false;
                }
                return Objects.equals(card, ((Insert) o).card);
            }

            @Override
            public int hashCode() {
                // Calls card.hashCode directly, so an Insert with a null card cannot be hashed.
                return card.hashCode();
            }

            @Override
            public String toString() {
                return "Insert(card=" + card + ")";
            }
        }

        final class Remove implements Command {
            /**
             * Number string of the card to drop.
             */
            private final String number;

            public Remove(String number) {
                this.number = number;
            }

            public final String getNumber() {
                return number;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Remove)) {
                    return false;
                }
                return Objects.equals(number, ((Remove) o).number);
            }

            @Override
            public int hashCode() {
                return number.hashCode();
            }

            @Override
            public String toString() {
                return "Remove(number=" + number + ")";
            }
        }

        /**
         * Pairs a card number with the new name for that card.
         */
        final class Rename implements Command {
            private final String number;
            private final String name;

            public Rename(String number, String name) {
                this.number = number;
                this.name = name;
            }

            public final String getName() {
                return name;
            }

            public final String getNumber() {
                return number;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Rename)) {
                    return false;
                }
                Rename other = (Rename) o;
                return Objects.equals(number, other.number) && Objects.equals(name, other.name);
            }

            @Override
            public int hashCode() {
                // Number hash times 31 plus name hash. For example, number "a" and name "b" give
                // 97*31+98 = 3105. Both strings must be non-null.
                return number.hashCode() * 31 + name.hashCode();
            }

            @Override
            public String toString() {
                return "Rename(number=" + number + ", name=" + name + ")";
            }
        }

        final class Update implements Command {
            /**
             * Only field of Update; equals and hashCode use it alone, so two Updates for the same
             * number are equal.
             */
            private final String number;

            public Update(String number) {
                this.number = number;
            }

            public final String getNumber() {
                return number;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Update)) {
                    return false;
                }
                return Objects.equals(number, ((Update) o).number);
            }

            @Override
            public int hashCode() {
                return number.hashCode();
            }

            @Override
            public String toString() {
                return "Update(number=" + number + ")";
            }
        }
    }
}
