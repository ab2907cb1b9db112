/* Stand-in for Google Pay (play-services-wallet is not served here). This device has no Google Pay: readiness answers false, payment sheets and card scanning fail with API_NOT_CONNECTED. */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentCardRecognitionResult {
    public static final String EXTRA_PAN = "com.google.android.gms.wallet.PAN";
    private final String pan;
    private final CreditCardExpirationDate expirationDate;

    private PaymentCardRecognitionResult(String pan, CreditCardExpirationDate expirationDate) {
        this.pan = pan;
        this.expirationDate = expirationDate;
    }

    /** The scanner's answer carried in its result intent, or null. */
    public static PaymentCardRecognitionResult getFromIntent(Intent intent) {
        String pan = intent.getStringExtra(EXTRA_PAN);
        if (pan == null) return null;
        // Month and year come from plain int extras, and month 0 leaves the date null; the real
        // result arrives as one parcelable extra.
        int month = intent.getIntExtra("month", 0);
        int year = intent.getIntExtra("year", 0);
        return new PaymentCardRecognitionResult(pan, month == 0 ? null : new CreditCardExpirationDate(month, year));
    }

    public String getPan() { return pan; }

    public CreditCardExpirationDate getCreditCardExpirationDate() { return expirationDate; }
}
