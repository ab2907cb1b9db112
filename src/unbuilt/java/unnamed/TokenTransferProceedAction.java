/*
 * Proceed action for token transfer. It sets the proceed state to Option1Loading and reports the
 * TokenTransferProceed click. It then builds TokenPaymentDetails from the transfer view model and
 * passes them, inside an ApplyTokenPaymentDetails coroutine, to Eg.i_2.d with the payment view
 * model's androidx.lifecycle.S_2.c value.
 */
package unnamed;

import com.velvetec.ecomsdk.data.VelvetecCard;
import com.velvetec.ecomsdk.data.TokenTransferParams;
import com.velvetec.ecomsdk.data.inner.TokenPaymentDetails;

// Proceed click on the token transfer screen: shows loading, reports the click and starts the token payment.
public final class TokenTransferProceedAction extends sg.u_2 implements rg.a_2 {
    public final TokenTransferViewModel $viewModel;
    public final PaymentViewModel2 $navigator;
    public final PaymentViewModel $repository;

    public TokenTransferProceedAction(TokenTransferViewModel tokenTransferViewModel, PaymentViewModel2 navigator, PaymentViewModel repository) {
        super(0);
        this.$viewModel = tokenTransferViewModel;
        this.$navigator = navigator;
        this.$repository = repository;
    }

    @Override
    public final Object f() {

        $viewModel.proceedState.setValue(ButtonLoadingState.Option1Loading);
        PaymentViewModel2 navigator = this.$navigator;
        navigator.reportButtonClick(ButtonName.TokenTransferProceed);
        PaymentViewModel repository = this.$repository;
        TokenTransferViewModel $receiver = this.$viewModel;
        TokenTransferParams params = $receiver.transferParams;
        // A null transferParams and a null mask both become an empty string, so the card always
        // gets a non-null first value.
        String cardMask = params != null ? params.getCardMask() : null;
        // The indexes used below are 1 for the card value, 0 for the details text and 2 for the
        // amount. Each is read through its delegate's a method with the view model as receiver.
        zg.k_2[] properties = TokenTransferViewModel.delegatedProperties;
        TokenTransferParams params2;
        String token;
        // The token follows the same rule as the mask: a missing params object or a null token is
        // sent as an empty string. The card's second value is always empty.
        TokenPaymentDetails tokenPaymentDetails = new TokenPaymentDetails(
                //Card masked number
                new VelvetecCard(cardMask == null ? "" : cardMask, "", (String) $receiver.cardValueDelegate.a($receiver, properties[1])),
                (String) $receiver.detailsDelegate.a($receiver, properties[0]),
                // Amount
                ((Number) $receiver.amountDelegate.a($receiver, properties[2])).doubleValue(),
                // Token
                (token = (params2 = $receiver.transferParams) != null ? params2.getToken() : null) == null ? "" : token);
        repository.getClass();
        sg.t_2.h(tokenPaymentDetails, "paymentDetails");
        Eg.i_2.d(androidx.lifecycle.S_2.c(repository), null, null, new ApplyTokenPaymentDetails(repository, tokenPaymentDetails, null), 3, null);
        return dg.L_2.a;
    }
}
