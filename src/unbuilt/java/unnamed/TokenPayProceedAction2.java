/*
 * Runs when the token payment proceed action fires. It marks the token view model's button as
 * loading, reports the click, and builds token payment details. It then launches a
 * TokenPaymentCoroutine with those details in the router view model's scope.
 */
package unnamed;

import com.velvetec.ecomsdk.data.inner.TokenPaymentDetails;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

public final class TokenPayProceedAction2 extends Lambda implements Function0 {

    public final TokenPaymentViewModel tokenViewModel;
    public final PaymentViewModel2 tracker;
    public final PaymentViewModel router;

    /**
     * The constructor takes the tracker and router first and the token view model last, which
     * differs from the order of the fields.
     */
    public TokenPayProceedAction2(PaymentViewModel2 paymentViewModel2, PaymentViewModel paymentViewModel, TokenPaymentViewModel tokenPaymentViewModel) {
        super(0);
        this.tokenViewModel = tokenPaymentViewModel;
        this.tracker = paymentViewModel2;
        this.router = paymentViewModel;
    }

    @Override
    public final Object invoke() {
        TokenPaymentViewModel $this$TokenPaymentScreen_u24lambda_u2d12 = this.tokenViewModel;
        $this$TokenPaymentScreen_u24lambda_u2d12.buttonState.setValue(ButtonState.Option1Loading);
        this.tracker.reportButtonClick(ButtonName.TokenPayProceed);
        PaymentViewModel $onTokenPayment = this.router;
        // Details are built at click time and must be non-null; a null result throws before any
        // coroutine starts.
        TokenPaymentDetails details = $this$TokenPaymentScreen_u24lambda_u2d12.buildPaymentDetails();
        Intrinsics.checkNotNullParameter(details, "paymentDetails");
        // The job runs in the router's view model scope, so it is cancelled when that view model
        // is cleared. The returned job is not kept.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope($onTokenPayment), null, null, new TokenPaymentCoroutine($onTokenPayment, details, null), 3, null);
        return Unit.INSTANCE;
    }

}
