/*
 * Callback for a card scan result that copies the scanned card number into a
 * TokenTransferViewModel's saved state.
 */
package unnamed;

import io.card.payment.CreditCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardNumberCallback extends Lambda implements Function1 {
    public final TokenTransferViewModel this$0;

    public CardNumberCallback(TokenTransferViewModel tokenTransferViewModel) {
        super(1);
        this.this$0 = tokenTransferViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        CreditCard creditCard = (CreditCard) obj;
        // A null result, such as a scan that ended with no card, changes nothing and still returns
        // Unit.
        if (creditCard != null) {
            TokenTransferViewModel viewModel = this.this$0;
            String cardNumber = creditCard.cardNumber;
            // Throws if the scanner reports a card whose number is null, so no null is written to
            // saved state.
            Intrinsics.checkNotNullExpressionValue(cardNumber, "creditCard.cardNumber");
            Intrinsics.checkNotNullParameter(cardNumber, "<set-?>");
            PreferenceProperty delegate = viewModel.cardNumberDelegate;
            zg.a_2 property = TokenTransferViewModel.properties[0];
            Intrinsics.checkNotNullParameter(viewModel, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            // Uses the same key, from TokenTransferViewModel.properties[0].a(), as the view
            // model's own card number property, so the scanned number shows up there.
            delegate.handle.set(property.a(), cardNumber);
        }
        return Unit.INSTANCE;
    }

}
