/*
 * Defines the payment dialog contract and the immutable values it publishes: a State pairs a
 * Status with an optional list of Card entries. Callers read getState and drive the dialog through
 * submit, enterCardNumber and dismiss. Card, State and the Status variants compare, hash and print
 * by their fields, while Progress is a singleton that equals any Progress.
 */
package payment;

import java.util.List;

import app.dialog.DialogComponent;

import com.arkivanov.decompose.value.Value;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface PaymentComponent extends DialogComponent {
    Value getState();
    void submit();

    void enterCardNumber(String value);

    void dismiss();

    /**
     * A card entry: a non-null mask text and a select flag, both compared in equals.
     */
    final class Card {
        private final String mask;
        private final boolean select;

        public Card(String mask, boolean select) {
            Intrinsics.checkNotNullParameter(mask, "mask");
            this.mask = mask;
            this.select = select;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Card)) {
                return false;
            }

            Card card = (Card) object;
            if (!Intrinsics.areEqual(mask, card.mask)) {
                return false;
            }
            return select == card.select;
        }

        public int hashCode() {
            // Example: mask "a" with select true gives 97 * 31 + 1231 = 4238, since
            // Boolean.hashCode maps true to 1231 and false to 1237.
            return ((mask.hashCode() * 31) + Boolean.hashCode(select));
        }

        public String toString() {
            return "Card(mask=" + mask + ", select=" + select + ")";
        }
    }

    /**
     * status must be non-null, while cards is not checked and may be null, which equals and
     * hashCode both allow for.
     */
    final class State {
        private final Status status;
        private final List<Card> cards;

        public State(Status status, List<Card> cards) {
            Intrinsics.checkNotNullParameter(status, "status");
            this.status = status;
            this.cards = cards;
        }

        /**
         * Default-argument constructor: bit 1 of mask replaces status with Progress.INSTANCE and
         * bit 2 replaces cards with null, ignoring what was passed; mask 3 yields State(Progress,
         * null) and mask 0 keeps both arguments. The marker parameter only tells this overload
         * apart.
         */
        public State(Status status, List<Card> cards,  int mask,  DefaultConstructorMarker marker) {

            this((mask & 1) != 0 ? Status.Progress.INSTANCE : status, (mask & 2) != 0 ? null : cards);
        }

        public final Status getStatus() {
            return status;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof State)) {
                return false;
            }

            State state = (State) object;
            if (!Intrinsics.areEqual(status, state.status)) {
                return false;
            }
            if (!Intrinsics.areEqual(cards, state.cards)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = status.hashCode();
            List<Card> list = this.cards;
            // A null list adds 0, so the hash then depends on status alone.
            result = (result * 31) + (list == null ? 0 : list.hashCode());
            return result;
        }

        public String toString() {
            return "State(status=" + status + ", cards=" + cards + ")";
        }
    }

    /**
     * Sealed so only Error, Purchase and Progress extend it; they reach the private constructor
     * through the public marker overload, which they call with null.
     */
    sealed abstract class Status {
        private Status() {
        }

        public Status(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Error extends Status {
            private final String message;

            public Error(String message) {
                super(null);
                // Rejects a null message, so every Error carries text.
                Intrinsics.checkNotNullParameter(message, "message");
                this.message = message;
            }

            public final String getMessage() {
                return message;
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Error)) {
                    return false;
                }

                Error error = (Error) object;
                if (!Intrinsics.areEqual(message, error.message)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                String value = this.message;
                return value == null ? 0 : value.hashCode();
            }

            public String toString() {
                return "Error(message=" + message + ")";
            }
        }

        public static final class Purchase extends Status {
            /**
             * enable is the only field, so Purchase(true) and Purchase(false) differ and hash to
             * 1231 and 1237.
             */
            private final boolean enable;

            public Purchase(boolean enable) {
                super(null);
                this.enable = enable;
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Purchase)) {
                    return false;
                }

                Purchase purchase = (Purchase) object;
                return enable == purchase.enable;
            }

            public int hashCode() {
                return Boolean.hashCode(enable);
            }

            public String toString() {
                return "Purchase(enable=" + enable + ")";
            }
        }

        public static final class Progress extends Status {
            /**
             * Single shared instance; State's default constructor uses it when bit 1 of its mask
             * is set.
             */
            public static final Progress INSTANCE = new Progress();

            private Progress() {
                super(null);
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Progress)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return -593157766;
            }

            public String toString() {
                return "Progress";
            }
        }
    }
}
