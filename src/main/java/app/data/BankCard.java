/*
 * Holds an immutable pair of card token and card mask, both required non-null by the constructor,
 * with value semantics: two instances are equal and hash alike exactly when both strings match.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class BankCard {
   private final String cardToken;
   private final String cardMask;

   public BankCard(String cardToken, String cardMask) {
      Intrinsics.checkNotNullParameter(cardToken, "cardToken");
      Intrinsics.checkNotNullParameter(cardMask, "cardMask");
      this.cardToken = cardToken;
      this.cardMask = cardMask;
   }

   public final String getCardMask() {
      return this.cardMask;
   }

   public final String getCardToken() {
      return this.cardToken;
   }

   @Override
   public String toString() {
      return "BankCard(cardToken=" + this.cardToken + ", cardMask=" + this.cardMask + ")";
   }

   @Override
   public int hashCode() {
      // Combines the two string hashes as token hash times 31 plus mask hash, so it agrees with
      // equals, which compares the same two fields.
      return this.cardToken.hashCode() * 31 + this.cardMask.hashCode();
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof BankCard)) {
         return false;
      } else {
         BankCard other = (BankCard)o;
         if (!Intrinsics.areEqual(this.cardToken, other.cardToken)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.cardMask, other.cardMask);
         }
      }
   }
}
