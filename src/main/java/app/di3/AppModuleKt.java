/*
 * Declares a Koin module that registers 27 scoped definitions inside a scope keyed by the
 * SplashContract type, and also includes the module exposed by DiModulesKt. The definitions cover
 * map settings, app-setting savers, data-store migrations, sync-time stores, country sync and a
 * favorites loader. appModule is built once, when the class is initialised: declareModule opens
 * the scope block and hands it to declareDefinitions. Callers get a live scope through
 * lazyAppScope, which asks the Koin scope registry for a new scope with a fresh id and scopeKey as
 * its qualifier. Within that scope each definition builds its instance through one of this
 * package's factory classes on first lookup, then reuses it until the scope is closed.
 */
package app.di3;

import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.mp.KoinPlatformTools;
import org.koin.core.qualifier.Qualifier;

import app.coroutine.DataStoreSelectedCityMigration;
import app.coroutine.RemoteSyncTimeStore;
import app.coroutine.LastSyncTimeStore;
import app.coroutine.UserTokenStore;
import app.coroutine.UserDataResetterWithImpl;
import app.coroutine.DataStoreUserNameMigration;
import app.country.CountryLanguageSync;
import app.country.CountrySync;
import app.country.CountryTimeSync;
import app.maps.MapSettings;
import app.maps.MapTypeSettingRepository;
import app.maps.PoiSettingRepository;
import app.maps.StopScaleSettingRepository;
import app.maps.TrafficSettingRepository;
import app.maps.VehicleScaleSettingRepository;
import app.maps.ZoomButtonSettings;
import app.settings.AppSettingsSaver;
import app.settings.GpsAnimationMarkerSetup;
import app.settings.GpsMarkerVisibleSetup;
import app.settings.InitialScreenSetup;
import app.settings.LanguageSaver;
import app.settings.NearbyLinesSaver;
import app.settings.ShowBoardNumbersSetup;
import app.settings.StopListSortOrderSetup;
import app.settings.ThemeSaver;
import app.settings.TimeFormatSetup;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;

/**
 * Being abstract, the class cannot be instantiated; every member is static and is reached through
 * the getters and lazyAppScope.
 */
public abstract class AppModuleKt
{
    /**
     * Every definition below is indexed under this qualifier, and createAppScope passes this same
     * object, so scopes it creates can resolve them; a scope created with a different qualifier
     * would not see these definitions.
     */
    private static final TypeQualifier scopeKey = new TypeQualifier(Reflection.getOrCreateKotlinClass(SplashContract.class));

    /**
     * Built once during static initialisation. The false argument is createdAtStart, so nothing is
     * flagged for eager creation; scoped instances are only made inside a live scope.
     */
    private static final Module appModule = ModuleDSLKt.module(false, v0 -> declareModule(v0));

    private static final Unit declareModule(final Module $this$module) {
        Intrinsics.checkNotNullParameter((Object)$this$module, "$this$module");
        // scope() opens a ScopeDSL bound to scopeKey and runs declareDefinitions on it
        // immediately, while the module is being built.
        $this$module.scope(AppModuleKt.scopeKey, v1 -> declareDefinitions((ScopeDSL)v1));
        // Types the factories request but this scope block never declares, PrefsReader among them,
        // have to resolve from this included module or another one Koin can reach; otherwise get
        // throws when an instance is first requested.
        $this$module.includes(DiModulesKt.getAppModule());
        return Unit.INSTANCE;
    }

    // Every definition below is registered as scoped within the scope qualified by scopeKey.
    private static final Unit declareDefinitions(final ScopeDSL $this$scope) {
        Intrinsics.checkNotNullParameter((Object)$this$scope, "$this$scope");
        // Each block below is the expanded form of one scoped declaration: a factory function, a
        // BeanDefinition tying the built type to this scope's qualifier with no name qualifier, a
        // ScopedInstanceFactory, indexing by primary type, and an options call. MapSettingsFactory
        // builds MapSettings from the six map-setting repositories registered next.
        final Function2 definition = new MapSettingsFactory();
        // The empty secondary-type list means a lookup must name MapSettings itself; no supertype
        // or interface of it is bound by this definition.
        BeanDefinition beanDefinition = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(MapSettings.class), null, definition, Kind.Scoped, CollectionsKt.emptyList());
        // The scoped factory keeps one instance per scope id, so two scopes made by createAppScope
        // never share a MapSettings.
        ScopedInstanceFactory instanceFactory = new ScopedInstanceFactory(beanDefinition);
        // Indexed under MapSettings with no name qualifier and this scope's qualifier; a second
        // unqualified MapSettings definition in the same scope would map to the same key.
        $this$scope.getModule().indexPrimaryType(instanceFactory);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory), null);
        // RepositoryFactory builds PoiSettingRepository from PrefsReader and PoiSettings.
        final Function2 definition2 = new RepositoryFactory();
        BeanDefinition beanDefinition2 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(PoiSettingRepository.class), null, definition2, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory2 = new ScopedInstanceFactory(beanDefinition2);
        $this$scope.getModule().indexPrimaryType(instanceFactory2);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory2), null);
        // ClockFactory builds MapTypeSettingRepository from PrefsReader and MapTypeSettings.
        final Function2 definition3 = new ClockFactory();
        BeanDefinition beanDefinition3 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(MapTypeSettingRepository.class), null, definition3, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory3 = new ScopedInstanceFactory(beanDefinition3);
        $this$scope.getModule().indexPrimaryType(instanceFactory3);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory3), null);
        // ProfileFactory builds ZoomButtonSettings from PrefsReader and ZoomButtonsSettings, a
        // distinct type.
        final Function2 definition4 = new ProfileFactory();
        BeanDefinition beanDefinition4 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(ZoomButtonSettings.class), null, definition4, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory4 = new ScopedInstanceFactory(beanDefinition4);
        $this$scope.getModule().indexPrimaryType(instanceFactory4);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory4), null);
        // ConnectionFactory builds TrafficSettingRepository from PrefsReader and
        // MapTrafficSettings.
        final Function2 definition5 = new ConnectionFactory();
        BeanDefinition beanDefinition5 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(TrafficSettingRepository.class), null, definition5, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory5 = new ScopedInstanceFactory(beanDefinition5);
        $this$scope.getModule().indexPrimaryType(instanceFactory5);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory5), null);
        // ResourceFactory builds StopScaleSettingRepository from PrefsReader and
        // ScaleStopSettings.
        final Function2 definition6 = new ResourceFactory();
        BeanDefinition beanDefinition6 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(StopScaleSettingRepository.class), null, definition6, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory6 = new ScopedInstanceFactory(beanDefinition6);
        $this$scope.getModule().indexPrimaryType(instanceFactory6);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory6), null);
        // NotifierFactory builds VehicleScaleSettingRepository from PrefsReader and
        // ScaleVehicleSettings. This completes the six repositories MapSettings needs; registering
        // MapSettings before them is harmless, because no factory runs until an instance is
        // requested.
        final Function2 definition7 = new NotifierFactory();
        BeanDefinition beanDefinition7 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleScaleSettingRepository.class), null, definition7, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory7 = new ScopedInstanceFactory(beanDefinition7);
        $this$scope.getModule().indexPrimaryType(instanceFactory7);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory7), null);
        // ContextFactory builds AppSettingsSaver from PrefsReader and the nine savers and setups
        // declared in the next nine blocks, so the first AppSettingsSaver lookup in a scope
        // creates each of those nine that is not yet cached.
        final Function2 definition8 = new ContextFactory();
        BeanDefinition beanDefinition8 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(AppSettingsSaver.class), null, definition8, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory8 = new ScopedInstanceFactory(beanDefinition8);
        $this$scope.getModule().indexPrimaryType(instanceFactory8);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory8), null);
        // ConfigSourceFactory builds ThemeSaver from PrefsReader and ThemeRepository.
        final Function2 definition9 = new ConfigSourceFactory();
        BeanDefinition beanDefinition9 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeSaver.class), null, definition9, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory9 = new ScopedInstanceFactory(beanDefinition9);
        $this$scope.getModule().indexPrimaryType(instanceFactory9);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory9), null);
        // ClientSessionFactory builds LanguageSaver from PrefsReader and LanguageSettings.
        final Function2 definition10 = new ClientSessionFactory();
        BeanDefinition beanDefinition10 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(LanguageSaver.class), null, definition10, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory10 = new ScopedInstanceFactory(beanDefinition10);
        $this$scope.getModule().indexPrimaryType(instanceFactory10);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory10), null);
        // RequestPipelineFactory builds NearbyLinesSaver from PrefsReader and NearbyLinesSettings.
        final Function2 definition11 = new RequestPipelineFactory();
        BeanDefinition beanDefinition11 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(NearbyLinesSaver.class), null, definition11, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory11 = new ScopedInstanceFactory(beanDefinition11);
        $this$scope.getModule().indexPrimaryType(instanceFactory11);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory11), null);
        // ResponseMapperFactory builds InitialScreenSetup from PrefsReader and
        // ScreenSettingsStore.
        final Function2 definition12 = new ResponseMapperFactory();
        BeanDefinition beanDefinition12 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(InitialScreenSetup.class), null, definition12, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory12 = new ScopedInstanceFactory(beanDefinition12);
        $this$scope.getModule().indexPrimaryType(instanceFactory12);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory12), null);
        // ModelBundleFactory builds StopListSortOrderSetup from PrefsReader and StopOrderSettings.
        final Function2 definition13 = new ModelBundleFactory();
        BeanDefinition beanDefinition13 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(StopListSortOrderSetup.class), null, definition13, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory13 = new ScopedInstanceFactory(beanDefinition13);
        $this$scope.getModule().indexPrimaryType(instanceFactory13);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory13), null);
        // ChannelFactory builds TimeFormatSetup from PrefsReader and TimeFormatRepository.
        final Function2 definition14 = new ChannelFactory();
        BeanDefinition beanDefinition14 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(TimeFormatSetup.class), null, definition14, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory14 = new ScopedInstanceFactory(beanDefinition14);
        $this$scope.getModule().indexPrimaryType(instanceFactory14);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory14), null);
        // ReportFactory builds GpsAnimationMarkerSetup from PrefsReader and
        // VehicleAnimationRepository.
        final Function2 definition15 = new ReportFactory();
        BeanDefinition beanDefinition15 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(GpsAnimationMarkerSetup.class), null, definition15, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory15 = new ScopedInstanceFactory(beanDefinition15);
        $this$scope.getModule().indexPrimaryType(instanceFactory15);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory15), null);
        // MetricsFactory builds GpsMarkerVisibleSetup from PrefsReader and
        // VehicleEnableRepository.
        final Function2 definition16 = new MetricsFactory();
        BeanDefinition beanDefinition16 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(GpsMarkerVisibleSetup.class), null, definition16, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory16 = new ScopedInstanceFactory(beanDefinition16);
        $this$scope.getModule().indexPrimaryType(instanceFactory16);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory16), null);
        // AuthTokenFactory builds ShowBoardNumbersSetup from PrefsReader and AppConfig; it is the
        // last of the nine that AppSettingsSaver pulls in.
        final Function2 definition17 = new AuthTokenFactory();
        BeanDefinition beanDefinition17 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(ShowBoardNumbersSetup.class), null, definition17, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory17 = new ScopedInstanceFactory(beanDefinition17);
        $this$scope.getModule().indexPrimaryType(instanceFactory17);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory17), null);
        // UserDataResetterWithImpl depends on the four definitions registered after it; this works only
        // because resolution is lazy, as noted above.
        final Function2 definition18 = new ServiceGraphFactory();
        // The factory is ServiceGraphFactory, and the binding is to the concrete class
        // UserDataResetterWithImpl only, so lookups have to request that class.
        BeanDefinition beanDefinition18 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(UserDataResetterWithImpl.class), null, definition18, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory18 = new ScopedInstanceFactory(beanDefinition18);
        $this$scope.getModule().indexPrimaryType(instanceFactory18);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory18), null);
        // StorageFactory supplies the first of the migration and store objects the resetter block
        // consumes; the resetter receives this same cached instance.
        final Function2 definition19 = new StorageFactory();
        BeanDefinition beanDefinition19 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(DataStoreSelectedCityMigration.class), null, definition19, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory19 = new ScopedInstanceFactory(beanDefinition19);
        $this$scope.getModule().indexPrimaryType(instanceFactory19);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory19), null);
        // CacheFactory supplies the user-name migration, which is also passed to the resetter.
        final Function2 definition20 = new CacheFactory();
        BeanDefinition beanDefinition20 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(DataStoreUserNameMigration.class), null, definition20, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory20 = new ScopedInstanceFactory(beanDefinition20);
        $this$scope.getModule().indexPrimaryType(instanceFactory20);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory20), null);
        // ValidatorFactory supplies UserTokenStore, which is also passed to the resetter.
        final Function2 definition21 = new ValidatorFactory();
        BeanDefinition beanDefinition21 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(UserTokenStore.class), null, definition21, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory21 = new ScopedInstanceFactory(beanDefinition21);
        $this$scope.getModule().indexPrimaryType(instanceFactory21);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory21), null);
        // ParserFactory supplies LastSyncTimeStore for the resetter.
        final Function2 definition22 = new ParserFactory();
        BeanDefinition beanDefinition22 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(LastSyncTimeStore.class), null, definition22, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory22 = new ScopedInstanceFactory(beanDefinition22);
        $this$scope.getModule().indexPrimaryType(instanceFactory22);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory22), null);
        // DispatcherFactory supplies RemoteSyncTimeStore, the resetter's last constructor
        // argument.
        final Function2 definition23 = new DispatcherFactory();
        BeanDefinition beanDefinition23 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(RemoteSyncTimeStore.class), null, definition23, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory23 = new ScopedInstanceFactory(beanDefinition23);
        $this$scope.getModule().indexPrimaryType(instanceFactory23);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory23), null);
        // EventBusFactory builds CountrySync from the two syncs in the next blocks,
        // CountryTimeSync and CountryLanguageSync, with no PrefsReader.
        final Function2 definition24 = new EventBusFactory();
        BeanDefinition beanDefinition24 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(CountrySync.class), null, definition24, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory24 = new ScopedInstanceFactory(beanDefinition24);
        $this$scope.getModule().indexPrimaryType(instanceFactory24);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory24), null);
        // SchedulerFactory builds CountryTimeSync from PrefsReader and SyncCountryTimeStore.
        final Function2 definition25 = new SchedulerFactory();
        BeanDefinition beanDefinition25 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(CountryTimeSync.class), null, definition25, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory25 = new ScopedInstanceFactory(beanDefinition25);
        $this$scope.getModule().indexPrimaryType(instanceFactory25);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory25), null);
        // LoggerFactory builds CountryLanguageSync from PrefsReader and SyncCountryLanguageStore.
        final Function2 definition26 = new LoggerFactory();
        BeanDefinition beanDefinition26 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(CountryLanguageSync.class), null, definition26, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory26 = new ScopedInstanceFactory(beanDefinition26);
        $this$scope.getModule().indexPrimaryType(instanceFactory26);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory26), null);
        // AppRootFactory builds FavoritesLoader from ten dependencies. None of them is declared in
        // this block, so every one has to resolve from elsewhere in Koin.
        final Function2 definition27 = new AppRootFactory();
        BeanDefinition beanDefinition27 = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(FavoritesLoader.class), null, definition27, Kind.Scoped, CollectionsKt.emptyList());
        ScopedInstanceFactory instanceFactory27 = new ScopedInstanceFactory(beanDefinition27);
        $this$scope.getModule().indexPrimaryType(instanceFactory27);
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), instanceFactory27), null);
        return Unit.INSTANCE;
    }

    /**
     * Returns the same qualifier instance the definitions are indexed under; a scope created with
     * it sees them.
     */
    public static final TypeQualifier getScopeKey() {
        return scopeKey;
    }

    /**
     * Returns the one Module built during static initialisation; Koin must have it loaded before
     * scoped lookups against scopeKey can succeed.
     */
    public static final Module getAppModule() {
        return appModule;
    }

    /**
     * The first read of the returned Lazy creates the scope, and later reads return that same
     * scope. Kotlin's default lazy is synchronized, so concurrent first reads still create only
     * one. Each call to this function makes a new Lazy and therefore, once read, a separate scope.
     */
    public static final Lazy<Scope> lazyAppScope(final Koin $this$lazyAppScope) {
        Intrinsics.checkNotNullParameter((Object)$this$lazyAppScope, "<this>");
        return LazyKt.lazy(() -> createAppScope($this$lazyAppScope));
    }

    // Creates a new scope qualified by scopeKey in the given Koin instance.
    private static final Scope createAppScope(final Koin $this$createAppScope) {
        // generateId yields a new id per call, so scopes never collide on id; the null source
        // attaches no source object. Nothing here closes the scope, so its cached instances stay
        // alive until the caller closes it.
        return $this$createAppScope.getScopeRegistry().createScope(KoinPlatformTools.INSTANCE.generateId(), AppModuleKt.scopeKey, null);
    }
}
