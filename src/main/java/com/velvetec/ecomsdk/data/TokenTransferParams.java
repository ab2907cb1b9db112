package com.velvetec.ecomsdk.data;

/**
 * Data class that stores token and other data which needed for TokenPaymentParams.
 */
public final class TokenTransferParams extends BasePaymentParams {
    private final String payeeId;
    private final String attribute2;
    private final String attribute3;
    private final String attribute4;
    private final double billAmount;
    private final String cardMask;
    private final String token;

    public TokenTransferParams(String payeeId, String attribute2,
                               String attribute3, String attribute4,
                               double billAmount, String cardMask,
                               String token) {
        // Only payee, amount, card mask, token and attributes 2 to 4 are kept. billNumber,
        // attribute1, attribute5, description and lang go to the base class as null, the currency
        // as the default UAH, and preAuth as false. Their getters are not overridden here.
        super(payeeId, null, false, "UAH", billAmount, null, null,
                null, null, null, null, null);
        this.payeeId = payeeId;
        this.attribute2 = attribute2;
        this.attribute3 = attribute3;
        this.attribute4 = attribute4;
        this.billAmount = billAmount;
        this.cardMask = cardMask;
        this.token = token;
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
    public double getBillAmount() {
        return billAmount;
    }

    /**
     * TokenPaymentParams reads the card mask and token from here when it is built from this
     * object.
     */
    public String getCardMask() {
        return cardMask;
    }

    @Override
    public String getPayeeId() {
        return payeeId;
    }

    public String getToken() {
        return token;
    }
}
