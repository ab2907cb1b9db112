/*
 * Declares an MVIKotlin store for a replenishment purchase that takes PurchaseIntent values and
 * publishes FeatureState. FeatureState is an immutable value holding an optional sum, an optional
 * selected card, the list of bank cards and an optional result of gateway parameters, with copy
 * helpers for partial updates. Two intents are declared here: a singleton purchase action and an
 * action carrying a sum as raw text.
 */
package transit.replenish.other;

import app.data.BankCard;
import app.velvetec.VelvetecGateway;

import com.arkivanov.mvikotlin.core.store.Store;

import kotlin.Result;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface PurchaseFeature extends Store<PurchaseFeature.PurchaseIntent, PurchaseFeature.FeatureState, Object> {
    final class FeatureState {
        /**
         * sum, selectedCard and params may be null; bankCards is null-checked by the main
         * constructor and by copy, and defaults to an empty list.
         */
        private final Integer sum;
        private final Integer selectedCard;
        private final List<BankCard> bankCards;
        /**
         * Wraps either gateway parameters or a failure in kotlin.Result, and may itself be null.
         */
        private final Result<VelvetecGateway.Params> params;

        public FeatureState(Integer sum, Integer selectedCard, List<BankCard> bankCards, Result<VelvetecGateway.Params> params) {
            Intrinsics.checkNotNullParameter(bankCards, "bankCards");
            this.sum = sum;
            this.selectedCard = selectedCard;
            this.bankCards = bankCards;
            this.params = params;
        }

        /**
         * Bit 1, 2, 4 or 8 of i replaces sum, selectedCard, bankCards or params with its default:
         * null, null, an empty list, null. Example: i = 4 keeps the given sum, card and params but
         * uses an empty card list.
         */
        public FeatureState(Integer sum, Integer selectedCard, List<BankCard> bankCards, Result<VelvetecGateway.Params> params, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(
                    (i & 1) != 0 ? null : sum,
                    (i & 2) != 0 ? null : selectedCard,
                    (i & 4) != 0 ? CollectionsKt.emptyList() : bankCards,
                    (i & 8) != 0 ? null : params
            );
        }

        /**
         * Here a set bit keeps the current state's field instead of the argument. Example:
         * copy(state, 500, null, null, null, 14, null) sets bits 2, 4 and 8, so only sum changes
         * to 500 and the other three fields come from state.
         */
        public static FeatureState copy(FeatureState state, Integer sum, Integer selectedCard, List<BankCard> bankCards, Result<VelvetecGateway.Params> params, int i, Object marker) {
            if ((i & 1) != 0) {
                sum = state.sum;
            }
            if ((i & 2) != 0) {
                selectedCard = state.selectedCard;
            }
            if ((i & 4) != 0) {
                bankCards = state.bankCards;
            }
            if ((i & 8) != 0) {
                params = state.params;
            }
            return state.copy(sum, selectedCard, bankCards, params);
        }

        /**
         * Returns a new instance; the receiver stays unchanged.
         */
        public final FeatureState copy(Integer sum, Integer selectedCard, List<BankCard> bankCards, Result<VelvetecGateway.Params> params) {
            Intrinsics.checkNotNullParameter(bankCards, "bankCards");
            return new FeatureState(sum, selectedCard, bankCards, params);
        }

        public final List<BankCard> getBankCards() {
            return this.bankCards;
        }

        public final Result<VelvetecGateway.Params> getParams() {
            return this.params;
        }

        public final Integer getSelectedCard() {
            return this.selectedCard;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeatureState)) return false;
            other = (FeatureState) other;

            if (!Intrinsics.areEqual(this.sum, ((FeatureState) other).sum)) return false;
            if (!Intrinsics.areEqual(this.selectedCard, ((FeatureState) other).selectedCard)) return false;
            if (!Intrinsics.areEqual(this.bankCards, ((FeatureState) other).bankCards)) return false;
            return Intrinsics.areEqual(this.params, ((FeatureState) other).params);
        }

        public final Integer getSum() {
            return this.sum;
        }

        /**
         * Nulls contribute 0 and an empty list hashes to 1, so the all-default state hashes to
         * ((0*31+0)*31+1)*31+0 = 31.
         */
        public int hashCode() {
            Integer n = this.sum;
            int hashCode = n == null ? 0 : n.hashCode();
            int n2 = hashCode * 31;
            n = this.selectedCard;
            hashCode = n == null ? 0 : n.hashCode();
            hashCode = ((n2 + hashCode) * 31 + this.bankCards.hashCode()) * 31;
            Result<VelvetecGateway.Params> params = this.params;
            return hashCode + (params != null ? params.hashCode() : 0);
        }

        public String toString() {
            return "State(sum=" + this.sum + ", selectedCard=" + this.selectedCard + ", bankCards=" + this.bankCards + ", params=" + this.params + ')';
        }
    }

    interface PurchaseIntent {
        final class PurchaseAction implements PurchaseIntent {
            /**
             * A single shared instance, so intents can be matched by identity or by equals.
             */
            public static final PurchaseIntent.PurchaseAction INSTANCE = new PurchaseIntent.PurchaseAction();

            private PurchaseAction() {

            }

            /**
             * Any PurchaseAction equals any other, matching the constant hashCode below.
             */
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof PurchaseIntent.PurchaseAction)) return false;
                return true;
            }

            public int hashCode() {
                return 1307645516;
            }

            public String toString() {
                return "Purchase";
            }
        }

        final class SetSumAction implements PurchaseIntent {
            /**
             * Kept as the String given; this class does no parsing, while FeatureState stores sum
             * as an Integer.
             */
            private final String sum;

            public SetSumAction(String sum) {
                Intrinsics.checkNotNullParameter(sum, "sum");
                this.sum = sum;
            }

            public final String getSum() {
                return this.sum;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof PurchaseIntent.SetSumAction)) return false;
                other = (PurchaseIntent.SetSumAction) other;
                return Intrinsics.areEqual(this.sum, ((SetSumAction) (other)).sum);
            }

            public int hashCode() {
                return this.sum.hashCode();
            }

            public String toString() {
                return "Set(sum=" + this.sum + ')';
            }
        }
    }
}
