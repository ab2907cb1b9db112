/*
 * View model that sends analytics events about a payment flow: screen views, button clicks and the
 * final result. At construction it reads the payment parameters once from the SavedStateHandle
 * under "PAYMENT_DATA". Every report method does nothing until analyticsSession has been assigned.
 * Once it has, the report methods read the payee and amount through getPaymentParams, which throws
 * if the parameters were missing. The analytics service is cast to AnalyticsEventTracker on every
 * report.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.velvetec.ecomsdk.data.BasePaymentParams;
import com.velvetec.ecomsdk.data.Bill;
import com.velvetec.ecomsdk.data.error.SdkException;
import com.velvetec.ecomsdk.data.payment_result.PaymentResult;

public final class PaymentViewModel2 extends ViewModel {
    public final OptionalMarker analyticsService;
    public final BasePaymentParams paymentParams;
    /**
     * Stays null until a session is assigned from outside, and while it is null all three report
     * methods are silent.
     */
    public PaymentMethod2 analyticsSession;

    public PaymentViewModel2(OptionalMarker analyticsService, SavedStateHandle savedStateHandle) {
        super();
        this.analyticsService = analyticsService;
        this.paymentParams = (BasePaymentParams) savedStateHandle.get("PAYMENT_DATA");
    }

    /**
     * Missing parameters throw the SDK's no-payment-params exception through rethrow instead of
     * returning null.
     */
    public final BasePaymentParams getPaymentParams() {
        if (this.paymentParams == null) {
            throw PaymentViewModel2.<RuntimeException>rethrow(SdkException.Companion.getNoPaymentParams());
        } else {
            return this.paymentParams;
        }
    }

    public final void reportScreenView(ScreenName screenName) {
        PaymentMethod2 session = this.analyticsSession;
        if (session != null) {
            OptionalMarker analyticsService = this.analyticsService;
            // A screen view carries the screen, the session, the payee ID and the amount from the
            // parameters. A button click has no amount.
            ScreenViewEvent event = new ScreenViewEvent(screenName, session, this.getPaymentParams().getPayeeId(), this.getPaymentParams().getBillAmount());
            ((AnalyticsEventTracker) analyticsService).track(event);
        }
    }

    public final void reportButtonClick(ButtonName buttonName) {
        PaymentMethod2 session = this.analyticsSession;
        if (session != null) {
            OptionalMarker analyticsService = this.analyticsService;
            ButtonClickedEvent event = new ButtonClickedEvent(buttonName, session, this.getPaymentParams().getPayeeId());
            ((AnalyticsEventTracker) analyticsService).track(event);
        }
    }

    /**
     * Each missing field falls back to a default so the event can always be built. Payee name,
     * bill ID and message become "", a missing code becomes 0 and a missing status becomes
     * "REJECTED". The amount falls back from the bill to the original payment parameters. For
     * example, a result with no bill and code 3 reports the parameter amount, status "REJECTED"
     * and code 3.
     */
    public final void reportPaymentResult(PaymentResult paymentResult) {
        PaymentMethod2 session = this.analyticsSession;
        if (session != null) {
            OptionalMarker analyticsService = this.analyticsService;
            String payeeId = this.getPaymentParams().getPayeeId();
            Bill bill = paymentResult.getBill();
            String payeeName = bill != null ? bill.getPayeeName() : null;
            if (payeeName == null) {
                payeeName = "";
            }

            bill = paymentResult.getBill();
            double billAmount;
            if (bill != null) {
                billAmount = bill.getBillAmount();
            } else {
                billAmount = this.getPaymentParams().getBillAmount();
            }

            String status = "REJECTED";
            bill = paymentResult.getBill();
            if (bill != null) {
                String it = bill.getStatus();
                if (it != null) {
                    status = it;
                }
            }

            bill = paymentResult.getBill();
            String billId = bill != null ? bill.getBillId() : null;
            if (billId == null) {
                billId = "";
            }

            boolean paidWithGooglePay = paymentResult.getPaidWithGooglePay();
            Integer resultCode = paymentResult.getCode();
            int code = resultCode != null ? resultCode.intValue() : 0;
            String message = paymentResult.getMessage();
            if (message == null) {
                message = "";
            }

            PaymentResultEvent event = new PaymentResultEvent(session, payeeId, payeeName, billAmount, status, billId, paidWithGooglePay, code, message);
            ((AnalyticsEventTracker) analyticsService).track(event);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets the compiler accept the throw without a throws clause. The
        // declared RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
