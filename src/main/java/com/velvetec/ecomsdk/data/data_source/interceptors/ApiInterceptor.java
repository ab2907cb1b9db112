/*
 * Adds a fixed User-Agent and the stored session token as the Cookie header to every outgoing
 * request before passing it down the chain. The token is read from preferences on each request, so
 * a value saved by the receiving interceptor takes effect from the next call on.
 */
package com.velvetec.ecomsdk.data.data_source.interceptors;

import android.content.Context;

import com.velvetec.ecomsdk.data.data_source.AuthLocalDataSource;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiInterceptor implements Interceptor {
    public static final int $stable = 8;

    private Context context;
    private final AuthLocalDataSource authLocalDataSource;


    public ApiInterceptor(Context context) {
        this.context = context;
        authLocalDataSource = new AuthLocalDataSource(this.context);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request;
        request = chain.request().newBuilder().addHeader("User-Agent", "Android SDK 2.2.7").build();
        final Headers.Builder builder = request.headers().newBuilder();
        String token = authLocalDataSource.getToken();
        if (token == null) {
            token = "";
        }
        // set replaces any Cookie header the request already carried instead of adding a second
        // one.
        builder.set("Cookie", token);
        return chain.proceed(request.newBuilder().headers(builder.build()).build());
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
