/* Stand-in for Google Pay (play-services-wallet is not served here). This device has no Google Pay: readiness answers false, payment sheets and card scanning fail with API_NOT_CONNECTED. */
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private final Activity activity;
    /**
     * The options, and with them the environment, are never read.
     */
    private final Wallet.WalletOptions options;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(notConnected());
    }

    public Task<PaymentCardRecognitionIntentResponse> getPaymentCardRecognitionIntent(PaymentCardRecognitionIntentRequest request) {
        return Tasks.forException(notConnected());
    }

    private static ApiException notConnected() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available on this device"));
    }
}
