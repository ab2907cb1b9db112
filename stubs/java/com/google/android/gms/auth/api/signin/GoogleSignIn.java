/*
 * getClient ignores its options, so requested scopes and ID-token settings change nothing here,
 * unlike with Play services.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's entry point: Play services can't run here. The account comes back
 * from the result intent when the stand-in client put one in it; otherwise the task fails with
 * SIGN_IN_FAILED (12500). Only the members the app calls.
 */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String token = data == null ? null : data.getStringExtra(GoogleSignInClient.EXTRA_TOKEN);
        if (token == null) {
            return Tasks.forException(new ApiException(new Status(12500)));
        }
        String photo = data.getStringExtra(GoogleSignInClient.EXTRA_PHOTO);
        return Tasks.forResult(new GoogleSignInAccount(token, data.getStringExtra(GoogleSignInClient.EXTRA_NAME),
                data.getStringExtra(GoogleSignInClient.EXTRA_EMAIL), photo == null ? null : Uri.parse(photo)));
    }
}
