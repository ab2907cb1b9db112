/*
 * Supplies Koin with VerifyAdPurchaseImpl instances for the scoped definition that DiModulesKt
 * also binds to SuspendTransform. invoke casts Koin's untyped arguments and delegates to create.
 */
package app.di3;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.coroutine.VerifyAdPurchaseImpl;

import app.prefs.PrefsReader;

import app.sync4.PurchaseStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

/**
 * Factory for the scoped VerifyAdPurchaseImpl, built from PrefsReader and PurchaseStore looked up in the
 * scope.
 */
public final class SettingsFactory implements Function2 {
    public SettingsFactory() {
    }

    public final Object create(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // PrefsReader and PurchaseStore are looked up in the requesting scope with no qualifier.
        // Because the definition is scoped, this runs once per scope instance and the result is
        // reused.
        return new VerifyAdPurchaseImpl((PrefsReader) $this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (PurchaseStore) $this$scoped.get(Reflection.getOrCreateKotlinClass(PurchaseStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
