/*
 * Serializable, immutable holder of a card number, expiration date and CVV2, all kept as strings
 * exactly as given, with no format checks.
 */
package com.velvetec.ecomsdk.data;

import java.io.Serializable;

public final class VelvetecCard implements Serializable {
    private final String cardNumber;
    private final String expirationDate;
    private final String cvv2;

    public VelvetecCard(String cardNumber, String expirationDate, String cvv2) {
        this.cardNumber = cardNumber;
        this.expirationDate = expirationDate;
        this.cvv2 = cvv2;
    }

    public final String getCardNumber() {
        return cardNumber;
    }

    public final String getExpirationDate() {
        return expirationDate;
    }

    public final String getCvv2() {
        return cvv2;
    }

    @Override
    public String toString() {
        // Prints all three fields as stored; the CVV2 value is labelled cvv.
        return "VelvetecCard(cardNumber=" + this.cardNumber + ", expirationDate=" + this.expirationDate + ", cvv=" + this.cvv2 + ")";
    }
}
