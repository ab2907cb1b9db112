/*
 * Supplies the scoped DataStoreUserNameMigration that AppModuleKt registers; invoke narrows Koin's
 * untyped arguments and create does the work.
 */
package app.di3;

import app.coroutine.DataStoreUserNameMigration;
import app.prefs.PrefsReader;
import app.sync4.UserNameStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Scoped factory for DataStoreUserNameMigration, built from PrefsReader and UserNameStore.
 */
public final class CacheFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // Built once per scope and cached, so ServiceGraphFactory hands the resetter this same
        // instance; UserNameStore is not declared in AppModuleKt's scope block and resolves from
        // elsewhere in Koin.
        return new DataStoreUserNameMigration((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (UserNameStore)$this$scoped.get(Reflection.getOrCreateKotlinClass(UserNameStore.class), null, null));
    }
}
