/* Stand-in for Google Pay (play-services-wallet is not served here). This device has no Google Pay: readiness answers false, payment sheets and card scanning fail with API_NOT_CONNECTED. */
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) { this.json = json; }

    public static PaymentDataRequest fromJson(String json) { return new PaymentDataRequest(json); }

    public String toJson() { return json; }
}
