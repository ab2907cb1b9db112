/*
 * Declares a purchase component that exposes an observable state and purchase and restore
 * operations. Its nested PurchaseState is an immutable value holding an optional price string,
 * whether the item is purchased, and whether a restore or a purchase is in progress; equality and
 * hashing cover all four fields.
 */
package app.purchase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface PurchaseComponent {
    final class PurchaseState {
        private final String price;
        private final boolean purchased;
        private final boolean restoreProgress;
        private final boolean purchaseProgress;

        public PurchaseState(
                String price,
                boolean purchased,
                boolean restoreProgress,
                boolean purchaseProgress
        ) {
            this.price = price;
            this.purchased = purchased;
            this.restoreProgress = restoreProgress;
            this.purchaseProgress = purchaseProgress;
        }

        /**
         * Bits of i pick defaults: 1 makes price null, 4 and 8 clear the two progress flags, but 2
         * makes purchased true because it is ORed in. Example: i = 15 gives (null, true, false,
         * false) whatever was passed.
         */
        public PurchaseState(
                String price,
                boolean purchased,
                boolean restoreProgress,
                boolean purchaseProgress,
                int i,
                DefaultConstructorMarker defaultConstructorMarker
        ) {
            this(
                    (i & 1) != 0 ? null : price,
                    (i & 2) != 0 || purchased,
                    (i & 4) != 0 ? false : restoreProgress,
                    (i & 8) != 0 ? false : purchaseProgress
            );
        }

        public final String getPrice() {
            return price;
        }

        public final boolean getPurchaseProgress() {
            return purchaseProgress;
        }

        public final boolean getPurchased() {
            return purchased;
        }

        public final boolean getRestoreProgress() {
            return restoreProgress;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PurchaseComponent.PurchaseState)) return false;
            other = (PurchaseComponent.PurchaseState) other;

            if (!Intrinsics.areEqual(this.price, ((PurchaseState) other).price)) return false;
            if (this.purchased != ((PurchaseState) other).purchased) return false;
            if (this.restoreProgress != ((PurchaseState) other).restoreProgress) return false;
            return this.purchaseProgress == ((PurchaseState) other).purchaseProgress;
        }

        /**
         * A null price hashes as 0; with every flag false (1237 each from Boolean.hashCode) the
         * result is ((0*31+1237)*31+1237)*31+1237 = 1228341.
         */
        public int hashCode() {
            String string = this.price;
            int hashCode = string == null ? 0 : string.hashCode();
            return (((hashCode * 31 + Boolean.hashCode(this.purchased)) * 31 + Boolean.hashCode(this.restoreProgress)) * 31 + Boolean.hashCode(this.purchaseProgress));
        }

        public String toString() {
            // Labels itself State, not PurchaseState, in the text.
            return "State(price=" + this.price + ", purchased=" + this.purchased + ", restoreProgress=" + this.restoreProgress + ", purchaseProgress=" + this.purchaseProgress + ')';
        }
    }

    /**
     * Observable holder of the current state; its element type is not declared here.
     */
    Value getState();

    void purchase();

    void restore();
}
