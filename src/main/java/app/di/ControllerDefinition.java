/*
 * Assembles the SyncRepository singleton from nine collaborators pulled out of the Koin scope, all
 * by class with no qualifier. SyncRemote, StopEntryStore, CalendarRepository, OfflineSync and
 * SettingsSync are lazily built singletons declared in the same module. Resolving this repository
 * first therefore creates any of them not yet built, and each of those resolves its own
 * dependencies in turn. The module also exposes the repository under the Gateway type, so both
 * lookups end up here.
 */
package app.di;

import app.sync.CalendarRepository;
import app.sync.OfflineSync;
import app.sync.SettingsSync;
import app.sync.StopEntryStore;
import app.sync.SyncRemote;
import app.sync.SyncRepository;
import app.sync3.AppDatabase;
import app.sync4.RemoteTimeSync;
import app.sync4.SyncTimeStore;
import app.sync4.TokenSync;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ControllerDefinition implements Function2<Scope, ParametersHolder, SyncRepository> {
    @Override
    public SyncRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run in constructor-argument order, and the first one without a definition throws
        // before SyncRepository's constructor is reached.
        SyncRemote remote = (SyncRemote) $this$single.get(Reflection.getOrCreateKotlinClass(SyncRemote.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        AppDatabase db = (AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        StopEntryStore stopEntries = (StopEntryStore) $this$single.get(Reflection.getOrCreateKotlinClass(StopEntryStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        CalendarRepository calendar = (CalendarRepository) $this$single.get(Reflection.getOrCreateKotlinClass(CalendarRepository.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        OfflineSync offlineSync = (OfflineSync) $this$single.get(Reflection.getOrCreateKotlinClass(OfflineSync.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        SettingsSync settingsSync = (SettingsSync) $this$single.get(Reflection.getOrCreateKotlinClass(SettingsSync.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        TokenSync tokenSync = (TokenSync) $this$single.get(Reflection.getOrCreateKotlinClass(TokenSync.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        SyncTimeStore syncTimeStore = (SyncTimeStore) $this$single.get(Reflection.getOrCreateKotlinClass(SyncTimeStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        RemoteTimeSync remoteTimeSync = (RemoteTimeSync) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteTimeSync.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        // The arguments are positional and must follow SyncRepository's constructor order: remote,
        // database, the three stores, settings, token, then the two time sources.
        return new SyncRepository(remote, db, stopEntries, calendar, offlineSync, settingsSync, tokenSync, syncTimeStore, remoteTimeSync);
    }
}
