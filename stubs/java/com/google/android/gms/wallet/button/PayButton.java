/* Stand-in for Google Pay (play-services-wallet is not served here). This device has no Google Pay: readiness answers false, payment sheets and card scanning fail with API_NOT_CONNECTED. */
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

/** A plain dark button reading "Google Pay". */
public class PayButton extends TextView {
    public PayButton(Context context) {
        super(context);
        setText("Google Pay");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.BLACK);
        setMinHeight(120);
    }

    public void initialize(ButtonOptions options) {
        try {
            new JSONArray(options.allowedPaymentMethods);
        } catch (JSONException e) {
            throw new IllegalArgumentException("allowedPaymentMethods is not a JSON array", e);
        }
        // Only the theme changes the look; button type and corner radius are ignored, unlike on
        // the real button.
        if (options.buttonTheme == 2) {
            setTextColor(Color.BLACK);
            setBackgroundColor(Color.WHITE);
        }
    }
}
