package com.velvetec.ecomsdk.data.data_source;

import Of.a_2;

import android.content.Context;

/**
 * Builds a new AuthLocalDataSource on every get(). No instance is kept.
 */
public final class AuthLocalDataSource_Factory implements a_2 {
    private final a_2 contextProvider;

    public AuthLocalDataSource_Factory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AuthLocalDataSource_Factory create(a_2 contextProvider) {
        return new AuthLocalDataSource_Factory(contextProvider);
    }

    public static AuthLocalDataSource newInstance(Context context) {
        return new AuthLocalDataSource(context);
    }

    @Override
    public AuthLocalDataSource get() {
        // The provider's result is cast to Context, so any other type throws ClassCastException.
        return newInstance((Context) contextProvider.get());
    }
}
