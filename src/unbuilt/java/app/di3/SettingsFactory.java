package app.di3;

import Oh.a_2;

import Rh.b_2;

import app.coroutine.AdPurchaseSync;

import app.prefs.PrefsReader;

import app.sync4.PurchaseStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import sg.O_2;

/**
 * Factory for the scoped AdPurchaseSync, built from PrefsReader and PurchaseStore looked up in the
 * scope.
 */
public final class SettingsFactory implements Function2 {
    public SettingsFactory() {
    }

    public final Object create(b_2 $this$scoped, a_2 it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AdPurchaseSync((PrefsReader) $this$scoped.g(O_2.b(PrefsReader.class), null, null), (PurchaseStore) $this$scoped.g(O_2.b(PurchaseStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((b_2) scope, (a_2) parameters);
    }
}
