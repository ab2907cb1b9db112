/*
 * Answers the me request on the calling thread before executeAsync returns. It ignores the access
 * token and any fields parameter, and passes the callback a null GraphResponse where the Facebook
 * SDK passes one.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's GraphRequest: the Graph API can't be reached here. The "me"
 * request answers at once with the account a run or test has set (system properties
 * facebook.standin.id, facebook.standin.name, facebook.standin.picture), or null when none is set.
 * Only the members the app calls.
 */
public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        String id = System.getProperty("facebook.standin.id");
        String name = System.getProperty("facebook.standin.name");
        String picture = System.getProperty("facebook.standin.picture");
        JSONObject me = null;
        if (id != null && name != null) {
            try {
                me = new JSONObject().put("id", id).put("name", name);
                if (picture != null) {
                    me.put("picture", new JSONObject().put("data", new JSONObject().put("url", picture)));
                }
            } catch (JSONException e) {
                me = null;
            }
        }
        callback.onCompleted(me, null);
    }
}
