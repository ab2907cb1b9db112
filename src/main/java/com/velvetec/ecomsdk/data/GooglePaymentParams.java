/*
 * Holds the values for a Google Pay payment: payee, bill number, pre-authorization, currency,
 * amount, five attributes and description. The main constructor passes them to BasePaymentParams
 * with a null language and keeps its own copies, which the overriding getters return. The second
 * constructor builds an instance by reading the getters of any other BasePaymentParams.
 */
package com.velvetec.ecomsdk.data;

import com.velvetec.ecomsdk.util.Constant;

/**
 * Data class that used for payment with Google Pay.
 */
public final class GooglePaymentParams extends BasePaymentParams {

    private final String payeeId;
    private final String billNumber;
    private final boolean preAuth;
    private final String billCurrency;
    private final double billAmount;
    private final String attribute1;
    private final String attribute2;
    private final String attribute3;
    private final String attribute4;
    private final String attribute5;
    private final String description;

    /**
     * Creates an instance of GooglePaymentParams.
     */
    public GooglePaymentParams(String payeeId, String billNumber, boolean preAuth,
                               @Constant.BillCurrency String billCurrency,
                               double billAmount,
                               String attribute1, String attribute2,
                               String attribute3, String attribute4,
                               String attribute5,
                               String description) {
        // The language argument to the base class is always null, and no constructor here accepts
        // one.
        super(payeeId, billNumber, preAuth, billCurrency, billAmount, attribute1, attribute2,
                attribute3, attribute4, attribute5, description, null);
        this.payeeId = payeeId;
        this.billNumber = billNumber;
        this.preAuth = preAuth;
        this.billCurrency = billCurrency;
        this.billAmount = billAmount;
        this.attribute1 = attribute1;
        this.attribute2 = attribute2;
        this.attribute3 = attribute3;
        this.attribute4 = attribute4;
        this.attribute5 = attribute5;
        this.description = description;
    }

    /**
     * Creates an instance of GooglePaymentParams.
     */
    public GooglePaymentParams(BasePaymentParams basePaymentParams) {
        // Copies only the values exposed by BasePaymentParams getters, so the source's language
        // and any subclass data, such as Google Pay flags, token or card mask, are dropped. For a
        // CardPaymentParams source, each getter returns that object's own field, so payee, bill
        // number, amount and the rest carry over unchanged. A null argument throws
        // NullPointerException at the first getter call.
        this(basePaymentParams.getPayeeId(), basePaymentParams.getBillNumber(),
                basePaymentParams.getPreAuth(), basePaymentParams.getBillCurrency(),
                basePaymentParams.getBillAmount(), basePaymentParams.getAttribute1(),
                basePaymentParams.getAttribute2(), basePaymentParams.getAttribute3(),
                basePaymentParams.getAttribute4(), basePaymentParams.getAttribute5(),
                basePaymentParams.getDescription());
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

    @Override
    public String getPayeeId() {
        return payeeId;
    }

    @Override
    public boolean getPreAuth() {
        return preAuth;
    }
}
