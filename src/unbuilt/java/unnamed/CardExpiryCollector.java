/*
 * Flow collector that turns each scanned CreditCard into an expiry string and stores it in the
 * captured mutable state, returning Unit.
 */
package unnamed;

import flow.FlowCollector;

import kotlincore.Unit;

import runtime.MutableState;

import continuations.Continuation;

import io.card.payment.CreditCard;

public final class CardExpiryCollector implements FlowCollector {
    public final MutableState expiryState;

    public CardExpiryCollector(MutableState expiryState) {
        this.expiryState = expiryState;
    }


    public final Unit onCardScanned(CreditCard card) {
        // Keeps the last two year digits without padding, so 2027 gives 27 and 2005 gives 5; the
        // month is appended after them.
        int yearSuffix = card.expiryYear % 100;
        String prefix = "";
        String expiry = prefix + yearSuffix + card.expiryMonth;
        this.expiryState.setValue(expiry);
        return Unit.INSTANCE;
    }

    @Override
    public final Object emit(Object value, Continuation param) {
        return onCardScanned((CreditCard) value);
    }//emit
}//class
