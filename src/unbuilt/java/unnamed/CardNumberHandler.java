/*
 * Handles a scan result by forwarding it to the caller's callback, then storing its card number as
 * text and setting the card status state to HintTextStyle.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import io.card.payment.CreditCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardNumberHandler extends Lambda implements Function1 {
    public final MutableState<String> $cardNumberState;
    public final MutableState $cardStatus;
    public final Function1 $onCardScanned;

    public CardNumberHandler(Function1 function1, MutableState<String> mutableState, MutableState mutableState2) {
        super(1);
        this.$onCardScanned = function1;
        this.$cardNumberState = mutableState;
        this.$cardStatus = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        CreditCard creditCard = (CreditCard) obj;
        // The raw result, possibly null, is forwarded before any local state changes.
        this.$onCardScanned.invoke(creditCard);
        MutableState<String> mutableState = this.$cardNumberState;
        // A null result, or a result whose cardNumber is null, leaves the field holding an empty
        // string rather than null.
        String str = "";
        if (creditCard != null) {
            String str2 = creditCard.cardNumber;
            if (str2 != null) {
                str = str2;
            }
        }
        mutableState.setValue(str);
        this.$cardStatus.setValue(HintTextStyle.INSTANCE);
        return Unit.INSTANCE;
    }
}
