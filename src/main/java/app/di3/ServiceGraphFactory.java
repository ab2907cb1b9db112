/*
 * Builds the scoped UserDataResetterWithImpl that AppModuleKt registers. Its inputs are
 * PrefsReader, two data-store migrations, three token and sync-time stores, and four Suspend*
 * collaborators. Koin calls invoke with the resolving scope and its parameters; invoke casts them,
 * and create fetches each dependency by type with no qualifier, using the parameters only for the
 * null check.
 */
package app.di3;

import app.coroutine.DataStoreSelectedCityMigration;
import app.coroutine.RemoteSyncTimeStore;
import app.coroutine.SuspendAction;
import app.coroutine.SuspendCheck;
import app.coroutine.SuspendLookup;
import app.coroutine.SuspendTransform;
import app.coroutine.LastSyncTimeStore;
import app.coroutine.UserTokenStore;
import app.coroutine.UserDataResetterWithImpl;
import app.coroutine.DataStoreUserNameMigration;
import app.prefs.PrefsReader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ServiceGraphFactory implements Function2
{
    /**
     * The casts rely on Koin passing the scope first and the ParametersHolder second.
     */
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    /**
     * DataStoreSelectedCityMigration, DataStoreUserNameMigration, UserTokenStore, LastSyncTimeStore and RemoteSyncTimeStore are scoped
     * here, so the resetter shares their instances with other consumers in the scope. The Suspend*
     * types must come from another module, or resolution throws. Argument order must match the
     * constructor.
     */
    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // Arguments resolve left to right, so both migrations and UserTokenStore are built and
        // cached before the Suspend* lookups run. If a later lookup throws, those earlier
        // instances stay cached in the scope, but no resetter is created, and the next request
        // tries again.
        return new UserDataResetterWithImpl((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (DataStoreSelectedCityMigration)$this$scoped.get(Reflection.getOrCreateKotlinClass(DataStoreSelectedCityMigration.class), null, null), (DataStoreUserNameMigration)$this$scoped.get(Reflection.getOrCreateKotlinClass(DataStoreUserNameMigration.class), null, null), (UserTokenStore)$this$scoped.get(Reflection.getOrCreateKotlinClass(UserTokenStore.class), null, null), (SuspendAction)$this$scoped.get(Reflection.getOrCreateKotlinClass(SuspendAction.class), null, null), (SuspendLookup)$this$scoped.get(Reflection.getOrCreateKotlinClass(SuspendLookup.class), null, null), (SuspendCheck)$this$scoped.get(Reflection.getOrCreateKotlinClass(SuspendCheck.class), null, null), (SuspendTransform)$this$scoped.get(Reflection.getOrCreateKotlinClass(SuspendTransform.class), null, null), (LastSyncTimeStore)$this$scoped.get(Reflection.getOrCreateKotlinClass(LastSyncTimeStore.class), null, null), (RemoteSyncTimeStore)$this$scoped.get(Reflection.getOrCreateKotlinClass(RemoteSyncTimeStore.class), null, null));
    }
}
