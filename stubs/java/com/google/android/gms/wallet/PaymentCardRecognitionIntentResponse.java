/* Stand-in for Google Pay (play-services-wallet is not served here). This device has no Google Pay: readiness answers false, payment sheets and card scanning fail with API_NOT_CONNECTED. */
package com.google.android.gms.wallet;

import android.app.PendingIntent;

public final class PaymentCardRecognitionIntentResponse {
    private final PendingIntent pendingIntent;

    PaymentCardRecognitionIntentResponse(PendingIntent pendingIntent) { this.pendingIntent = pendingIntent; }

    public PendingIntent getPaymentCardRecognitionPendingIntent() { return pendingIntent; }
}
