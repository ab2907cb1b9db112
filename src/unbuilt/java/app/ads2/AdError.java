/*
 * Immutable ad error carrying a code, message, domain and an optional cause of the same type. It
 * can be converted into a1_2 or serialized to JSON, and toString prints that JSON.
 */
package app.ads2;

import Ub.a1_2;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError {
    private final int code;
    private final AdError cause;
    private final String domain;
    private final String message;

    /**
     * Convenience form with no cause.
     */
    public AdError(int i, String str, String str2) {
        this(i, str, str2, null);
    }

    public AdError(int i, String str, String str2, AdError adError) {
        this.code = i;
        this.message = str;
        this.domain = str2;
        this.cause = adError;
    }

    public int getCode() {
        return this.code;
    }

    public String getDomain() {
        return this.domain;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Only one level of cause is carried over: the cause's own cause is dropped and passed as
     * null, and both constructions pass null as the last argument.
     */
    public final a1_2 toAdapterError() {
        a1_2 causeError;
        AdError adError = this.cause;
        if (adError == null) {
            causeError = null;
        } else {
            causeError = new a1_2(adError.code, adError.message, adError.domain, null, null);
        }
        return new a1_2(this.code, this.message, this.domain, causeError, null);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("Code", this.code);
        jSONObject.put("Message", this.message);
        jSONObject.put("Domain", this.domain);
        // Recurses through the whole cause chain; a missing cause is written as the string "null",
        // not JSON null, so readers see a string value.
        AdError adError = this.cause;
        if (adError == null) {
            jSONObject.put("Cause", "null");
        } else {
            jSONObject.put("Cause", adError.toJson());
        }
        return jSONObject;
    }

    @Override
    public String toString() {
        String string;
        try {
            // Indents by 2 spaces; on JSONException a fixed message is returned, so toString never
            // throws it.
            string = toJson().toString(2);
        } catch (JSONException e) {
            string = "Error forming toString output.";
        }
        return string;
    }
}
