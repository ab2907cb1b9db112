/*
 * Continuation for a suspended payShopBillByToken call on a CardPaymentApi, holding the label and
 * result needed to resume it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuation4 extends ContinuationImpl {
    public int label;
    public final CardPaymentApi owner;
    public Object result;

    public PaymentContinuation4(CardPaymentApi cardPaymentApi, Continuation continuation) {
        super(continuation);
        this.owner = cardPaymentApi;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so the re-entered
        // payShopBillByToken picks up this continuation rather than starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.payShopBillByToken(null, null, null, null, null, this);
    }
}
