/*
 * Holds the values for paying with a saved card, identified by its token and card mask, with
 * optional Google Pay settings. The first constructor passes the common values to
 * BasePaymentParams with a null language and keeps its own copies for the overriding getters, and
 * the other three constructors delegate to it. The Google Pay variants turn googlePayEnabled on
 * and set the other two flags through setters right after delegating. The two TokenTransferParams
 * variants unpack a stored token together with a recipient card.
 */
package com.velvetec.ecomsdk.data;

import com.velvetec.ecomsdk.util.Constant;

/**
 * Data class that used for payment with token.
 */
public final class TokenPaymentParams extends BasePaymentParams {

    /**
     * Unlike the bill fields, these four flags are mutable and start false. Only the Google Pay
     * constructors or the public setters change them.
     */
    private boolean googlePayEnabled;
    private boolean onlyGooglePay;
    private boolean testEnvironment;
    private boolean privatPayEnabled;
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
    private final String token;
    private final String cardMask;
    private final String description;

    /**
     * Creates an instance of TokenPaymentParams.
     */
    public TokenPaymentParams(String payeeId,
                              String billNumber,
                              boolean preAuth,
                              @Constant.BillCurrency String billCurrency,
                              String attribute1,
                              String attribute2,
                              String attribute3,
                              String attribute4,
                              String attribute5,
                              double billAmount,
                              String cardMask,
                              String token,
                              String description) {
        // The language goes to the base class as null, and this plain constructor leaves all four
        // flags at false.
        super(payeeId, billNumber, preAuth, billCurrency, billAmount, attribute1, attribute2,
                attribute3, attribute4, attribute5, description, null);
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
        this.cardMask = cardMask;
        this.token = token;
        this.description = description;
    }

    /**
     * Creates an instance of TokenPaymentParams with Google Pay enabled.
     */
    public TokenPaymentParams(String payeeId, String billNumber, boolean preAuth,
                              @Constant.BillCurrency String billCurrency,
                              String attribute1, String attribute2,
                              String attribute3, String attribute4,
                              String attribute5, double billAmount,
                              String cardMask, String token,
                              String description, boolean onlyGooglePay,
                              boolean testEnvironment) {
        this(payeeId, billNumber, preAuth, billCurrency, attribute1, attribute2, attribute3,
                attribute4, attribute5, billAmount, cardMask, token, description);
        // Runs after the delegated constructor has finished, so these setters overwrite its false
        // defaults. A later call to the public setters can still change them.
        this.setGooglePayEnabled(true);
        this.setOnlyGooglePay(onlyGooglePay);
        this.setTestEnvironment(testEnvironment);
    }

    /**
     * Creates an instance of TokenPaymentParams.
     */
    public TokenPaymentParams(TokenTransferParams tokenTransferParams,
                              String recipientCard) {
        // recipientCard lands in the description slot, so getDescription returns it. Bill number,
        // pre-authorization, currency and attributes 1 and 5 come from base-class getters that
        // TokenTransferParams does not override. TokenTransferParams feeds the base class a null
        // bill number, false pre-authorization, UAH currency and null attributes 1 and 5.
        this(tokenTransferParams.getPayeeId(), tokenTransferParams.getBillNumber(),
                tokenTransferParams.getPreAuth(), tokenTransferParams.getBillCurrency(),
                tokenTransferParams.getAttribute1(), tokenTransferParams.getAttribute2(),
                tokenTransferParams.getAttribute3(), tokenTransferParams.getAttribute4(),
                tokenTransferParams.getAttribute5(), tokenTransferParams.getBillAmount(),
                tokenTransferParams.getCardMask(), tokenTransferParams.getToken(),
                recipientCard);
    }

    /**
     * Creates an instance of TokenPaymentParams with Google Pay enabled.
     */
    public TokenPaymentParams(TokenTransferParams tokenTransferParams,
                              String recipientCard,
                              boolean onlyGooglePay,
                              boolean testEnvironment) {
        // Same unpacking as the constructor above, then Google Pay is turned on with the caller's
        // two flags. A null tokenTransferParams throws NullPointerException during delegation.
        this(tokenTransferParams, recipientCard);
        this.setGooglePayEnabled(true);
        this.setOnlyGooglePay(onlyGooglePay);
        this.setTestEnvironment(testEnvironment);
    }

    /** Whether the Privat24 button is offered next to Google Pay; the host sets it. */
    public final boolean getPrivatPayEnabled() {
        return privatPayEnabled;
    }

    /**
     * No constructor sets this flag, not even the Google Pay ones, so it stays false until this
     * setter is called.
     */
    public final void setPrivatPayEnabled(boolean privatPayEnabled) {
        this.privatPayEnabled = privatPayEnabled;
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

    public final String getCardMask() {
        return cardMask;
    }

    @Override
    public String getDescription() {
        return description;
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

    public final String getToken() {
        return token;
    }

    /**
     * Public, so the Google Pay state fixed by a constructor can be switched later. Nothing ties
     * onlyGooglePay or testEnvironment to this flag.
     */
    public final void setGooglePayEnabled(boolean googlePayEnabled) {
        this.googlePayEnabled = googlePayEnabled;
    }

    public final void setOnlyGooglePay(boolean onlyGooglePay) {
        this.onlyGooglePay = onlyGooglePay;
    }

    public final void setTestEnvironment(boolean testEnvironment) {
        this.testEnvironment = testEnvironment;
    }

    @Override
    public String toString() {
        // Starts with the card mask and token, then appends the base class's own string for the
        // remaining values.
        return "TokenPaymentParams(cardMask=" + cardMask + ", token=" + token + ", " + super.toString();
    }
}
