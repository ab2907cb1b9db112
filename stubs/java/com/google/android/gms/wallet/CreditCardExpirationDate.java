/* Stand-in for Google Pay (play-services-wallet is not served here). This device has no Google Pay: readiness answers false, payment sheets and card scanning fail with API_NOT_CONNECTED. */
package com.google.android.gms.wallet;

public final class CreditCardExpirationDate {
    private final int month;
    private final int year;

    CreditCardExpirationDate(int month, int year) {
        this.month = month;
        this.year = year;
    }

    public int getMonth() { return month; }

    public int getYear() { return year; }
}
