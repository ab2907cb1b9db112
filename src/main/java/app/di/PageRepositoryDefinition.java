/*
 * Scoped Koin factory for PageRepository, run once per city scope. It resolves the city-scoped
 * MessageRemote, the app.pages2 AppDatabase, a CityDataSource and the message sync time store,
 * then passes them to the constructor in that order.
 */
package app.di;

import app.city.CityDataSource;
import app.message.remote.MessageRemote;
import app.message.remote.PageRepository;
import app.pages2.AppDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import storage.sync.SyncMessageTimeStore;

public final class PageRepositoryDefinition implements Function2<Scope, ParametersHolder, PageRepository> {
    @Override
    public PageRepository invoke(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // MessageRemote comes from this same city scope, so the repository and its remote share
        // the scope's lifetime.
        MessageRemote remote = (MessageRemote) $this$scoped.get(Reflection.getOrCreateKotlinClass(MessageRemote.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        // The app.pages2 AppDatabase is a different class from the app.sync3 one that the root
        // singletons use, so it resolves through its own definition.
        AppDatabase db = (AppDatabase) $this$scoped.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        CityDataSource cityData = (CityDataSource) $this$scoped.get(Reflection.getOrCreateKotlinClass(CityDataSource.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        SyncMessageTimeStore timeStore = (SyncMessageTimeStore) $this$scoped.get(Reflection.getOrCreateKotlinClass(SyncMessageTimeStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        return new PageRepository(remote, db, cityData, timeStore);
    }
}
