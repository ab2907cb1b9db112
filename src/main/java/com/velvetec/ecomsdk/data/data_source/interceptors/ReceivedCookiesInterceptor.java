/*
 * Captures the session cookie from each response into AuthLocalDataSource and strips all
 * Set-Cookie headers before the response goes back up the chain. The stored value is the whole
 * header line, which ApiInterceptor later sends back unchanged as the Cookie header.
 */
package com.velvetec.ecomsdk.data.data_source.interceptors;

import android.content.Context;

import com.velvetec.ecomsdk.data.data_source.AuthLocalDataSource;

import java.io.IOException;
import java.util.List;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ReceivedCookiesInterceptor implements Interceptor {
    public static final int $stable = 8;

    private Context context;
    private final AuthLocalDataSource authLocalDataSource;

    public ReceivedCookiesInterceptor(Context context) {
        this.context = context;
        authLocalDataSource = new AuthLocalDataSource(this.context);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            // Only the first session cookie is stored; a deleted session clears the token
            for (String str : cookies) {
                // Both checks are case-sensitive, since ignoreCase is false. A cleared token later
                // reads back as "default_token", because getToken treats blank as missing.
                if (StringsKt.contains(str, "PHPSESSID", false)) {
                    String str2 = str;
                    if (StringsKt.contains(str, "deleted", false)) {
                        str2 = "";
                    }
                    authLocalDataSource.setToken(str2);
                    break;
                }
            }
        }
        // Removing Set-Cookie means callers above this interceptor never see those headers, even
        // when none of them named the session.
        return response.newBuilder().headers(response.headers().newBuilder().removeAll("Set-Cookie").build()).build();
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
