package app.di3;

import Oh.a_2;

import app.filestore.FileStore;
import app.filestore.StoragePaths;

import app.staticmap.StaticMap;

import Rh.b_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import sg.O_2;

/**
 * Factory for the scoped StaticMap; StoragePaths and FileStore must be resolvable from this scope
 * or its parents.
 */
public final class ConfigFactory implements Function2 {
    public ConfigFactory() {
    }

    public final Object create(b_2 $this$scoped, a_2 it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new StaticMap((StoragePaths) $this$scoped.g(O_2.b(StoragePaths.class), null, null), (FileStore) $this$scoped.g(O_2.b(FileStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((b_2) scope, (a_2) parameters);
    }
}
