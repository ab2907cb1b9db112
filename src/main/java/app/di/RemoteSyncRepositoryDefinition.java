package app.di;

import alert.AlertService;
import alert.RemoteSyncRepository;
import app.city.CityDataSource;
import app.pages2.AppDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import storage.sync.SyncAlertStore;

/**
 * Scoped factory, so it runs once per city scope. AlertService resolves from the same city scope,
 * while AppDatabase and the alert store are looked up by type, possibly through the linked root
 * scope.
 */
public final class RemoteSyncRepositoryDefinition implements Function2<Scope, ParametersHolder, RemoteSyncRepository> {
    @Override
    public RemoteSyncRepository invoke(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        CityDataSource cityData = (CityDataSource) $this$scoped.get(Reflection.getOrCreateKotlinClass(CityDataSource.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        AlertService alertService = (AlertService) $this$scoped.get(Reflection.getOrCreateKotlinClass(AlertService.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        AppDatabase db = (AppDatabase) $this$scoped.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        SyncAlertStore alertStore = (SyncAlertStore) $this$scoped.get(Reflection.getOrCreateKotlinClass(SyncAlertStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        return new RemoteSyncRepository(cityData, alertService, db, alertStore);
    }
}
