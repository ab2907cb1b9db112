package app.di3;

import Oh.a_2;

import app.coroutine.ReviewCountSync;

import Rh.b_2;

import app.prefs.PrefsReader;

import app.sync4.LaunchCountStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import sg.O_2;

/**
 * Factory for the scoped ReviewCountSync, built from PrefsReader and LaunchCountStore looked up in
 * the scope.
 */
public final class RepositoryFactory implements Function2 {
    public RepositoryFactory() {
    }

    public final Object create(b_2 $this$scoped, a_2 it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ReviewCountSync((PrefsReader) $this$scoped.g(O_2.b(PrefsReader.class), null, null), (LaunchCountStore) $this$scoped.g(O_2.b(LaunchCountStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((b_2) scope, (a_2) parameters);
    }
}
