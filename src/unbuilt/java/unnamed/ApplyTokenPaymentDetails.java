/*
 * Coroutine body that copies token payment details into a PaymentViewModel and then starts the
 * bill payment. It stores the sender card, saves the token in saved state, rebuilds the payment
 * params with the new amount and receiver card, and selects the token payment method. It then
 * passes a PayBillsCoroutine, built from the updated params, to Eg.i_2.d and attaches a
 * PaymentJobCallback. The body never suspends, so invoke runs it to the end at once.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import com.velvetec.ecomsdk.data.VelvetecCard;
import com.velvetec.ecomsdk.data.inner.PaymentMethod;
import com.velvetec.ecomsdk.data.inner.TokenPaymentDetails;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyTokenPaymentDetails extends SuspendLambda implements Function2 {
    public final TokenPaymentDetails $details;
    public final PaymentViewModel this$0;

    public ApplyTokenPaymentDetails(PaymentViewModel paymentViewModel, TokenPaymentDetails tokenPaymentDetails, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paymentViewModel;
        this.$details = tokenPaymentDetails;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyTokenPaymentDetails(this.this$0, this.$details, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so none of the steps below runs on
        // a failed resume.
        ResultKt.throwOnFailure(obj);
        VelvetecCard senderCard = this.$details.getSenderCard();
        this.this$0.setVelvetecCard(senderCard);
        PaymentViewModel viewModel = this.this$0;
        String token = this.$details.getToken();
        PreferenceProperty delegate = viewModel.transferTokenDelegate;
        // Index 3 of the view model's property table names the token entry; its a() value is the
        // saved-state key that the token is written under.
        zg.a_2 property = PaymentViewModel.properties[3];
        Intrinsics.checkNotNullParameter(viewModel, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        delegate.handle.set(property.a(), token);
        // The params must be replaced before the bill fields are read below, because payee, amount
        // and currency are taken from this new copy.
        this.this$0.paymentParams = this.this$0.getPaymentParams().copy(this.$details.getAmount(), this.$details.getReceiverCardNumber());
        this.this$0.setPaymentMethod(PaymentMethod.Token);
        PaymentViewModel payViewModel = this.this$0;
        String payeeId = payViewModel.getPaymentParams().getPayeeId();
        double billAmount = this.this$0.getPaymentParams().getBillAmount();
        String billCurrency = this.this$0.getPaymentParams().getBillCurrency();
        // The job from Eg.i_2.d gets PaymentJobCallback through c0, after the coroutine is handed
        // over.
        Eg.i_2.d(ViewModelKt.getViewModelScope(payViewModel), null, null, new PayBillsCoroutine(payViewModel, payeeId, billAmount, billCurrency, null), 3, null).c0(new PaymentJobCallback(payViewModel));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance with the given continuation and runs its body at once, ignoring
        // the first argument.
        return new ApplyTokenPaymentDetails(this.this$0, this.$details, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }
}
