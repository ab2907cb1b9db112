package app.di3;

import org.koin.core.parameter.ParametersHolder;

import app.coroutine.ReviewCountSync;

import org.koin.core.scope.Scope;

import app.prefs.PrefsReader;

import app.sync4.LaunchCountStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

/**
 * Factory for the scoped ReviewCountSync, built from PrefsReader and LaunchCountStore looked up in
 * the scope.
 */
public final class RepositoryFactory implements Function2 {
    public RepositoryFactory() {
    }

    public final Object create(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ReviewCountSync((PrefsReader) $this$scoped.g(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (LaunchCountStore) $this$scoped.g(Reflection.getOrCreateKotlinClass(LaunchCountStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
