// Stand-in for the User Messaging Platform's ConsentRequestParameters (see UserMessagingPlatform).
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        /**
         * The flag is dropped here, while the real builder keeps it in the parameters it builds.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
