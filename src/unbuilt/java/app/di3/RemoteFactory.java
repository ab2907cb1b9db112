package app.di3;

import Oh.a_2;

import Rh.b_2;

import app.coroutine.ReviewMarkSync;

import app.prefs.PrefsReader;

import app.sync4.ReviewStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import sg.O_2;

/**
 * Factory for the scoped ReviewMarkSync, built from PrefsReader and ReviewStore looked up in the
 * scope.
 */
public final class RemoteFactory implements Function2 {
    public RemoteFactory() {
    }

    public final Object create(b_2 $this$scoped, a_2 it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ReviewMarkSync((PrefsReader) $this$scoped.g(O_2.b(PrefsReader.class), null, null), (ReviewStore) $this$scoped.g(O_2.b(ReviewStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((b_2) scope, (a_2) parameters);
    }
}
