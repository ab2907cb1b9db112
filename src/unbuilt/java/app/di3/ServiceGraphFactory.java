package app.di3;

import app.coroutine.CityMigration;
import app.coroutine.RemoteTimeSource;
import app.coroutine.SuspendAction;
import app.coroutine.SuspendCheck;
import app.coroutine.SuspendLookup;
import app.coroutine.SuspendTransform;
import app.coroutine.SyncTimeSource;
import app.coroutine.TokenSource;
import app.coroutine.UserDataResetter;
import app.coroutine.UserNameSync;
import app.prefs.PrefsReader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Scoped factory for UserDataResetter; it takes ten collaborators, including the four sync sources
 * defined in this same scope.
 */
public final class ServiceGraphFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    /**
     * CityMigration, UserNameSync, TokenSource, SyncTimeSource and RemoteTimeSource are scoped
     * here, so the resetter shares their instances with other consumers in the scope. The Suspend*
     * types must come from another module, or resolution throws. Argument order must match the
     * constructor.
     */
    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        return new UserDataResetter((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (CityMigration)$this$scoped.get(Reflection.getOrCreateKotlinClass(CityMigration.class), null, null), (UserNameSync)$this$scoped.get(Reflection.getOrCreateKotlinClass(UserNameSync.class), null, null), (TokenSource)$this$scoped.get(Reflection.getOrCreateKotlinClass(TokenSource.class), null, null), (SuspendAction)$this$scoped.get(Reflection.getOrCreateKotlinClass(SuspendAction.class), null, null), (SuspendLookup)$this$scoped.get(Reflection.getOrCreateKotlinClass(SuspendLookup.class), null, null), (SuspendCheck)$this$scoped.get(Reflection.getOrCreateKotlinClass(SuspendCheck.class), null, null), (SuspendTransform)$this$scoped.get(Reflection.getOrCreateKotlinClass(SuspendTransform.class), null, null), (SyncTimeSource)$this$scoped.get(Reflection.getOrCreateKotlinClass(SyncTimeSource.class), null, null), (RemoteTimeSource)$this$scoped.get(Reflection.getOrCreateKotlinClass(RemoteTimeSource.class), null, null));
    }
}
