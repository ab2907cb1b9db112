/*
 * Koin definition function that builds a DownloadManager2 for the singleton registered in
 * ServiceModule. It resolves a Repository, an ItemRepository2, a StoragePaths and a FileStore from
 * the calling scope, each by class with no qualifier, and passes them to the constructor in that
 * order. invoke is the untyped entry Koin calls, and it only casts its two arguments before
 * delegating to create.
 */
package app.di7;

import data.Repository;

import app.sync5.DownloadManager2;

import app.filestore.FileStore;
import app.filestore.StoragePaths;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.sync3.ItemRepository2;

public final class StateFactory implements Function2 {
    public StateFactory() {
    }

    public final Object create(final Scope $this$single, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each lookup uses no qualifier and no parameters, so it finds the definition registered
        // under that class alone; the Repository one is the singleton ServiceModule declares.
        Object obj = $this$single.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null);
        Object obj2 = $this$single.get(Reflection.getOrCreateKotlinClass(ItemRepository2.class), null, null);
        Object obj3 = $this$single.get(Reflection.getOrCreateKotlinClass(StoragePaths.class), null, null);
        final Object obj4 = $this$single.get(Reflection.getOrCreateKotlinClass(FileStore.class), null, null);
        return new DownloadManager2((Repository) obj, (ItemRepository2) obj2, (StoragePaths) obj3, (FileStore) obj4);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        return create((Scope) p0, (ParametersHolder) p1);
    }
}
