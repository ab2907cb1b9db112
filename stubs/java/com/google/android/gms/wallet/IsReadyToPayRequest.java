/* Stand-in for Google Pay (play-services-wallet is not served here). This device has no Google Pay: readiness answers false, payment sheets and card scanning fail with API_NOT_CONNECTED. */
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) { this.json = json; }

    public static IsReadyToPayRequest fromJson(String json) { return new IsReadyToPayRequest(json); }

    public String toJson() { return json; }
}
