package com.velvetec.ecomsdk.data;

/**
 * Data class that used for card binding.
 */
public final class SaveCardParams extends BasePaymentParams {

    /**
     * Creates an instance of SaveCardParams.
     */
    public SaveCardParams(String payeeId, String description,
                          String billNumber, String lang) {
        // Binding always uses a fixed amount of 1.0 in the default currency, with no
        // pre-authorization or attributes.
        super(payeeId, billNumber, false, "UAH", 1.0, null, null, null,
                null, null, description, lang);
    }
}
