/*
 * Supplies Koin with VerifyReviewMarkImpl instances for the scoped definition that DiModulesKt
 * also binds to SuspendCheck. invoke casts Koin's untyped scope and parameter arguments and
 * delegates to create.
 */
package app.di3;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.coroutine.VerifyReviewMarkImpl;

import app.prefs.PrefsReader;

import app.sync4.ReviewStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

/**
 * Factory for the scoped VerifyReviewMarkImpl, built from PrefsReader and ReviewStore looked up in the
 * scope.
 */
public final class RemoteFactory implements Function2 {
    public RemoteFactory() {
    }

    public final Object create(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both dependencies are resolved from the scope, without qualifier, at the moment of the
        // first request. A missing definition therefore surfaces here rather than when the module
        // loads.
        return new VerifyReviewMarkImpl((PrefsReader) $this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (ReviewStore) $this$scoped.get(Reflection.getOrCreateKotlinClass(ReviewStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
