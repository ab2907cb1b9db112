/*
 * Supplies AuthLocalDataSource instances for dependency injection. get asks the context provider
 * for a Context on every call and builds a new data source from it, while the static create and
 * newInstance offer the same two steps without holding an instance.
 */
package com.velvetec.ecomsdk.data.data_source;

import javax.inject.Provider;

import android.content.Context;

public final class AuthLocalDataSource_Factory implements Provider {
    private final Provider contextProvider;

    public AuthLocalDataSource_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AuthLocalDataSource_Factory create(Provider contextProvider) {
        return new AuthLocalDataSource_Factory(contextProvider);
    }

    public static AuthLocalDataSource newInstance(Context context) {
        return new AuthLocalDataSource(context);
    }

    @Override
    public AuthLocalDataSource get() {
        return newInstance((Context) contextProvider.get());
    }
}
