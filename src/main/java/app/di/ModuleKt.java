/*
 * Declares one Koin module that holds the dependency graph: root-scope singletons for the remote
 * clients, sync, settings, location, auth and country data, plus a group of definitions that exist
 * only inside the city scope. Building the module only registers factories. Nothing is
 * instantiated until a scope resolves a type, and then the matching factory runs its definition,
 * which resolves its own dependencies by class and optional qualifier. Root singletons are created
 * once and cached, while city-scoped ones are created once per city scope and can reach root
 * dependencies through scope linking. Several implementations are also bound to an interface, so
 * either type resolves to the same instance.
 */
package app.di;

import alert.AlertService;
import alert.RemoteSyncRepository;
import app.api.ApiClient;
import app.api.AuthRepository;
import app.api.AuthRepositoryImpl;
import io.ktor.client.HttpClient;
import app.data.city.CityModule;
import app.http.NetworkModule;
import app.media.CityPredictor;
import app.media.ImageDownloader;
import app.media.LocationAccess;
import app.message.remote.MessageRemote;
import app.message.remote.PageRepository;
import kotlinx.serialization.json.Json;
import app.filestore.FileStore;
import app.filestore.StoragePaths;
import app.sync.CalendarRepository;
import app.sync.Gateway;
import app.sync.OfflineSync;
import app.sync.SettingsSync;
import app.sync.StopEntryStore;
import app.sync.SyncRemote;
import app.sync.SyncRepository;
import app.sync4.UserImageStore;
import city.CityRemote;
import city.ForecastRepository;
import city.WeatherRepository;
import country.remote.CountryRemote;
import country.remote.CountryRepository;
import country.remote.TransitSyncRepositoryImpl;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;

public abstract class ModuleKt {
    /**
     * Built once when ModuleKt is first initialized. The false flag means the module is not
     * created at start, so every get_createdAtStart check below is false and each singleton is
     * made lazily on its first lookup.
     */
    private static final Module module = ModuleDSLKt.module(false, (module) -> declareDefinitions(module));

    /**
     * Returns the same Module instance on every call; it has to be loaded into the Koin
     * application before any of its definitions can be resolved.
     */
    public static final Module getModule() {
        return module;
    }

    /**
     * Runs once, as the module DSL body. Each block below repeats the same steps for one type:
     * wrap the definition in a BeanDefinition keyed by root scope, class and no qualifier, wrap
     * that in a factory, index it under its class, and optionally bind extra types.
     */
    private static final Unit declareDefinitions(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        ConfigDefinition cityMediaDefinition = new ConfigDefinition();
        // ScopeRegistry.Companion supplies the root scope qualifier that every singleton in this
        // method is keyed under.
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        Kind singleton = Kind.Singleton;
        // The arguments are: the root scope qualifier, the primary type, a null qualifier, the
        // function that builds the instance, the Singleton kind, and an empty list of secondary
        // types.
        BeanDefinition cityMediaBean = new BeanDefinition(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CityPredictor.class), null, cityMediaDefinition, singleton, CollectionsKt.emptyList());
        // SingleInstanceFactory calls the definition on the first get and returns that same result
        // for every later get in this Koin application.
        SingleInstanceFactory cityMediaFactory = new SingleInstanceFactory(cityMediaBean);
        // Indexes the factory by primary type, qualifier and scope qualifier, so that a later get
        // of CityPredictor finds it.
        module.indexPrimaryType(cityMediaFactory);
        // Only an eagerly created module queues the factory for creation at start; with the false
        // flag above, this step is skipped.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(cityMediaFactory);
        }
        // onOptions with null applies no options and only returns the KoinDefinition; the same
        // holds for every onOptions(..., null) call in this file.
        OptionDSLKt.onOptions(new KoinDefinition(module, cityMediaFactory), null);

        DataSourceDefinition locationAccessDefinition = new DataSourceDefinition();
        BeanDefinition locationAccessBean = new BeanDefinition(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationAccess.class), null, locationAccessDefinition, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory locationAccessFactory = new SingleInstanceFactory(locationAccessBean);
        module.indexPrimaryType(locationAccessFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(locationAccessFactory);
        }
        OptionDSLKt.onOptions(new KoinDefinition(module, locationAccessFactory), null);

        // Unlike the class-based factories, CountryRemote, ImageDownloader, SyncRemote and
        // ApiClient are built by lambdas that forward to the private create methods below.
        Function2<Scope, ParametersHolder, CountryRemote> countryRemoteDefinition = (scope, parametersHolder) ->
                createCountryRemote(scope, parametersHolder);
        BeanDefinition countryRemoteBean = new BeanDefinition(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountryRemote.class), null, countryRemoteDefinition, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory countryRemoteFactory = new SingleInstanceFactory(countryRemoteBean);
        module.indexPrimaryType(countryRemoteFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(countryRemoteFactory);
        }
        // The KoinDefinition here carries no options or bindings; the type was already registered
        // by indexPrimaryType.
        new KoinDefinition(module, countryRemoteFactory);

        // TransitSyncRepositoryImpl depends on CountryRemote, registered just above, but
        // declaration order does not matter, because that dependency is only resolved when this
        // singleton is first created.
        RepositoryDefinition transitSyncDefinition = new RepositoryDefinition();
        BeanDefinition transitSyncBean = new BeanDefinition(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TransitSyncRepositoryImpl.class), null, transitSyncDefinition, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory transitSyncFactory = new SingleInstanceFactory(transitSyncBean);
        module.indexPrimaryType(transitSyncFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(transitSyncFactory);
        }
        // bind adds CountryRepository as a secondary type of the same definition, so a get of
        // CountryRepository returns this TransitSyncRepositoryImpl instance rather than a separate
        // one.
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition(module, transitSyncFactory), null), Reflection.getOrCreateKotlinClass(CountryRepository.class));

        // ImageDownloader uses the default-keyed HttpClient, unlike the server-keyed and
        // storage-keyed clients that the remotes use.
        Function2<Scope, ParametersHolder, ImageDownloader> imageDownloaderDefinition = (scope, parametersHolder) ->
                createImageDownloader(scope, parametersHolder);
        BeanDefinition imageDownloaderBean = new BeanDefinition(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImageDownloader.class), null, imageDownloaderDefinition, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory imageDownloaderFactory = new SingleInstanceFactory(imageDownloaderBean);
        module.indexPrimaryType(imageDownloaderFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imageDownloaderFactory);
        }
        new KoinDefinition(module, imageDownloaderFactory);

        // SyncRemote is the only definition here that takes two HttpClients, one for each
        // qualifier.
        Function2<Scope, ParametersHolder, SyncRemote> syncRemoteDefinition = (scope, parametersHolder) ->
                createSyncRemote(scope, parametersHolder);
        BeanDefinition syncRemoteBean = new BeanDefinition(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncRemote.class), null, syncRemoteDefinition, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory syncRemoteFactory = new SingleInstanceFactory(syncRemoteBean);
        module.indexPrimaryType(syncRemoteFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(syncRemoteFactory);
        }
        new KoinDefinition(module, syncRemoteFactory);

        // SettingsSync comes from SyncDefinition, which gathers nine settings-related
        // dependencies.
        SyncDefinition settingsSyncDefinition = new SyncDefinition();
        BeanDefinition settingsSyncBean = new BeanDefinition(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsSync.class), null, settingsSyncDefinition, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory settingsSyncFactory = new SingleInstanceFactory(settingsSyncBean);
        module.indexPrimaryType(settingsSyncFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(settingsSyncFactory);
        }
        OptionDSLKt.onOptions(new KoinDefinition(module, settingsSyncFactory), null);

        // OfflineSync, StopEntryStore and CalendarRepository are separate singletons, each built
        // over AppDatabase, and SyncRepository consumes all three.
        ClientDefinition offlineSyncDefinition = new ClientDefinition();
        BeanDefinition offlineSyncBean = new BeanDefinition(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OfflineSync.class), null, offlineSyncDefinition, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory offlineSyncFactory = new SingleInstanceFactory(offlineSyncBean);
        module.indexPrimaryType(offlineSyncFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(offlineSyncFactory);
        }
        OptionDSLKt.onOptions(new KoinDefinition(module, offlineSyncFactory), null);

        ApiDefinition stopEntryDefinition = new ApiDefinition();
        BeanDefinition stopEntryBean = new BeanDefinition(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StopEntryStore.class), null, stopEntryDefinition, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory stopEntryFactory = new SingleInstanceFactory(stopEntryBean);
        module.indexPrimaryType(stopEntryFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(stopEntryFactory);
        }
        OptionDSLKt.onOptions(new KoinDefinition(module, stopEntryFactory), null);

        LoggerDefinition calendarDefinition = new LoggerDefinition();
        BeanDefinition calendarBean = new BeanDefinition(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarRepository.class), null, calendarDefinition, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory calendarFactory = new SingleInstanceFactory(calendarBean);
        module.indexPrimaryType(calendarFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(calendarFactory);
        }
        OptionDSLKt.onOptions(new KoinDefinition(module, calendarFactory), null);

        // Creating SyncRepository is where most of the root graph above is first instantiated,
        // because it pulls in SyncRemote, SettingsSync, OfflineSync, StopEntryStore and
        // CalendarRepository.
        ControllerDefinition syncRepositoryDefinition = new ControllerDefinition();
        BeanDefinition syncRepositoryBean = new BeanDefinition(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncRepository.class), null, syncRepositoryDefinition, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory syncRepositoryFactory = new SingleInstanceFactory(syncRepositoryBean);
        module.indexPrimaryType(syncRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(syncRepositoryFactory);
        }
        // Gateway is bound as a secondary type, so callers asking for Gateway share the
        // SyncRepository singleton.
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition(module, syncRepositoryFactory), null), Reflection.getOrCreateKotlinClass(Gateway.class));

        // ApiClient and SyncRemote both ask for the server-keyed HttpClient, so they share that
        // client if its definition is a singleton.
        Function2<Scope, ParametersHolder, ApiClient> apiClientDefinition = (scope, parametersHolder) ->
                createApiClient(scope, parametersHolder);
        BeanDefinition apiClientBean = new BeanDefinition(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ApiClient.class), null, apiClientDefinition, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory apiClientFactory = new SingleInstanceFactory(apiClientBean);
        module.indexPrimaryType(apiClientFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(apiClientFactory);
        }
        new KoinDefinition(module, apiClientFactory);

        // AuthRepositoryImpl is built by ViewModelDefinition and needs ApiClient, which is defined
        // just above.
        ViewModelDefinition authRepositoryDefinition = new ViewModelDefinition();
        BeanDefinition authRepositoryBean = new BeanDefinition(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthRepositoryImpl.class), null, authRepositoryDefinition, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory authRepositoryFactory = new SingleInstanceFactory(authRepositoryBean);
        module.indexPrimaryType(authRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(authRepositoryFactory);
        }
        // Bound to AuthRepository, so code that depends on the interface receives this
        // implementation's single instance.
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition(module, authRepositoryFactory), null), Reflection.getOrCreateKotlinClass(AuthRepository.class));

        // Definitions that live only inside the city scope
        module.scope(CityModule.getCityQualifier(), definition -> declareScopedDefinitions(definition));

        // The Kotlin Unit result of the DSL body, returned through the module lambda.
        return Unit.INSTANCE;
    }

    /**
     * Resolves the unqualified Json and the storage-qualified HttpClient. If either has no
     * definition, Koin throws when the singleton is first requested.
     */
    private static final CountryRemote createCountryRemote(Scope $this$single, ParametersHolder it) {
        // Kotlin's parameter checks throw if Koin passes a null; every create method and
        // definition class in this package starts with the same pair.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Json apiService = (Json) $this$single.get(Reflection.getOrCreateKotlinClass(Json.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        Qualifier storageQualifier = NetworkModule.getStorageKey();
        HttpClient storageClient = (HttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(HttpClient.class), storageQualifier, (Function0<ParametersHolder>) null);
        // The constructor takes Json first and then the client, the same shape used by ApiClient,
        // CityRemote, AlertService and MessageRemote.
        return new CountryRemote(apiService, storageClient);
    }

    /**
     * Builds the ApiClient singleton from the unqualified Json and the server-keyed HttpClient; if
     * there is no server client definition, the first ApiClient request throws.
     */
    private static final ApiClient createApiClient(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Json apiService = (Json) $this$single.get(Reflection.getOrCreateKotlinClass(Json.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        Qualifier serverQualifier = NetworkModule.getServerKey();
        HttpClient serverClient = (HttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(HttpClient.class), serverQualifier, (Function0<ParametersHolder>) null);
        return new ApiClient(apiService, serverClient);
    }

    /**
     * Body of the city scope block. It registers Scoped definitions keyed by the ScopeDSL's
     * qualifier, so they resolve only from a scope created with the city qualifier, with one
     * instance per such scope.
     */
    private static final Unit declareScopedDefinitions(ScopeDSL $this$scope) {
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        // The Scoped kind, paired with the ScopedInstanceFactory below, keeps one instance per
        // open scope and drops it when that scope closes.
        Kind scoped = Kind.Scoped;

        Function2<Scope, ParametersHolder, CityRemote> cityRemoteDefinition = (scope, parametersHolder) ->
                createCityRemote(scope, parametersHolder);
        // Keyed by the city scope qualifier rather than the root one, so a get from the root scope
        // does not see this definition.
        BeanDefinition cityRemoteBean = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(CityRemote.class), null, cityRemoteDefinition, scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory cityRemoteFactory = new ScopedInstanceFactory(cityRemoteBean);
        // There is no created-at-start step here: scoped instances exist only once a city scope is
        // opened and asked for them.
        $this$scope.getModule().indexPrimaryType(cityRemoteFactory);
        new KoinDefinition($this$scope.getModule(), cityRemoteFactory);

        // AlertService is created per city scope, and it is what RemoteSyncRepository receives
        // from that same scope.
        Function2<Scope, ParametersHolder, AlertService> alertServiceDefinition = (scope, parametersHolder) ->
                createAlertService(scope, parametersHolder);
        BeanDefinition alertServiceBean = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(AlertService.class), null, alertServiceDefinition, scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory alertServiceFactory = new ScopedInstanceFactory(alertServiceBean);
        $this$scope.getModule().indexPrimaryType(alertServiceFactory);
        new KoinDefinition($this$scope.getModule(), alertServiceFactory);

        // MessageRemote is consumed by PageRepository within the same city scope.
        Function2<Scope, ParametersHolder, MessageRemote> messageRemoteDefinition = (scope, parametersHolder) ->
                createMessageRemote(scope, parametersHolder);
        BeanDefinition messageRemoteBean = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageRemote.class), null, messageRemoteDefinition, scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory messageRemoteFactory = new ScopedInstanceFactory(messageRemoteBean);
        $this$scope.getModule().indexPrimaryType(messageRemoteFactory);
        new KoinDefinition($this$scope.getModule(), messageRemoteFactory);

        // RemoteSyncRepository is built from CityDataSource, AlertService, the app.pages2
        // AppDatabase and the alert store.
        RemoteSyncRepositoryDefinition remoteSyncDefinition = new RemoteSyncRepositoryDefinition();
        BeanDefinition remoteSyncBean = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(RemoteSyncRepository.class), null, remoteSyncDefinition, scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory remoteSyncFactory = new ScopedInstanceFactory(remoteSyncBean);
        $this$scope.getModule().indexPrimaryType(remoteSyncFactory);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), remoteSyncFactory), null);

        PageRepositoryDefinition pageRepositoryDefinition = new PageRepositoryDefinition();
        BeanDefinition pageRepositoryBean = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(PageRepository.class), null, pageRepositoryDefinition, scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory pageRepositoryFactory = new ScopedInstanceFactory(pageRepositoryBean);
        $this$scope.getModule().indexPrimaryType(pageRepositoryFactory);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), pageRepositoryFactory), null);

        WeatherRepositoryDefinition weatherRepositoryDefinition = new WeatherRepositoryDefinition();
        BeanDefinition weatherRepositoryBean = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherRepository.class), null, weatherRepositoryDefinition, scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory weatherRepositoryFactory = new ScopedInstanceFactory(weatherRepositoryBean);
        $this$scope.getModule().indexPrimaryType(weatherRepositoryFactory);
        // ForecastRepository is bound as a secondary type inside the city scope, so it resolves to
        // the same per-scope WeatherRepository.
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), weatherRepositoryFactory), null), Reflection.getOrCreateKotlinClass(ForecastRepository.class));

        return Unit.INSTANCE;
    }

    /**
     * Resolved inside a city scope. Json and the storage client are expected to come from
     * the root scope through scope linking.
     */
    private static final CityRemote createCityRemote(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        Json apiService = (Json) $this$scoped.get(Reflection.getOrCreateKotlinClass(Json.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        Qualifier storageQualifier = NetworkModule.getStorageKey();
        // This is the same storage-keyed client lookup that CountryRemote makes at root level; the
        // only difference is the caching, once per city scope instead of once overall.
        HttpClient storageClient = (HttpClient) $this$scoped.get(Reflection.getOrCreateKotlinClass(HttpClient.class), storageQualifier, (Function0<ParametersHolder>) null);
        return new CityRemote(apiService, storageClient);
    }

    /**
     * A per-city AlertService, built like CityRemote from Json and the storage-keyed client; each
     * open city scope gets its own instance.
     */
    private static final AlertService createAlertService(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup starts in the city scope and, when that scope has no Json definition,
        // continues through its linked scopes.
        Json apiService = (Json) $this$scoped.get(Reflection.getOrCreateKotlinClass(Json.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        Qualifier storageQualifier = NetworkModule.getStorageKey();
        HttpClient storageClient = (HttpClient) $this$scoped.get(Reflection.getOrCreateKotlinClass(HttpClient.class), storageQualifier, (Function0<ParametersHolder>) null);
        return new AlertService(apiService, storageClient);
    }

    /**
     * A per-city MessageRemote built from Json and the storage-keyed client; it is the remote
     * passed to PageRepository.
     */
    private static final MessageRemote createMessageRemote(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        Json apiService = (Json) $this$scoped.get(Reflection.getOrCreateKotlinClass(Json.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        Qualifier storageQualifier = NetworkModule.getStorageKey();
        HttpClient storageClient = (HttpClient) $this$scoped.get(Reflection.getOrCreateKotlinClass(HttpClient.class), storageQualifier, (Function0<ParametersHolder>) null);
        return new MessageRemote(apiService, storageClient);
    }

    /**
     * Root singleton for ImageDownloader, and the only definition here that uses the default-keyed
     * HttpClient, alongside storage paths, a file store and the user image store.
     */
    private static final ImageDownloader createImageDownloader(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Qualifier defaultQualifier = NetworkModule.getDefaultKey();
        HttpClient defaultClient = (HttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(HttpClient.class), defaultQualifier, (Function0<ParametersHolder>) null);
        // StoragePaths, FileStore and UserImageStore are unqualified lookups; UserImageStore is
        // also injected into AuthRepositoryImpl, so both receive whatever that definition yields.
        StoragePaths storagePaths = (StoragePaths) $this$single.get(Reflection.getOrCreateKotlinClass(StoragePaths.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        FileStore fileStore = (FileStore) $this$single.get(Reflection.getOrCreateKotlinClass(FileStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        UserImageStore userImageStore = (UserImageStore) $this$single.get(Reflection.getOrCreateKotlinClass(UserImageStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        return new ImageDownloader(defaultClient, storagePaths, fileStore, userImageStore);
    }

    /**
     * SyncRemote singleton with two clients, the server-keyed one first and then the storage-keyed
     * one, matching SyncRemote's constructor order.
     */
    private static final SyncRemote createSyncRemote(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Json apiService = (Json) $this$single.get(Reflection.getOrCreateKotlinClass(Json.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        Qualifier serverQualifier = NetworkModule.getServerKey();
        HttpClient serverClient = (HttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(HttpClient.class), serverQualifier, (Function0<ParametersHolder>) null);
        // A different qualifier on the same HttpClient class selects a different definition, so
        // serverClient and storageClient are resolved independently.
        Qualifier storageQualifier = NetworkModule.getStorageKey();
        HttpClient storageClient = (HttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(HttpClient.class), storageQualifier, (Function0<ParametersHolder>) null);
        return new SyncRemote(apiService, serverClient, storageClient);
    }
}
