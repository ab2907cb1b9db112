/*
 * Supplies Koin with UserImageUploaderWithImpl instances for the scoped definition that
 * DiModulesKt also binds to SuspendAction. invoke casts Koin's untyped arguments and delegates to
 * create.
 */
package app.di3;

import org.koin.core.parameter.ParametersHolder;

import app.coroutine.UserImageUploaderWithImpl;

import app.filestore.FileStore;
import app.filestore.StoragePaths;

import org.koin.core.scope.Scope;

import app.prefs.PrefsReader;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

public final class UseCaseFactory implements Function2 {
    public UseCaseFactory() {
    }

    public final Object create(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // PrefsReader, StoragePaths and FileStore come from the requesting scope without
        // qualifier. StoragePaths and FileStore are the same unqualified types that ConfigFactory
        // requests for StaticMap, so within one scope they resolve to the same definitions.
        return new UserImageUploaderWithImpl((PrefsReader) $this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (StoragePaths) $this$scoped.get(Reflection.getOrCreateKotlinClass(StoragePaths.class), null, null), (FileStore) $this$scoped.get(Reflection.getOrCreateKotlinClass(FileStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
