/*
 * Koin factory for TransitSyncRepositoryImpl, which is registered as a root singleton and also
 * served for CountryRepository. On the first request it resolves CountryRemote, the app.sync3
 * AppDatabase, LanguageManager and the country time and language stores, all unqualified. It hands
 * them to the constructor in that order.
 */
package app.di;

import app.sync3.AppDatabase;
import country.remote.CountryRemote;
import country.remote.TransitSyncRepositoryImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import locale.LanguageManager;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import storage.sync.SyncCountryLanguageStore;
import storage.sync.SyncCountryTimeStore;

public final class RepositoryDefinition implements Function2<Scope, ParametersHolder, TransitSyncRepositoryImpl> {
    @Override
    public TransitSyncRepositoryImpl invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // CountryRemote is itself a lazily built singleton in the same module, so the first call
        // here may also create it, along with its Json and storage-keyed HttpClient lookups.
        CountryRemote remote = (CountryRemote) $this$single.get(Reflection.getOrCreateKotlinClass(CountryRemote.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        AppDatabase db = (AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        LanguageManager manager = (LanguageManager) $this$single.get(Reflection.getOrCreateKotlinClass(LanguageManager.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        // Sync time and language are two separate store types, so neither lookup can pick up the
        // other's definition.
        SyncCountryTimeStore timeStore = (SyncCountryTimeStore) $this$single.get(Reflection.getOrCreateKotlinClass(SyncCountryTimeStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        SyncCountryLanguageStore languageStore = (SyncCountryLanguageStore) $this$single.get(Reflection.getOrCreateKotlinClass(SyncCountryLanguageStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        return new TransitSyncRepositoryImpl(remote, db, manager, timeStore, languageStore);
    }
}
