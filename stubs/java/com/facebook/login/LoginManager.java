/*
 * Sign-in answers before the call returns and does not make the token current, as the Facebook SDK
 * does. logOut does nothing here, whereas the SDK's version clears the current token and profile.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * Stand-in for Facebook Login's LoginManager: the Facebook app and its servers can't be reached
 * here. A sign-in answers at once: when a run or test has set an account (system properties
 * facebook.standin.token, facebook.standin.id, facebook.standin.name; facebook.standin.picture
 * optional), the callback gets a LoginResult with that token; otherwise it gets an error. The
 * profile is answered by the stand-in GraphRequest. Only the members the app calls.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, CallbackManager callbackManager, Collection<String> permissions) {
        String token = System.getProperty("facebook.standin.token");
        String id = System.getProperty("facebook.standin.id");
        if (token == null || id == null) {
            callback.onError(new FacebookException("Facebook sign-in is not available"));
            return;
        }
        AccessToken accessToken = new AccessToken(token, "standin", id, permissions, Collections.<String>emptyList(),
                Collections.<String>emptyList(), AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        callback.onSuccess(new LoginResult(accessToken, new HashSet<>(permissions), new HashSet<String>()));
    }

    public void logOut() {
    }
}
