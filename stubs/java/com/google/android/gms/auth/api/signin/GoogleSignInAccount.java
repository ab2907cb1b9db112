/*
 * Holds only four values, fixed at construction; the real account carries more fields and methods.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Stand-in for Google Sign-In's account (see GoogleSignIn): the signed-in user's token, name,
 * e-mail and photo. Only the members the app calls.
 */
public class GoogleSignInAccount {
    private final String idToken;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    GoogleSignInAccount(String idToken, String displayName, String email, Uri photoUrl) {
        this.idToken = idToken;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
