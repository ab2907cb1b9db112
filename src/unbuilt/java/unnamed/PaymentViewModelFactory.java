/*
 * Holds seven payment services and builds a new PaymentViewModel from them plus a SavedStateHandle
 * on each create call. The services are fixed at construction, and the same instances go to every
 * view model it makes; only the handle differs per call.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentViewModelFactory implements ViewModelFactoryProvider {

    public final CommissionService commissionService;
    public final SignatureService signatureService;
    public final CardPaymentService cardPaymentService;
    public final GooglePaymentService googlePaymentService;
    public final SendReceiptService sendReceiptService;
    public final SaveCardService saveCardService;
    public final SaveCardBillsService saveCardBillsService;

    /**
     * Every service is null-checked before any field is assigned, so a null argument throws and no
     * factory is built.
     */
    public PaymentViewModelFactory(CommissionService commissionService, SignatureService signatureService, CardPaymentService cardPaymentService, GooglePaymentService googlePaymentService, SendReceiptService sendReceiptService, SaveCardService saveCardService, SaveCardBillsService saveCardBillsService) {
        Intrinsics.checkNotNullParameter(commissionService, "commissionService");
        Intrinsics.checkNotNullParameter(signatureService, "signatureService");
        Intrinsics.checkNotNullParameter(cardPaymentService, "cardPaymentService");
        Intrinsics.checkNotNullParameter(googlePaymentService, "googlePaymentService");
        Intrinsics.checkNotNullParameter(sendReceiptService, "sendReceiptService");
        Intrinsics.checkNotNullParameter(saveCardService, "saveCardService");
        Intrinsics.checkNotNullParameter(saveCardBillsService, "saveCardBillsService");
        this.commissionService = commissionService;
        this.signatureService = signatureService;
        this.cardPaymentService = cardPaymentService;
        this.googlePaymentService = googlePaymentService;
        this.sendReceiptService = sendReceiptService;
        this.saveCardService = saveCardService;
        this.saveCardBillsService = saveCardBillsService;
    }

    @Override
    public final ViewModel create(SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        // The seven services are passed in field order, followed by the handle. Because each
        // service has its own type, swapping two of them fails to compile instead of failing at
        // run time.
        return new PaymentViewModel(this.commissionService, this.signatureService, this.cardPaymentService, this.googlePaymentService, this.sendReceiptService, this.saveCardService, this.saveCardBillsService, handle);
    }

}
