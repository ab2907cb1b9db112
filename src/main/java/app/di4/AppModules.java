/*
 * Builds one Koin module that wires the data layer in two tiers. At the root, singletons chain
 * from WeatherDatabaseFactory to an opened AppDatabase, and each repository wraps one query group
 * of that database, most of them together with SyncTimeStore. The converter singletons feed
 * CityAlertQueries, whose queryAlerts opens an app.pages2.AppDatabase for a given city scope id.
 * Inside the city scope, each scoped repository wraps one query group of that scope's database,
 * and ScopeFactory builds CityDataSource. Nothing is created until it is first requested from a
 * scope.
 */
package app.di4;


import app.data.city.CityModule;
import app.db.converters.JsonListConverter;
import app.db.converters.JsonSerializableListConverter;
import app.db.converters.MapConverter;
import app.database2.CityAlertQueries;
import app.database2.WeatherDatabaseFactory;
import app.city.CityDataSource;
import app.pages2.BatchPageRepository;
import pages.CounterRepository;
import pages.IndexRepository;
import app.pages2.ItemStore;
import app.pages2.PageRepository;
import app.sync3.AppDatabase;
import app.sync3.CountRepository;
import app.sync3.ItemRepository;
import app.sync3.ItemRepository2;
import app.sync3.PageRepository2;
import app.sync3.SyncLocalRepository;
import app.sync3.SyncRepository2;
import app.sync3.SyncRepository3;
import app.sync3.SyncRepository4;
import app.sync3.SyncStore;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.sync4.SyncTimeStore;
import app.sync3.SyncRepository;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;

/**
 * Dependency wiring: root-level singletons built over AppDatabase, and a per-city scope whose
 * definitions are built over a app.pages2.AppDatabase opened for that scope.
 */
public abstract class AppModules {
    /**
     * Built once when the class initializes. The false argument is the module's createdAtStart
     * flag, and the lambda runs defineModule on the new Module, so getModule always returns this
     * same fully populated instance.
     */
    private static final Module module = ModuleDSLKt.module(false, moduleArg -> defineModule((Module) moduleArg));

    /**
     * Root singleton over the favorite-way queries. On first call, resolving AppDatabase triggers
     * provideClient, which opens the database; later providers reuse that instance.
     */
    private static final SyncLocalRepository provideStorage(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both gets resolve from the scope passed in, which is the root for these singletons. A
        // type with no definition makes get throw, and no repository is built.
        AppDatabase db = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        SyncTimeStore timeStore = (SyncTimeStore) scope.get(Reflection.getOrCreateKotlinClass(SyncTimeStore.class), null, null);
        return new SyncLocalRepository(db.getFavoriteWayQueries(), timeStore);
    }

    /**
     * Wraps the city queries of the root database with no time store. ScopeFactory resolves this
     * singleton, so every city scope's CityDataSource reads through this one instance.
     */
    private static final ItemRepository provideConfig(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ItemRepository(((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getCityQueries());
    }

    /**
     * Wraps the country queries; like provideConfig, it takes no SyncTimeStore.
     */
    private static final CountRepository provideSource(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CountRepository(((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getCountryQueries());
    }

    /**
     * Same shape as provideStorage but over the favorite-stop queries. The SyncTimeStore is
     * whatever the container holds, so the sync repositories built here share it if it is a
     * singleton.
     */
    private static final SyncRepository3 provideTokens(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppDatabase db = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        SyncTimeStore timeStore = (SyncTimeStore) scope.get(Reflection.getOrCreateKotlinClass(SyncTimeStore.class), null, null);
        return new SyncRepository3(db.getFavoriteStopQueries(), timeStore);
    }

    /**
     * Favorite-place queries plus SyncTimeStore.
     */
    private static final SyncStore provideNetwork(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppDatabase db = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        SyncTimeStore timeStore = (SyncTimeStore) scope.get(Reflection.getOrCreateKotlinClass(SyncTimeStore.class), null, null);
        return new SyncStore(db.getFavoritePlaceQueries(), timeStore);
    }

    /**
     * Favorite-schedule queries plus SyncTimeStore.
     */
    private static final SyncRepository2 provideAuth(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppDatabase db = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        SyncTimeStore timeStore = (SyncTimeStore) scope.get(Reflection.getOrCreateKotlinClass(SyncTimeStore.class), null, null);
        return new SyncRepository2(db.getFavoriteScheduleQueries(), timeStore);
    }

    /**
     * Builds the root sync repository over the favorite-route queries, resolving the database and
     * the time store inline.
     */
    private static final app.sync3.PageRepository provideSecondarySync(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new app.sync3.PageRepository(((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getFavoriteRouteQueries(),
                (SyncTimeStore) scope.get(Reflection.getOrCreateKotlinClass(SyncTimeStore.class), null, null));
    }

    /**
     * Sync repository over the misc query group; both arguments resolve inline, the database first
     * and then the time store.
     */
    private static final SyncRepository provideTertiarySync(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SyncRepository(((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getMiscQueries(),
                (SyncTimeStore) scope.get(Reflection.getOrCreateKotlinClass(SyncTimeStore.class), null, null));
    }

    /**
     * Transit-card queries plus SyncTimeStore.
     */
    private static final SyncRepository4 provideUserData(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppDatabase db = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        SyncTimeStore timeStore = (SyncTimeStore) scope.get(Reflection.getOrCreateKotlinClass(SyncTimeStore.class), null, null);
        return new SyncRepository4(db.getTransitCardQueries(), timeStore);
    }

    /**
     * Builds PageRepository2 over the recent-way queries, with no time store.
     */
    private static final PageRepository2 provideSerializer(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PageRepository2(((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getRecentWayQueries());
    }

    /**
     * Builds ItemRepository2 over the static-map queries, with no time store.
     */
    private static final ItemRepository2 provideSessionData(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppDatabase db = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        return new ItemRepository2(db.getStaticMapQueries());
    }

    /**
     * Scoped providers resolve app.pages2.AppDatabase from the current city scope, so each scope's
     * repositories read that scope's own database, never another city's.
     */
    private static final PageRepository provideRecords(Scope scope, ParametersHolder it) {
        // The "$this$scoped" text only labels the exception thrown when the scope is null.
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving app.pages2.AppDatabase here hits the scoped definition. So the first scoped
        // repository requested in a city scope is what opens that city's database through
        // provideCacheManager.
        return new PageRepository(((app.pages2.AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(app.pages2.AppDatabase.class), null, null)).getStopQueries());
    }

    /**
     * Route queries of the city database, wrapped in ItemStore.
     */
    private static final ItemStore provideMetadata(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ItemStore(((app.pages2.AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(app.pages2.AppDatabase.class), null, null)).getRouteQueries());
    }

    /**
     * Transport queries of the city database, wrapped in BatchPageRepository.
     */
    private static final BatchPageRepository provideQueue(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new BatchPageRepository(((app.pages2.AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(app.pages2.AppDatabase.class), null, null)).getTransportQueries());
    }

    /**
     * Alert queries of the city database, wrapped in IndexRepository.
     */
    private static final IndexRepository provideIndex(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new IndexRepository(((app.pages2.AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(app.pages2.AppDatabase.class), null, null)).getAlertQueries());
    }

    /**
     * Opens the per-city database. scope.h() is passed through to queryAlerts, so each scope
     * instance yields its own app.pages2.AppDatabase instead of sharing one.
     */
    private static final app.pages2.AppDatabase provideCacheManager(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Example: a scope created with id "42" passes "42" to queryAlerts. Because the definition
        // is scoped, the result is cached for that scope, so queryAlerts runs once per scope
        // rather than once per repository.
        return ((CityAlertQueries) scope.get(Reflection.getOrCreateKotlinClass(CityAlertQueries.class), null, null)).queryAlerts(scope.getId());
    }

    /**
     * Message queries of the city database, wrapped in CounterRepository.
     */
    private static final CounterRepository provideCounters(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CounterRepository(((app.pages2.AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(app.pages2.AppDatabase.class), null, null)).getMessageQueries());
    }

    // Definitions that live in the city scope, one instance per scope
    private static final Unit registerScopeDefinitions(ScopeDSL scope) {
        // Runs while defineModule builds the module, with a ScopeDSL whose scope qualifier is the
        // city qualifier. Every definition below is keyed by that qualifier, so none of them can
        // be resolved from the root scope.
        Intrinsics.checkNotNullParameter(scope, "$this$scope");
        // Kind.Scoped together with ScopedInstanceFactory makes each definition cache one instance
        // per scope id, which is dropped when that scope closes.
        Kind kind = Kind.Scoped;

        // CityDataSource depends on CountRepository, which is a root singleton, not on the scoped
        // app.pages2.AppDatabase.
        ScopedInstanceFactory bean = new ScopedInstanceFactory(new BeanDefinition(scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(CityDataSource.class), null, new ScopeFactory(), kind, CollectionsKt.emptyList()));
        // indexPrimaryType registers the factory under its type, no name qualifier, and the city
        // scope qualifier; the wrappers built afterwards add nothing to the registration.
        scope.getModule().indexPrimaryType(bean);
        // With null options, onOptions changes nothing: no secondary types, no renaming, no eager
        // creation.
        OptionDSLKt.onOptions(new KoinDefinition(scope.getModule(), bean), null);

        // The city database definition; every scoped repository except CityDataSource resolves it.
        ScopedInstanceFactory bean2 = new ScopedInstanceFactory(new BeanDefinition(scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(app.pages2.AppDatabase.class), null,
                (target, params) -> provideCacheManager((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        scope.getModule().indexPrimaryType(bean2);
        // The KoinDefinition is created and dropped, because registration already happened through
        // indexPrimaryType.
        new KoinDefinition(scope.getModule(), bean2);

        ScopedInstanceFactory bean3 = new ScopedInstanceFactory(new BeanDefinition(scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(PageRepository.class), null,
                (target, params) -> provideRecords((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        scope.getModule().indexPrimaryType(bean3);
        new KoinDefinition(scope.getModule(), bean3);

        ScopedInstanceFactory bean4 = new ScopedInstanceFactory(new BeanDefinition(scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(IndexRepository.class), null,
                (target, params) -> provideIndex((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        scope.getModule().indexPrimaryType(bean4);
        new KoinDefinition(scope.getModule(), bean4);

        ScopedInstanceFactory bean5 = new ScopedInstanceFactory(new BeanDefinition(scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(ItemStore.class), null,
                (target, params) -> provideMetadata((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        scope.getModule().indexPrimaryType(bean5);
        new KoinDefinition(scope.getModule(), bean5);

        ScopedInstanceFactory bean6 = new ScopedInstanceFactory(new BeanDefinition(scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(CounterRepository.class), null,
                (target, params) -> provideCounters((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        scope.getModule().indexPrimaryType(bean6);
        new KoinDefinition(scope.getModule(), bean6);

        // Registration order inside the scope does not affect resolution, since each instance is
        // created lazily on its first get.
        ScopedInstanceFactory bean7 = new ScopedInstanceFactory(new BeanDefinition(scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(BatchPageRepository.class), null,
                (target, params) -> provideQueue((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        scope.getModule().indexPrimaryType(bean7);
        new KoinDefinition(scope.getModule(), bean7);

        // Unit is returned because the scope body is passed as a Kotlin lambda that expects Unit.
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared module instance; calling it again neither rebuilds nor re-registers
     * anything.
     */
    public static final Module getModule() {
        return module;
    }

    // Registers the singletons in the root scope, then the city scope
    private static final Unit defineModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Every root definition below is keyed by the root scope qualifier, so it lives in the
        // root scope and can be resolved from city scopes linked to it.
        ScopeRegistry.Companion qualifiers = ScopeRegistry.Companion;
        Kind kind = Kind.Singleton;

        // Lines 212-216 repeat for each singleton: register the definition, add it to the eager
        // set when module.get_createdAtStart() reports eager creation, then wrap it as KoinDefinition.
        SingleInstanceFactory bean = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherDatabaseFactory.class), null, new RepositoryFactory(), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(bean);
        // When module.get_createdAtStart() is true the definition is also handed to module.i, so it is created at
        // start-up rather than on first request.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bean);
        }
        // onOptions is called with null, so it adds no bindings and leaves the eager flag
        // untouched.
        OptionDSLKt.onOptions(new KoinDefinition(module, bean), null);

        // CityAlertQueries needs DatabaseFactory and all three converter singletons registered
        // below. Because creation is lazy, their later position in this method does not matter.
        SingleInstanceFactory bean2 = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CityAlertQueries.class), null, new ServiceFactory(), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(bean2);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bean2);
        }
        OptionDSLKt.onOptions(new KoinDefinition(module, bean2), null);

        // AppDatabase is defined by provideClient. Eleven root repositories resolve it, so it is
        // opened once and shared.
        SingleInstanceFactory bean3 = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppDatabase.class), null,
                (target, params) -> provideClient((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(bean3);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bean3);
        }
        // Lambda definitions are wrapped without onOptions; with null options it would have no
        // effect anyway.
        new KoinDefinition(module, bean3);

        // Each of the three converters wraps the resolved Json; CityAlertQueries is the only
        // definition in this module that consumes them.
        SingleInstanceFactory bean4 = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(JsonSerializableListConverter.class), null, new AdapterFactory(), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(bean4);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bean4);
        }
        OptionDSLKt.onOptions(new KoinDefinition(module, bean4), null);

        SingleInstanceFactory bean5 = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(JsonListConverter.class), null, new GatewayFactory(), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(bean5);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bean5);
        }
        OptionDSLKt.onOptions(new KoinDefinition(module, bean5), null);

        SingleInstanceFactory bean6 = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MapConverter.class), null, new StoreFactory(), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(bean6);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bean6);
        }
        OptionDSLKt.onOptions(new KoinDefinition(module, bean6), null);

        // The remaining singletons each wrap one query group of AppDatabase. Each definition's
        // type key is distinct, so none replaces another.
        SingleInstanceFactory bean7 = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ItemRepository.class), null,
                (target, params) -> provideConfig((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(bean7);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bean7);
        }
        new KoinDefinition(module, bean7);

        SingleInstanceFactory bean8 = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountRepository.class), null,
                (target, params) -> provideSource((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(bean8);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bean8);
        }
        new KoinDefinition(module, bean8);

        SingleInstanceFactory bean9 = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncRepository3.class), null,
                (target, params) -> provideTokens((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(bean9);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bean9);
        }
        new KoinDefinition(module, bean9);

        SingleInstanceFactory beanA = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncRepository4.class), null,
                (target, params) -> provideUserData((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(beanA);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanA);
        }
        new KoinDefinition(module, beanA);

        SingleInstanceFactory beanB = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncStore.class), null,
                (target, params) -> provideNetwork((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(beanB);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanB);
        }
        new KoinDefinition(module, beanB);

        SingleInstanceFactory beanC = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncRepository2.class), null,
                (target, params) -> provideAuth((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(beanC);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanC);
        }
        new KoinDefinition(module, beanC);

        // The fully qualified class keeps this root app.sync3.PageRepository distinct from the
        // scoped app.pages2.PageRepository registered in the city scope.
        SingleInstanceFactory beanD = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.sync3.PageRepository.class), null,
                (target, params) -> provideSecondarySync((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(beanD);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanD);
        }
        new KoinDefinition(module, beanD);

        SingleInstanceFactory beanE = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncRepository.class), null,
                (target, params) -> provideTertiarySync((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(beanE);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanE);
        }
        new KoinDefinition(module, beanE);

        SingleInstanceFactory beanF = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ItemRepository2.class), null,
                (target, params) -> provideSessionData((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(beanF);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanF);
        }
        new KoinDefinition(module, beanF);

        SingleInstanceFactory beanG = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PageRepository2.class), null,
                (target, params) -> provideSerializer((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(beanG);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanG);
        }
        new KoinDefinition(module, beanG);

        SingleInstanceFactory beanH = new SingleInstanceFactory(new BeanDefinition(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncLocalRepository.class), null,
                (target, params) -> provideStorage((Scope) target, (ParametersHolder) params), kind, CollectionsKt.emptyList()));
        module.indexPrimaryType(beanH);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanH);
        }
        new KoinDefinition(module, beanH);

        // The city scope is registered last, under CityModule's city qualifier. Its definitions
        // resolve app.pages2.AppDatabase inside the scope and fall back to these root singletons
        // for everything else.
        module.scope(CityModule.getCityQualifier(), scopeArg -> registerScopeDefinitions((ScopeDSL) scopeArg));

        return Unit.INSTANCE;
    }

    /**
     * Calls openDatabase on the singleton WeatherDatabaseFactory. Because this definition is also
     * a singleton, openDatabase runs once for the root database, unlike queryAlerts, which runs
     * once per city scope.
     */
    private static final AppDatabase provideClient(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ((WeatherDatabaseFactory) scope.get(Reflection.getOrCreateKotlinClass(WeatherDatabaseFactory.class), null, null)).openDatabase();
    }
}
