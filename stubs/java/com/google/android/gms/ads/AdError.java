// Stand-in for Google Mobile Ads' AdError (see BaseAdView).
package com.google.android.gms.ads;

/**
 * Unlike Mobile Ads' AdError, this class has no getCode or getMessage to read these values back.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
