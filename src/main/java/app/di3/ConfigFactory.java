/*
 * Creates the scoped StaticMap from the StoragePaths and FileStore resolved in the calling Koin
 * scope. invoke casts Koin's untyped arguments and delegates to create, and the StaticMap it
 * yields is in turn injected into SettingsRepository.
 */
package app.di3;

import org.koin.core.parameter.ParametersHolder;

import app.filestore.FileStore;
import app.filestore.StoragePaths;

import app.staticmap.StaticMap;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

public final class ConfigFactory implements Function2 {
    public ConfigFactory() {
    }

    public final Object create(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Neither lookup carries a qualifier or parameters, so each takes the default definition
        // of its type.
        return new StaticMap((StoragePaths) $this$scoped.get(Reflection.getOrCreateKotlinClass(StoragePaths.class), null, null), (FileStore) $this$scoped.get(Reflection.getOrCreateKotlinClass(FileStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
