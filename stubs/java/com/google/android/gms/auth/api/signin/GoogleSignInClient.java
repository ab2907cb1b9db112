package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's client: Play services can't run here. The sign-in intent carries
 * the account a run or test has set (system properties google.standin.token, google.standin.name,
 * google.standin.email; google.standin.photo optional), or none; the stand-in GoogleSignIn reads it
 * back from the activity result. Only the members the app calls.
 */
public class GoogleSignInClient {
    static final String EXTRA_TOKEN = "standin.google.token";
    static final String EXTRA_NAME = "standin.google.name";
    static final String EXTRA_EMAIL = "standin.google.email";
    static final String EXTRA_PHOTO = "standin.google.photo";

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        // The intent points at the app's own package, whereas the real one opens Play services'
        // sign-in screen.
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        putIfSet(intent, EXTRA_TOKEN, "google.standin.token");
        putIfSet(intent, EXTRA_NAME, "google.standin.name");
        putIfSet(intent, EXTRA_EMAIL, "google.standin.email");
        putIfSet(intent, EXTRA_PHOTO, "google.standin.photo");
        return intent;
    }

    /**
     * Returns an already-finished task and clears nothing, while the real client drops the cached
     * signed-in account.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    private static void putIfSet(Intent intent, String extra, String property) {
        String value = System.getProperty(property);
        if (value != null) {
            intent.putExtra(extra, value);
        }
    }
}
