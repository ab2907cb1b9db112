/*
 * Supplies the scoped LastSyncTimeStore registered in AppModuleKt; invoke narrows Koin's untyped
 * scope and parameters, and create builds the store.
 */
package app.di3;

import app.coroutine.LastSyncTimeStore;
import app.prefs.PrefsReader;
import app.sync4.SyncTimeStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Scoped factory for LastSyncTimeStore, built from PrefsReader and SyncTimeStore.
 */
public final class ParserFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // SyncTimeStore resolves from outside AppModuleKt's scope block; the one instance per
        // scope is also the ninth argument ServiceGraphFactory passes to the resetter.
        return new LastSyncTimeStore((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (SyncTimeStore)$this$scoped.get(Reflection.getOrCreateKotlinClass(SyncTimeStore.class), null, null));
    }
}
