package app.di4;

import Hh.d_2;

import app.data.city.CityModule;
import app.db.converters.JsonListConverter;
import app.db.converters.JsonSerializableListConverter;
import app.db.converters.MapConverter;
import app.database2.CityAlertQueries;
import app.database2.WeatherDatabaseFactory;
import datasource.CityDataSource;
import app.pages2.BatchPageRepository;
import pages.CityDatabase;
import pages.CounterRepository;
import pages.IndexRepository;
import app.pages2.ItemStore;
import pages.PageRepository;
import app.sync3.AppDatabase;
import app.sync3.CountRepository;
import app.sync3.ItemRepository;
import app.sync3.ItemRepository2;
import app.sync3.PageRepository2;
import sync.SecondarySyncRepository;
import app.sync3.SyncLocalRepository;
import app.sync3.SyncRepository2;
import app.sync3.SyncRepository3;
import app.sync3.SyncRepository4;
import app.sync3.SyncStore;
import sync.TertiarySyncRepository;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.sync4.i_2;

/**
 * Dependency wiring: root-level singletons built over AppDatabase, and a per-city scope whose
 * definitions are built over a CityDatabase opened for that scope.
 */
public abstract class AppModules {
    /**
     * Built once at class load. defineModule only registers factories here; no database is opened
     * until a definition is first resolved.
     */
    private static final Mh.a_2 module = Th.b_2.b(false, moduleArg -> defineModule((Mh.a_2) moduleArg), 1, null);

    /**
     * Shared by several singleton providers: each pulls AppDatabase and the i_2 store from the
     * root scope and wraps one query set of that database.
     */
    private static final SyncLocalRepository provideStorage(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving AppDatabase triggers provideClient on first use, so every repository here
        // shares the single database instance opened there.
        AppDatabase db = (AppDatabase) scope.g(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        i_2 timeStore = (i_2) scope.g(Reflection.getOrCreateKotlinClass(i_2.class), null, null);
        return new SyncLocalRepository(db.getStaticMapQueries(), timeStore);
    }

    private static final ItemRepository provideConfig(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ItemRepository(((AppDatabase) scope.g(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getCityQueries());
    }

    private static final CountRepository provideSource(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CountRepository(((AppDatabase) scope.g(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getFavoriteStopQueries());
    }

    private static final SyncRepository3 provideTokens(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppDatabase db = (AppDatabase) scope.g(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        i_2 timeStore = (i_2) scope.g(Reflection.getOrCreateKotlinClass(i_2.class), null, null);
        return new SyncRepository3(db.getRecentWayQueries(), timeStore);
    }

    private static final SyncStore provideNetwork(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppDatabase db = (AppDatabase) scope.g(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        i_2 timeStore = (i_2) scope.g(Reflection.getOrCreateKotlinClass(i_2.class), null, null);
        return new SyncStore(db.getCountryQueries(), timeStore);
    }

    private static final SyncRepository2 provideAuth(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppDatabase db = (AppDatabase) scope.g(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        i_2 timeStore = (i_2) scope.g(Reflection.getOrCreateKotlinClass(i_2.class), null, null);
        return new SyncRepository2(db.getFavoritePlaceQueries(), timeStore);
    }

    private static final SecondarySyncRepository provideSecondarySync(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SecondarySyncRepository(((AppDatabase) scope.g(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getSecondaryQueries(),
                (i_2) scope.g(Reflection.getOrCreateKotlinClass(i_2.class), null, null));
    }

    private static final TertiarySyncRepository provideTertiarySync(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new TertiarySyncRepository(((AppDatabase) scope.g(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getTertiaryQueries(),
                (i_2) scope.g(Reflection.getOrCreateKotlinClass(i_2.class), null, null));
    }

    private static final SyncRepository4 provideUserData(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppDatabase db = (AppDatabase) scope.g(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        i_2 timeStore = (i_2) scope.g(Reflection.getOrCreateKotlinClass(i_2.class), null, null);
        return new SyncRepository4(db.getFavoriteScheduleQueries(), timeStore);
    }

    private static final PageRepository2 provideSerializer(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PageRepository2(((AppDatabase) scope.g(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getFavoriteWayQueries());
    }

    private static final ItemRepository2 provideSessionData(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppDatabase db = (AppDatabase) scope.g(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        return new ItemRepository2(db.getTransitCardQueries());
    }

    /**
     * Scoped providers resolve CityDatabase from the current city scope, so each scope's
     * repositories read that scope's own database, never another city's.
     */
    private static final PageRepository provideRecords(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PageRepository(((CityDatabase) scope.g(Reflection.getOrCreateKotlinClass(CityDatabase.class), null, null)).getPageQueries());
    }

    private static final ItemStore provideMetadata(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ItemStore(((CityDatabase) scope.g(Reflection.getOrCreateKotlinClass(CityDatabase.class), null, null)).getItemQueries());
    }

    private static final BatchPageRepository provideQueue(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new BatchPageRepository(((CityDatabase) scope.g(Reflection.getOrCreateKotlinClass(CityDatabase.class), null, null)).getBatchPageQueries());
    }

    private static final IndexRepository provideIndex(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new IndexRepository(((CityDatabase) scope.g(Reflection.getOrCreateKotlinClass(CityDatabase.class), null, null)).getIndexQueries());
    }

    /**
     * Opens the per-city database. scope.h() is passed through to queryAlerts, so each scope
     * instance yields its own CityDatabase instead of sharing one.
     */
    private static final CityDatabase provideCacheManager(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // CityAlertQueries is a root singleton, so this works from inside the city scope only
        // because resolution can reach the root definitions.
        return ((CityAlertQueries) scope.g(Reflection.getOrCreateKotlinClass(CityAlertQueries.class), null, null)).queryAlerts(scope.h());
    }

    private static final CounterRepository provideCounters(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CounterRepository(((CityDatabase) scope.g(Reflection.getOrCreateKotlinClass(CityDatabase.class), null, null)).getCounterQueries());
    }

    // Definitions that live in the city scope, one instance per scope
    private static final Unit registerScopeDefinitions(Th.c_2 scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$scope");
        d_2 kind = d_2.Scoped;

        // CityDataSource depends on CountRepository, which is a root singleton, not on the scoped
        // CityDatabase.
        Kh.e_2 bean = new Kh.e_2(new Hh.b_2(scope.b(), Reflection.getOrCreateKotlinClass(CityDataSource.class), null, new ScopeFactory(), kind, CollectionsKt.emptyList()));
        scope.a().g(bean);
        Nh.a_2.a(new Hh.e_2(scope.a(), bean), null);

        // Every scoped repository below depends on this definition; removing or renaming it breaks
        // all of them at resolution time.
        Kh.e_2 bean2 = new Kh.e_2(new Hh.b_2(scope.b(), Reflection.getOrCreateKotlinClass(CityDatabase.class), null,
                (target, params) -> provideCacheManager((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        scope.a().g(bean2);
        new Hh.e_2(scope.a(), bean2);

        Kh.e_2 bean3 = new Kh.e_2(new Hh.b_2(scope.b(), Reflection.getOrCreateKotlinClass(PageRepository.class), null,
                (target, params) -> provideRecords((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        scope.a().g(bean3);
        new Hh.e_2(scope.a(), bean3);

        Kh.e_2 bean4 = new Kh.e_2(new Hh.b_2(scope.b(), Reflection.getOrCreateKotlinClass(IndexRepository.class), null,
                (target, params) -> provideIndex((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        scope.a().g(bean4);
        new Hh.e_2(scope.a(), bean4);

        Kh.e_2 bean5 = new Kh.e_2(new Hh.b_2(scope.b(), Reflection.getOrCreateKotlinClass(ItemStore.class), null,
                (target, params) -> provideMetadata((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        scope.a().g(bean5);
        new Hh.e_2(scope.a(), bean5);

        Kh.e_2 bean6 = new Kh.e_2(new Hh.b_2(scope.b(), Reflection.getOrCreateKotlinClass(CounterRepository.class), null,
                (target, params) -> provideCounters((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        scope.a().g(bean6);
        new Hh.e_2(scope.a(), bean6);

        Kh.e_2 bean7 = new Kh.e_2(new Hh.b_2(scope.b(), Reflection.getOrCreateKotlinClass(BatchPageRepository.class), null,
                (target, params) -> provideQueue((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        scope.a().g(bean7);
        new Hh.e_2(scope.a(), bean7);

        return Unit.INSTANCE;
    }

    public static final Mh.a_2 getModule() {
        return module;
    }

    // Registers the singletons in the root scope, then the city scope
    private static final Unit defineModule(Mh.a_2 module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Qh.c_2.a_2 qualifiers = Qh.c_2.e;
        d_2 kind = d_2.Singleton;

        // Lines 212-216 repeat for each singleton: register the definition, add it to the eager
        // set when module.e() reports eager creation, then wrap it as Hh.e_2.
        Kh.g_2 bean = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(WeatherDatabaseFactory.class), null, new RepositoryFactory(), kind, CollectionsKt.emptyList()));
        module.g(bean);
        // When module.e() is true the definition is also handed to module.i, so it is created at
        // start-up rather than on first request.
        if (module.e()) {
            module.i(bean);
        }
        Nh.a_2.a(new Hh.e_2(module, bean), null);

        // CityAlertQueries needs DatabaseFactory and the three converters; DatabaseFactory is not
        // registered in this module, so another module must supply it.
        Kh.g_2 bean2 = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(CityAlertQueries.class), null, new ServiceFactory(), kind, CollectionsKt.emptyList()));
        module.g(bean2);
        if (module.e()) {
            module.i(bean2);
        }
        Nh.a_2.a(new Hh.e_2(module, bean2), null);

        // AppDatabase is opened through WeatherDatabaseFactory, which must therefore be registered
        // too; a missing factory fails only when AppDatabase is first resolved.
        Kh.g_2 bean3 = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(AppDatabase.class), null,
                (target, params) -> provideClient((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        module.g(bean3);
        if (module.e()) {
            module.i(bean3);
        }
        new Hh.e_2(module, bean3);

        Kh.g_2 bean4 = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(JsonSerializableListConverter.class), null, new AdapterFactory(), kind, CollectionsKt.emptyList()));
        module.g(bean4);
        if (module.e()) {
            module.i(bean4);
        }
        Nh.a_2.a(new Hh.e_2(module, bean4), null);

        Kh.g_2 bean5 = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(JsonListConverter.class), null, new GatewayFactory(), kind, CollectionsKt.emptyList()));
        module.g(bean5);
        if (module.e()) {
            module.i(bean5);
        }
        Nh.a_2.a(new Hh.e_2(module, bean5), null);

        Kh.g_2 bean6 = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(MapConverter.class), null, new StoreFactory(), kind, CollectionsKt.emptyList()));
        module.g(bean6);
        if (module.e()) {
            module.i(bean6);
        }
        Nh.a_2.a(new Hh.e_2(module, bean6), null);

        Kh.g_2 bean7 = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(ItemRepository.class), null,
                (target, params) -> provideConfig((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        module.g(bean7);
        if (module.e()) {
            module.i(bean7);
        }
        new Hh.e_2(module, bean7);

        Kh.g_2 bean8 = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(CountRepository.class), null,
                (target, params) -> provideSource((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        module.g(bean8);
        if (module.e()) {
            module.i(bean8);
        }
        new Hh.e_2(module, bean8);

        Kh.g_2 bean9 = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(SyncRepository3.class), null,
                (target, params) -> provideTokens((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        module.g(bean9);
        if (module.e()) {
            module.i(bean9);
        }
        new Hh.e_2(module, bean9);

        Kh.g_2 beanA = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(SyncRepository4.class), null,
                (target, params) -> provideUserData((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        module.g(beanA);
        if (module.e()) {
            module.i(beanA);
        }
        new Hh.e_2(module, beanA);

        Kh.g_2 beanB = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(SyncStore.class), null,
                (target, params) -> provideNetwork((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        module.g(beanB);
        if (module.e()) {
            module.i(beanB);
        }
        new Hh.e_2(module, beanB);

        Kh.g_2 beanC = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(SyncRepository2.class), null,
                (target, params) -> provideAuth((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        module.g(beanC);
        if (module.e()) {
            module.i(beanC);
        }
        new Hh.e_2(module, beanC);

        Kh.g_2 beanD = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(SecondarySyncRepository.class), null,
                (target, params) -> provideSecondarySync((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        module.g(beanD);
        if (module.e()) {
            module.i(beanD);
        }
        new Hh.e_2(module, beanD);

        Kh.g_2 beanE = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(TertiarySyncRepository.class), null,
                (target, params) -> provideTertiarySync((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        module.g(beanE);
        if (module.e()) {
            module.i(beanE);
        }
        new Hh.e_2(module, beanE);

        Kh.g_2 beanF = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(ItemRepository2.class), null,
                (target, params) -> provideSessionData((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        module.g(beanF);
        if (module.e()) {
            module.i(beanF);
        }
        new Hh.e_2(module, beanF);

        Kh.g_2 beanG = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(PageRepository2.class), null,
                (target, params) -> provideSerializer((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        module.g(beanG);
        if (module.e()) {
            module.i(beanG);
        }
        new Hh.e_2(module, beanG);

        Kh.g_2 beanH = new Kh.g_2(new Hh.b_2(qualifiers.a(), Reflection.getOrCreateKotlinClass(SyncLocalRepository.class), null,
                (target, params) -> provideStorage((Rh.b_2) target, (Oh.a_2) params), kind, CollectionsKt.emptyList()));
        module.g(beanH);
        if (module.e()) {
            module.i(beanH);
        }
        new Hh.e_2(module, beanH);

        // The city scope is keyed by CityModule's qualifier; its definitions are reachable only
        // from a scope created with that qualifier.
        module.k(CityModule.getCityQualifier(), scopeArg -> registerScopeDefinitions((Th.c_2) scopeArg));

        return Unit.INSTANCE;
    }

    /**
     * Single instance: openDatabase runs at most once per container, and all root repositories
     * share the returned database.
     */
    private static final AppDatabase provideClient(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ((WeatherDatabaseFactory) scope.g(Reflection.getOrCreateKotlinClass(WeatherDatabaseFactory.class), null, null)).openDatabase();
    }
}
