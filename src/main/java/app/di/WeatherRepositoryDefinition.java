/*
 * Scoped Koin factory for WeatherRepository, which the module also binds to ForecastRepository
 * inside the city scope. It runs once per city scope and resolves that scope's CityRemote, the
 * app.pages2 AppDatabase, CityDataSource, LanguageManager and the city time and language stores.
 * It then passes them to the constructor in that order.
 */
package app.di;

import app.city.CityDataSource;
import app.pages2.AppDatabase;
import city.CityRemote;
import city.WeatherRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import locale.LanguageManager;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import storage.sync.SyncCityLanguageStore;
import storage.sync.SyncCityTimeStore;

public final class WeatherRepositoryDefinition implements Function2<Scope, ParametersHolder, WeatherRepository> {
    @Override
    public WeatherRepository invoke(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // CityRemote is also scoped to the city, so each city scope gets a WeatherRepository
        // paired with its own CityRemote instance.
        CityRemote remote = (CityRemote) $this$scoped.get(Reflection.getOrCreateKotlinClass(CityRemote.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        AppDatabase db = (AppDatabase) $this$scoped.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        CityDataSource cityData = (CityDataSource) $this$scoped.get(Reflection.getOrCreateKotlinClass(CityDataSource.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        // LanguageManager is the same class that TransitSyncRepositoryImpl uses at root level,
        // resolved here through the city scope's lookup chain.
        LanguageManager languageManager = (LanguageManager) $this$scoped.get(Reflection.getOrCreateKotlinClass(LanguageManager.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        SyncCityTimeStore timeStore = (SyncCityTimeStore) $this$scoped.get(Reflection.getOrCreateKotlinClass(SyncCityTimeStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        SyncCityLanguageStore languageStore = (SyncCityLanguageStore) $this$scoped.get(Reflection.getOrCreateKotlinClass(SyncCityLanguageStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        return new WeatherRepository(remote, db, cityData, languageManager, timeStore, languageStore);
    }
}
