// Stand-in for Google's User Messaging Platform (consent SDK; not served here). There is no consent
// back end: the consent information reports that consent is not required and that ads may be
// requested, updates succeed at once and no form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /**
     * The context goes unused here, unlike the real SDK, which reaches the app's stored consent
     * state through it.
     */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /** No form is required, so the listener is told at once, without an error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
