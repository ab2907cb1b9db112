/*
 * Builds a payment request JSON object that allows card payments on six networks with two
 * authentication methods. The network and auth-method arrays are created once at class load and
 * placed into every request that buildGooglePayRequest makes. Checked JSONException from put is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import eg.r_2;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class GooglePayJson {

    public static final JSONArray allowedCardNetworks = new JSONArray(r_2.o(new String[]{
            "AMEX",
            "DISCOVER",
            "INTERAC",
            "JCB",
            "MASTERCARD",
            "VISA"
    }));

    public static final JSONArray allowedAuthMethods = new JSONArray(r_2.o(new String[]{
            "PAN_ONLY",
            "CRYPTOGRAM_3DS"
    }));
    /**
     * Assigned in the static block so that a JSONException from put can pass through sneakyThrow.
     */
    public static final JSONObject merchantInfo;

    static {
        try {
            merchantInfo = new JSONObject().put("merchantId", "YOUR_MERCHANT_ID");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final JSONObject buildGooglePayRequest() {
        try {
            JSONArray cards = new JSONArray();
            JSONObject card = new JSONObject();
            card.put("type", "CARD");
            JSONObject methodParameter = new JSONObject();
            methodParameter.put("allowedAuthMethods", allowedAuthMethods);
            methodParameter.put("allowedCardNetworks", allowedCardNetworks);
            card.put("parameters", methodParameter);
            cards.put(card);

            // Result shape is
            // {"apiVersion":2,"apiVersionMinor":0,"allowedPaymentMethods":[{"type":"CARD","parameters":{"allowedAuthMethods":[...],"allowedCardNetworks":[...]}}]}.
            return new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("allowedPaymentMethods", cards);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast performs no check, so the original throwable leaves as it
        // is; the declared return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
