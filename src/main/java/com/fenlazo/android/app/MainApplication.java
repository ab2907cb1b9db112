package com.fenlazo.android.app;

import app.mapstore.AppStarter;
import app.theme.ThemeListener;

import com.google.firebase.FirebaseApp;

import android.app.Application;

import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class MainApplication extends Application implements KoinComponent {
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onCreate() {
        // FirebaseApp.initializeApp must run before AppStarter.start, and the theme listener is only looked up after
        // that, once its Koin scope is ready.
        super.onCreate();
        FirebaseApp.initializeApp(this);
        AppStarter.start(this);
        ((ThemeListener) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ThemeListener.class), null, null)).onChange();
    }
}
