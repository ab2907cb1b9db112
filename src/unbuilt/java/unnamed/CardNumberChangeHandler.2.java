/*
 * Handles a card change by passing the card to the caller's callback and then updating several
 * pieces of Compose state from the card number. The number state is written first. Every later
 * step reads it back, so the brand and validity always reflect the number just stored.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import io.card.payment.CreditCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardNumberChangeHandler extends Lambda implements Function1 {
    public final Function1 onCardChanged;
    public final MutableState cardNumberState;
    public final MutableState cardTypeState;
    public final MutableState cvcLengthState;
    public final MutableState isValidState;
    public final MutableState cardSchemeState;

    public CardNumberChangeHandler(Function1 onCardChanged, MutableState cardNumberState, MutableState cardTypeState,
                                   MutableState cvcLengthState, MutableState isValidState, MutableState cardSchemeState) {
        super(1);
        this.onCardChanged = onCardChanged;
        this.cardNumberState = cardNumberState;
        this.cardTypeState = cardTypeState;
        this.cvcLengthState = cvcLengthState;
        this.isValidState = isValidState;
        this.cardSchemeState = cardSchemeState;
    }

    /**
     * The caller's callback runs before any local state changes, and it sees the raw card even
     * when that card is null.
     */
    public final void invoke(CreditCard card) {
        this.onCardChanged.invoke(card);
        String cardNumber = card != null ? card.cardNumber : null;
        // A null card, or a card with no number, is stored as an empty string, so the length check
        // below never meets null.
        this.cardNumberState.setValue(cardNumber == null ? "" : cardNumber);
        Integer cardBrandIcon;
        // Brand detection starts only from three characters. For example, "41" sets invalid, while
        // "411" runs detection. While the number is short, the previous brand stays in
        // cardTypeState.
        if (((String) this.cardNumberState.getValue()).length() > 2) {
            this.cardTypeState.setValue(CardUtils.detectCardBrand((String) this.cardNumberState.getValue()));
            cardBrandIcon = CardUtils.getCardBrandIcon((CardBrand) this.cardTypeState.getValue());
            // The number counts as valid only when the detected brand maps to an icon. An unknown
            // brand leaves it invalid.
            if (cardBrandIcon != null) {
                cvcLengthState.setValue(cardBrandIcon);
                this.isValidState.setValue(true);
            } else {
                this.isValidState.setValue(false);
            }
        } else {
            this.isValidState.setValue(false);
        }

        cardSchemeState.setValue(HintTextStyle.INSTANCE);
    }

    @Override
    public final Object invoke(Object card) {
        invoke((CreditCard) card);
        return Unit.INSTANCE;
    }
}
