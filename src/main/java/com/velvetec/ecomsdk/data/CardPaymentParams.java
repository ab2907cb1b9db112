/*
 * Holds the values for a card payment, with optional Google Pay settings. Four convenience
 * constructors fill in defaults and delegate to the last one. That constructor hands the common
 * values to the BasePaymentParams constructor and keeps its own copy of each, which the overriding
 * getters return. The Google Pay flags are fixed at construction, while privatPayEnabled stays
 * false until the host calls its setter.
 */
package com.velvetec.ecomsdk.data;

import com.velvetec.ecomsdk.util.Constant;

/**
 * Data class that used for payment with user credit card.
 */
public final class CardPaymentParams extends BasePaymentParams {

    private final String payeeId;
    private final String billNumber;
    private final boolean preAuth;
    private final String billCurrency;
    private final String attribute1;
    private final String attribute2;
    private final String attribute3;
    private final String attribute4;
    private final String attribute5;
    private final double billAmount;
    private final String description;
    private final boolean googlePayEnabled;
    private final boolean onlyGooglePay;
    /**
     * The only non-final field: no constructor sets it, so it is false until setPrivatPayEnabled
     * is called.
     */
    private boolean privatPayEnabled;
    private final boolean testEnvironment;

    /**
     * Creates an instance of CardPaymentParams.
     */
    public CardPaymentParams(String payeeId, String billNumber, boolean preAuth,
                             @Constant.BillCurrency String billCurrency, double billAmount,
                             String description, String lang) {
        // Shortest form: no attributes, and all three Google Pay flags are false. Here billAmount
        // comes before description, the reverse of the Google Pay constructor below.
        this(payeeId, billNumber, preAuth, billCurrency, null, null, null, null, null,
                billAmount, description, false, false, false, lang);
    }

    /**
     * Creates an instance of CardPaymentParams.
     */
    public CardPaymentParams(String payeeId, String billNumber, boolean preAuth,
                             @Constant.BillCurrency String billCurrency,
                             String attribute1, String attribute2,
                             String attribute3, String attribute4,
                             String attribute5, double billAmount,
                             String description, String lang) {
        // Same as above but with the five attributes, and Google Pay, only-Google-Pay and test
        // environment are all false.
        this(payeeId, billNumber, preAuth, billCurrency, attribute1, attribute2,
                attribute3, attribute4, attribute5, billAmount, description, false, false, false, lang);
    }

    /**
     * Creates an instance of CardPaymentParams with Google Pay enabled.
     */
    public CardPaymentParams(String payeeId, String billNumber, boolean preAuth,
                             @Constant.BillCurrency String billCurrency, String description,
                             double billAmount, String lang,
                             boolean onlyGooglePay, boolean testEnvironment) {
        // googlePayEnabled is forced to true. The parameter order differs from the plain
        // constructor: description precedes billAmount and lang follows it, so swapping
        // description and lang, both Strings, would still compile.
        this(payeeId, billNumber, preAuth, billCurrency, null, null, null, null,
                null, billAmount, description, true, onlyGooglePay, testEnvironment, lang);
    }

    /**
     * Creates an instance of CardPaymentParams with Google Pay enabled.
     */
    public CardPaymentParams(String payeeId, String billNumber, boolean preAuth,
                             @Constant.BillCurrency String billCurrency, String attribute1,
                             String attribute2, String attribute3, String attribute4,
                             String attribute5, double billAmount, String description,
                             boolean onlyGooglePay, boolean testEnvironment, String lang) {
        // Attributes plus Google Pay: googlePayEnabled is forced to true, while onlyGooglePay and
        // testEnvironment come from the caller.
        this(payeeId, billNumber, preAuth, billCurrency, attribute1, attribute2, attribute3, attribute4,
                attribute5, billAmount, description, true, onlyGooglePay, testEnvironment, lang);
    }

    /**
     * Creates an instance of CardPaymentParams.
     */
    public CardPaymentParams(String payeeId, String billNumber, boolean preAuth,
                             @Constant.BillCurrency String billCurrency, String attribute1,
                             String attribute2, String attribute3, String attribute4,
                             String attribute5, double billAmount, String description,
                             boolean googlePayEnabled, boolean onlyGooglePay, boolean testEnvironment,
                             String lang) {
        // lang is passed only to the base constructor and is not stored in any field of this
        // class. Every other value goes both to the base class and to the fields below, which the
        // overridden getters return.
        super(payeeId, billNumber, preAuth, billCurrency, billAmount, attribute1, attribute2,
                attribute3, attribute4, attribute5, description, lang);
        this.payeeId = payeeId;
        this.billNumber = billNumber;
        this.preAuth = preAuth;
        this.billCurrency = billCurrency;
        this.attribute1 = attribute1;
        this.attribute2 = attribute2;
        this.attribute3 = attribute3;
        this.attribute4 = attribute4;
        this.attribute5 = attribute5;
        this.billAmount = billAmount;
        this.description = description;
        // The three flags are stored as given with no cross-check, so a caller of this constructor
        // can pass onlyGooglePay true together with googlePayEnabled false.
        this.googlePayEnabled = googlePayEnabled;
        this.onlyGooglePay = onlyGooglePay;
        this.testEnvironment = testEnvironment;
    }

    @Override
    public String getAttribute1() {
        return attribute1;
    }

    @Override
    public String getAttribute2() {
        return attribute2;
    }

    @Override
    public String getAttribute3() {
        return attribute3;
    }

    @Override
    public String getAttribute4() {
        return attribute4;
    }

    @Override
    public String getAttribute5() {
        return attribute5;
    }

    @Override
    public double getBillAmount() {
        return billAmount;
    }

    @Override
    public String getBillCurrency() {
        return billCurrency;
    }

    @Override
    public String getBillNumber() {
        return billNumber;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /** Whether the Privat24 button is offered next to Google Pay; the host sets it. */
    public final boolean getPrivatPayEnabled() {
        return privatPayEnabled;
    }

    /**
     * Can be called at any time after construction, so this one value of the object can change
     * after it is built.
     */
    public final void setPrivatPayEnabled(boolean privatPayEnabled) {
        this.privatPayEnabled = privatPayEnabled;
    }

    public final boolean getGooglePayEnabled() {
        return googlePayEnabled;
    }

    public final boolean getOnlyGooglePay() {
        return onlyGooglePay;
    }

    @Override
    public String getPayeeId() {
        return payeeId;
    }

    @Override
    public boolean getPreAuth() {
        return preAuth;
    }

    public final boolean getTestEnvironment() {
        return testEnvironment;
    }

}
