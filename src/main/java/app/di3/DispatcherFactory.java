/*
 * Supplies the scoped RemoteSyncTimeStore that AppModuleKt registers; invoke narrows Koin's
 * arguments and create builds the store.
 */
package app.di3;

import app.coroutine.RemoteSyncTimeStore;
import app.prefs.PrefsReader;
import app.sync4.RemoteTimeSync;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Scoped factory for RemoteSyncTimeStore, built from PrefsReader and RemoteTimeSync.
 */
public final class DispatcherFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // RemoteTimeSync is not declared in AppModuleKt's scope block and resolves from elsewhere
        // in Koin; the cached instance is the tenth and last argument ServiceGraphFactory passes
        // to the resetter.
        return new RemoteSyncTimeStore((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (RemoteTimeSync)$this$scoped.get(Reflection.getOrCreateKotlinClass(RemoteTimeSync.class), null, null));
    }
}
