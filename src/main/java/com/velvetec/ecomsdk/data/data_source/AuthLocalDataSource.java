/*
 * Stores the session token in the shared preferences file under the key "token_new" and reads it
 * back, substituting the fixed value "default_token" whenever the stored value is missing or
 * blank.
 */
package com.velvetec.ecomsdk.data.data_source;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AuthLocalDataSource extends DataSource {
    public static final int $stable = 0;

    public static final Companion Companion = new Companion(null);

    private static final String DEFAULT_TOKEN;

    static {
        DEFAULT_TOKEN = "default_token";
    }

    public AuthLocalDataSource(Context context) {
        super(context);
    }

    public final String getToken() {
        String str;
        // getString yields null when the key is absent or there is no context; isBlank treats
        // null, empty and whitespace-only text alike, so getToken never returns null.
        if (isBlank(getString("token_new"))) {
            str = DEFAULT_TOKEN;
        } else {
            str = getString("token_new");
        }
        return str;
    }

    public final void setToken(String str) {
        // A null argument is not a String, so save writes nothing and the previous token stays
        // stored.
        save("token_new", str);
    }

    private boolean isBlank(CharSequence charSequence) {
        if (charSequence == null) {
            return true;
        } else {
            for (int i = 0; i < charSequence.length(); ++i) {
                if (!Character.isWhitespace(charSequence.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
