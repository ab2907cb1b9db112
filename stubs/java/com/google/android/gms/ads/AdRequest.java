// Stand-in for Google Mobile Ads' AdRequest (see BaseAdView): an empty request.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        /**
         * The Builder has nothing to set, unlike Mobile Ads' AdRequest.Builder.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
