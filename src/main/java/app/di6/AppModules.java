/*
 * Builds one dependency-injection module that declares app-wide singletons and a set of per-city
 * scoped objects. The static field builds the module once when the class loads by running
 * defineSingletons, which registers every root singleton and then opens the city scope through
 * defineScoped. Every other definition receives a PrefsReader. Root singletons get the one
 * createCacheSingleton takes from PrefsProvider.getDefaultPrefs, while scoped factories ask for
 * the PrefsReader named by the city qualifier, which createScopedCache builds from the scope's id.
 * Instances are only built when first requested, so declaration order does not constrain
 * dependency chains such as SyncTimeStore needing TokenSync.
 */
package app.di6;

import app.compile.CompileSearchType;
import app.compile.CompileTransfers;
import app.compile.CompileTransportAccess;
import app.compile.LocationStore;
import app.compile.NearbyCenterStore;
import app.compile.NearbyFavoriteStore;
import app.data.city.CityModule;
import app.mapsettings.MapTrafficSettings;
import app.mapsettings.MapTypeSettings;
import app.mapsettings.PoiSettings;
import app.mapsettings.ScaleStopSettings;
import app.mapsettings.ScaleVehicleSettings;
import app.mapsettings.ZoomButtonsSettings;
import app.prefs.PrefsProvider;
import app.prefs.PrefsReader;
import app.settings2.AppConfig;
import app.settings2.ColorSettingsStore;
import app.settings2.LanguageSettings;
import app.settings2.NearbyLinesSettings;
import app.settings2.ScreenSettingsStore;
import app.settings2.StopOrderSettings;
import app.settings2.TimeFormatRepository;
import app.settings2.VehicleAnimationRepository;
import app.settings2.VehicleEnableRepository;
import app.sync4.CameraConsentStore;
import app.sync4.InterstitialStore;
import app.sync4.LaunchCountStore;
import app.sync4.NotifyCounterSync;
import app.sync4.PurchaseStore;
import app.sync4.RemoteTimeSync;
import app.sync4.ReviewStore;
import app.sync4.SyncTimeStore;
import app.sync4.TokenSync;
import app.sync4.UserCityStore;
import app.sync4.UserImageStore;
import app.sync4.UserNameStore;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;
import storage.sync.SyncAlertStore;
import storage.sync.SyncCityLanguageStore;
import storage.sync.SyncCityTimeStore;
import storage.sync.SyncCountryLanguageStore;
import storage.sync.SyncCountryTimeStore;
import storage.sync.SyncMessageTimeStore;

/**
 * Holds only static members: the prebuilt module, its DSL callbacks and the factory functions they
 * point to; nothing here keeps per-instance state.
 */
public abstract class AppModules {
    /**
     * Initialized when the class loads, so defineSingletons runs once and getModule always returns
     * this same Module. The false argument is the module-wide createdAtStart flag, which the
     * get_createdAtStart checks below read back.
     */
    private static final Module module = ModuleDSLKt.module(false, value -> defineSingletons((Module) value));

    /**
     * Scoped factory for SyncMessageTimeStore, called by the container when a city scope instance
     * first asks for one; the result is then cached in that scope.
     */
    private static final SyncMessageTimeStore createSyncMessageTimeStore(Scope scope, ParametersHolder it) {
        // Parameter names in these checks only label the error; a null scope or parameter holder
        // fails here, before any lookup is tried.
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Name of the scoped PrefsReader; without it the lookup would not match the city
        // definition, whose key includes this name.
        StringQualifier qualifier = CityModule.getCityQualifier();
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), qualifier, null);
        // A new store on each call; the scoped factory keeps it, so later requests in the same
        // scope get this object back.
        return new SyncMessageTimeStore(prefsReader);
    }

    /**
     * Same shape as the factory above: one city-named PrefsReader in, one SyncCityLanguageStore
     * out, created once per city scope instance.
     */
    private static final SyncCityLanguageStore createSyncCityLanguageStore(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        StringQualifier qualifier = CityModule.getCityQualifier();
        // Resolved from the scope passed in, so the prefs belong to that scope's id as set up in
        // createScopedCache.
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), qualifier, null);
        return new SyncCityLanguageStore(prefsReader);
    }

    /**
     * Returns the single Module held in the static field; repeated calls do not rebuild or
     * duplicate any definition.
     */
    public static final Module getModule() {
        return module;
    }

    /**
     * Module DSL body. Each root singleton is registered by the same steps: a factory (lambda or
     * Definition object), a BeanDefinition filed under the root scope with no name qualifier, a
     * SingleInstanceFactory, indexing by class, and an optional eager mark. The city scope is
     * declared last, after all singletons.
     */
    private static final Unit defineSingletons(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // The root PrefsReader comes from createCacheSingleton, that is,
        // PrefsProvider.getDefaultPrefs. Every Definition class below asks for PrefsReader with no
        // name, which matches this definition and not the city-named one.
        Function2 prefsReaderCreate = (scope, params) -> createCacheSingleton((Scope) scope, (ParametersHolder) params);
        // Supplies the root scope qualifier that files every definition in this method under the
        // root scope, so each is shared app-wide rather than per city.
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        StringQualifier prefsReaderQualifier = companion.getRootScopeQualifier();
        // One Kind value reused for every BeanDefinition in this method; changing it here would
        // change all of them.
        Kind kind = Kind.Singleton;
        // No secondary types: each definition is found only by its own class, so a lookup by a
        // supertype or interface would miss it.
        List prefsReaderExtras = CollectionsKt.emptyList();
        // Argument order is scope qualifier, class, name qualifier (null, so lookups must pass no
        // name), factory function, kind and secondary types.
        BeanDefinition prefsReaderDefinition = new BeanDefinition(prefsReaderQualifier, Reflection.getOrCreateKotlinClass(PrefsReader.class), null, prefsReaderCreate, kind, prefsReaderExtras);
        // Keeps the first instance the factory returns and hands that same object to every later
        // request.
        SingleInstanceFactory prefsReaderPreference = new SingleInstanceFactory(prefsReaderDefinition);

        // Files the factory under a key built from class, name qualifier and scope qualifier;
        // another definition with the same key would collide with this one.
        module.indexPrimaryType(prefsReaderPreference);
        // True only when the module was built with createdAtStart set. The static field passes
        // false, so this stays lazy and the instance is first made on a get.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(prefsReaderPreference);
        }

        new KoinDefinition(module, prefsReaderPreference);
        
        // PoiSettings needs only the unnamed PrefsReader. Definition objects and lambdas are
        // interchangeable here: both are Function2 values the container invokes with the
        // requesting scope and parameter holder.
        PoiSettingsDefinition poiSettingsCreate = new PoiSettingsDefinition();
        StringQualifier poiSettingsQualifier = companion.getRootScopeQualifier();
        List poiSettingsExtras = CollectionsKt.emptyList();
        BeanDefinition poiSettingsDefinition = new BeanDefinition(poiSettingsQualifier, Reflection.getOrCreateKotlinClass(PoiSettings.class), null, poiSettingsCreate, kind, poiSettingsExtras);
        SingleInstanceFactory poiSettingsPreference = new SingleInstanceFactory(poiSettingsDefinition);

        // Indexing makes PoiSettings resolvable by class; the object itself is not created until
        // something asks for it.
        module.indexPrimaryType(poiSettingsPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(poiSettingsPreference);
        }

        // onOptions with null applies no option block and returns the same definition, so this
        // step adds no binding or flag.
        OptionDSLKt.onOptions(new KoinDefinition(module, poiSettingsPreference), null);
        
        // MapTypeSettings, like PoiSettings, is built from the default prefs alone; its factory
        // only runs on the first request, not during registration.
        MapTypeSettingsDefinition mapTypeSettingsCreate = new MapTypeSettingsDefinition();
        StringQualifier mapTypeSettingsQualifier = companion.getRootScopeQualifier();
        List mapTypeSettingsExtras = CollectionsKt.emptyList();
        BeanDefinition mapTypeSettingsDefinition = new BeanDefinition(mapTypeSettingsQualifier, Reflection.getOrCreateKotlinClass(MapTypeSettings.class), null, mapTypeSettingsCreate, kind, mapTypeSettingsExtras);
        SingleInstanceFactory mapTypeSettingsPreference = new SingleInstanceFactory(mapTypeSettingsDefinition);

        module.indexPrimaryType(mapTypeSettingsPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(mapTypeSettingsPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, mapTypeSettingsPreference), null);
        
        // A new ZoomButtonsSettingsDefinition is made per module build, but the
        // SingleInstanceFactory ensures only one ZoomButtonsSettings object exists in the
        // container.
        ZoomButtonsSettingsDefinition zoomButtonsSettingsCreate = new ZoomButtonsSettingsDefinition();
        StringQualifier zoomButtonsSettingsQualifier = companion.getRootScopeQualifier();
        List zoomButtonsSettingsExtras = CollectionsKt.emptyList();
        // The class here must be the type ZoomButtonsSettingsDefinition returns; callers receive
        // the object cast to this key type, so a mismatch would surface as a cast error at the
        // caller.
        BeanDefinition zoomButtonsSettingsDefinition = new BeanDefinition(zoomButtonsSettingsQualifier, Reflection.getOrCreateKotlinClass(ZoomButtonsSettings.class), null, zoomButtonsSettingsCreate, kind, zoomButtonsSettingsExtras);
        SingleInstanceFactory zoomButtonsSettingsPreference = new SingleInstanceFactory(zoomButtonsSettingsDefinition);

        module.indexPrimaryType(zoomButtonsSettingsPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(zoomButtonsSettingsPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, zoomButtonsSettingsPreference), null);
        
        // MapTrafficSettings gets the same cached PrefsReader object as the other map settings, so
        // they all hold one shared reader instance.
        MapTrafficSettingsDefinition mapTrafficSettingsCreate = new MapTrafficSettingsDefinition();
        StringQualifier mapTrafficSettingsQualifier = companion.getRootScopeQualifier();
        List mapTrafficSettingsExtras = CollectionsKt.emptyList();
        BeanDefinition mapTrafficSettingsDefinition = new BeanDefinition(mapTrafficSettingsQualifier, Reflection.getOrCreateKotlinClass(MapTrafficSettings.class), null, mapTrafficSettingsCreate, kind, mapTrafficSettingsExtras);
        SingleInstanceFactory mapTrafficSettingsPreference = new SingleInstanceFactory(mapTrafficSettingsDefinition);

        module.indexPrimaryType(mapTrafficSettingsPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(mapTrafficSettingsPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, mapTrafficSettingsPreference), null);
        
        // ScaleStopSettings and the ScaleVehicleSettings block after it are independent
        // singletons; each resolves PrefsReader separately and receives the cached root instance.
        ScaleStopSettingsDefinition scaleStopSettingsCreate = new ScaleStopSettingsDefinition();
        StringQualifier scaleStopSettingsQualifier = companion.getRootScopeQualifier();
        List scaleStopSettingsExtras = CollectionsKt.emptyList();
        BeanDefinition scaleStopSettingsDefinition = new BeanDefinition(scaleStopSettingsQualifier, Reflection.getOrCreateKotlinClass(ScaleStopSettings.class), null, scaleStopSettingsCreate, kind, scaleStopSettingsExtras);
        SingleInstanceFactory scaleStopSettingsPreference = new SingleInstanceFactory(scaleStopSettingsDefinition);

        module.indexPrimaryType(scaleStopSettingsPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(scaleStopSettingsPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, scaleStopSettingsPreference), null);
        
        ScaleVehicleSettingsDefinition scaleVehicleSettingsCreate = new ScaleVehicleSettingsDefinition();
        StringQualifier scaleVehicleSettingsQualifier = companion.getRootScopeQualifier();
        List scaleVehicleSettingsExtras = CollectionsKt.emptyList();
        // Keyed by ScaleVehicleSettings itself; a request for ScaleStopSettings cannot reach this
        // factory even though both take the same input.
        BeanDefinition scaleVehicleSettingsDefinition = new BeanDefinition(scaleVehicleSettingsQualifier, Reflection.getOrCreateKotlinClass(ScaleVehicleSettings.class), null, scaleVehicleSettingsCreate, kind, scaleVehicleSettingsExtras);
        SingleInstanceFactory scaleVehicleSettingsPreference = new SingleInstanceFactory(scaleVehicleSettingsDefinition);

        module.indexPrimaryType(scaleVehicleSettingsPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(scaleVehicleSettingsPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, scaleVehicleSettingsPreference), null);
        
        // ColorSettingsStore depends only on the default prefs, so creating it never triggers the
        // SyncTimeStore and TokenSync chain.
        ColorSettingsStoreDefinition colorSettingsStoreCreate = new ColorSettingsStoreDefinition();
        StringQualifier colorSettingsStoreQualifier = companion.getRootScopeQualifier();
        List colorSettingsStoreExtras = CollectionsKt.emptyList();
        BeanDefinition colorSettingsStoreDefinition = new BeanDefinition(colorSettingsStoreQualifier, Reflection.getOrCreateKotlinClass(ColorSettingsStore.class), null, colorSettingsStoreCreate, kind, colorSettingsStoreExtras);
        SingleInstanceFactory colorSettingsStorePreference = new SingleInstanceFactory(colorSettingsStoreDefinition);

        module.indexPrimaryType(colorSettingsStorePreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(colorSettingsStorePreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, colorSettingsStorePreference), null);
        
        // LanguageSettings lives in the root scope and gets the default prefs, unlike the scoped
        // SyncCityLanguageStore, which gets per-city prefs.
        LanguageSettingsDefinition languageSettingsCreate = new LanguageSettingsDefinition();
        StringQualifier languageSettingsQualifier = companion.getRootScopeQualifier();
        List languageSettingsExtras = CollectionsKt.emptyList();
        BeanDefinition languageSettingsDefinition = new BeanDefinition(languageSettingsQualifier, Reflection.getOrCreateKotlinClass(LanguageSettings.class), null, languageSettingsCreate, kind, languageSettingsExtras);
        SingleInstanceFactory languageSettingsPreference = new SingleInstanceFactory(languageSettingsDefinition);

        module.indexPrimaryType(languageSettingsPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(languageSettingsPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, languageSettingsPreference), null);
        
        // StopOrderSettings is the first definition here that also needs SyncTimeStore, declared
        // further down; lookups happen when the factory runs, not at registration, so the later
        // position is harmless.
        StopOrderSettingsDefinition stopOrderSettingsCreate = new StopOrderSettingsDefinition();
        StringQualifier stopOrderSettingsQualifier = companion.getRootScopeQualifier();
        List stopOrderSettingsExtras = CollectionsKt.emptyList();
        BeanDefinition stopOrderSettingsDefinition = new BeanDefinition(stopOrderSettingsQualifier, Reflection.getOrCreateKotlinClass(StopOrderSettings.class), null, stopOrderSettingsCreate, kind, stopOrderSettingsExtras);
        SingleInstanceFactory stopOrderSettingsPreference = new SingleInstanceFactory(stopOrderSettingsDefinition);

        module.indexPrimaryType(stopOrderSettingsPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(stopOrderSettingsPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, stopOrderSettingsPreference), null);
        
        // TimeFormatRepository also takes SyncTimeStore; its first creation builds SyncTimeStore
        // and TokenSync too, unless an earlier request already cached them.
        TimeFormatRepositoryDefinition timeFormatRepositoryCreate = new TimeFormatRepositoryDefinition();
        StringQualifier timeFormatRepositoryQualifier = companion.getRootScopeQualifier();
        List timeFormatRepositoryExtras = CollectionsKt.emptyList();
        BeanDefinition timeFormatRepositoryDefinition = new BeanDefinition(timeFormatRepositoryQualifier, Reflection.getOrCreateKotlinClass(TimeFormatRepository.class), null, timeFormatRepositoryCreate, kind, timeFormatRepositoryExtras);
        SingleInstanceFactory timeFormatRepositoryPreference = new SingleInstanceFactory(timeFormatRepositoryDefinition);

        module.indexPrimaryType(timeFormatRepositoryPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(timeFormatRepositoryPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, timeFormatRepositoryPreference), null);
        
        // ScreenSettingsStore receives the same SyncTimeStore object as the other settings that
        // need it, because that store is a singleton too.
        ScreenSettingsStoreDefinition screenSettingsStoreCreate = new ScreenSettingsStoreDefinition();
        StringQualifier screenSettingsStoreQualifier = companion.getRootScopeQualifier();
        List screenSettingsStoreExtras = CollectionsKt.emptyList();
        BeanDefinition screenSettingsStoreDefinition = new BeanDefinition(screenSettingsStoreQualifier, Reflection.getOrCreateKotlinClass(ScreenSettingsStore.class), null, screenSettingsStoreCreate, kind, screenSettingsStoreExtras);
        SingleInstanceFactory screenSettingsStorePreference = new SingleInstanceFactory(screenSettingsStoreDefinition);

        module.indexPrimaryType(screenSettingsStorePreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(screenSettingsStorePreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, screenSettingsStorePreference), null);
        
        // NearbyLinesSettings is app-wide and uses the default prefs, unlike NearbyCenterStore and
        // NearbyFavoriteStore, which are declared in the city scope below.
        NearbyLinesSettingsDefinition nearbyLinesSettingsCreate = new NearbyLinesSettingsDefinition();
        StringQualifier nearbyLinesSettingsQualifier = companion.getRootScopeQualifier();
        List nearbyLinesSettingsExtras = CollectionsKt.emptyList();
        BeanDefinition nearbyLinesSettingsDefinition = new BeanDefinition(nearbyLinesSettingsQualifier, Reflection.getOrCreateKotlinClass(NearbyLinesSettings.class), null, nearbyLinesSettingsCreate, kind, nearbyLinesSettingsExtras);
        SingleInstanceFactory nearbyLinesSettingsPreference = new SingleInstanceFactory(nearbyLinesSettingsDefinition);

        module.indexPrimaryType(nearbyLinesSettingsPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(nearbyLinesSettingsPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, nearbyLinesSettingsPreference), null);
        
        // VehicleEnableRepository takes PrefsReader plus SyncTimeStore, both singletons, so every
        // holder of this repository sees the same two dependencies.
        VehicleEnableRepositoryDefinition vehicleEnableRepositoryCreate = new VehicleEnableRepositoryDefinition();
        StringQualifier vehicleEnableRepositoryQualifier = companion.getRootScopeQualifier();
        List vehicleEnableRepositoryExtras = CollectionsKt.emptyList();
        BeanDefinition vehicleEnableRepositoryDefinition = new BeanDefinition(vehicleEnableRepositoryQualifier, Reflection.getOrCreateKotlinClass(VehicleEnableRepository.class), null, vehicleEnableRepositoryCreate, kind, vehicleEnableRepositoryExtras);
        SingleInstanceFactory vehicleEnableRepositoryPreference = new SingleInstanceFactory(vehicleEnableRepositoryDefinition);

        module.indexPrimaryType(vehicleEnableRepositoryPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(vehicleEnableRepositoryPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, vehicleEnableRepositoryPreference), null);
        
        // Worked chain: the first get of AppConfig runs AppConfigDefinition, which resolves the
        // default PrefsReader via PrefsProvider, then SyncTimeStore, whose factory resolves
        // TokenSync. All three are cached, so a later get of NearbyLinesSettings only builds
        // NearbyLinesSettings itself.
        AppConfigDefinition appConfigCreate = new AppConfigDefinition();
        StringQualifier appConfigQualifier = companion.getRootScopeQualifier();
        List appConfigExtras = CollectionsKt.emptyList();
        BeanDefinition appConfigDefinition = new BeanDefinition(appConfigQualifier, Reflection.getOrCreateKotlinClass(AppConfig.class), null, appConfigCreate, kind, appConfigExtras);
        SingleInstanceFactory appConfigPreference = new SingleInstanceFactory(appConfigDefinition);

        module.indexPrimaryType(appConfigPreference);
        // If the flag were set, eager creation of AppConfig would also build its PrefsReader,
        // SyncTimeStore and TokenSync when the container starts.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(appConfigPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, appConfigPreference), null);
        
        // VehicleAnimationRepository follows the same two-dependency pattern as
        // VehicleEnableRepository above.
        VehicleAnimationRepositoryDefinition vehicleAnimationRepositoryCreate = new VehicleAnimationRepositoryDefinition();
        StringQualifier vehicleAnimationRepositoryQualifier = companion.getRootScopeQualifier();
        List vehicleAnimationRepositoryExtras = CollectionsKt.emptyList();
        BeanDefinition vehicleAnimationRepositoryDefinition = new BeanDefinition(vehicleAnimationRepositoryQualifier, Reflection.getOrCreateKotlinClass(VehicleAnimationRepository.class), null, vehicleAnimationRepositoryCreate, kind, vehicleAnimationRepositoryExtras);
        SingleInstanceFactory vehicleAnimationRepositoryPreference = new SingleInstanceFactory(vehicleAnimationRepositoryDefinition);

        module.indexPrimaryType(vehicleAnimationRepositoryPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(vehicleAnimationRepositoryPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, vehicleAnimationRepositoryPreference), null);
        
        // SyncCountryTimeStore is root-scoped; its per-city counterpart SyncCityTimeStore is
        // registered in defineScoped with city prefs.
        SyncCountryTimeStoreDefinition syncCountryTimeStoreCreate = new SyncCountryTimeStoreDefinition();
        StringQualifier syncCountryTimeStoreQualifier = companion.getRootScopeQualifier();
        List syncCountryTimeStoreExtras = CollectionsKt.emptyList();
        BeanDefinition syncCountryTimeStoreDefinition = new BeanDefinition(syncCountryTimeStoreQualifier, Reflection.getOrCreateKotlinClass(SyncCountryTimeStore.class), null, syncCountryTimeStoreCreate, kind, syncCountryTimeStoreExtras);
        SingleInstanceFactory syncCountryTimeStorePreference = new SingleInstanceFactory(syncCountryTimeStoreDefinition);

        module.indexPrimaryType(syncCountryTimeStorePreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(syncCountryTimeStorePreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, syncCountryTimeStorePreference), null);
        
        // SyncCountryLanguageStore comes from the storage.sync package but is wired the same way
        // as the app types: default prefs in, singleton out.
        SyncCountryLanguageStoreDefinition syncCountryLanguageStoreCreate = new SyncCountryLanguageStoreDefinition();
        StringQualifier syncCountryLanguageStoreQualifier = companion.getRootScopeQualifier();
        List syncCountryLanguageStoreExtras = CollectionsKt.emptyList();
        BeanDefinition syncCountryLanguageStoreDefinition = new BeanDefinition(syncCountryLanguageStoreQualifier, Reflection.getOrCreateKotlinClass(SyncCountryLanguageStore.class), null, syncCountryLanguageStoreCreate, kind, syncCountryLanguageStoreExtras);
        SingleInstanceFactory syncCountryLanguageStorePreference = new SingleInstanceFactory(syncCountryLanguageStoreDefinition);

        module.indexPrimaryType(syncCountryLanguageStorePreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(syncCountryLanguageStorePreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, syncCountryLanguageStorePreference), null);
        
        // UserCityStore, UserNameStore and UserImageStore each take only the default prefs and
        // share no other dependency.
        UserCityStoreDefinition userCityStoreCreate = new UserCityStoreDefinition();
        StringQualifier userCityStoreQualifier = companion.getRootScopeQualifier();
        List userCityStoreExtras = CollectionsKt.emptyList();
        BeanDefinition userCityStoreDefinition = new BeanDefinition(userCityStoreQualifier, Reflection.getOrCreateKotlinClass(UserCityStore.class), null, userCityStoreCreate, kind, userCityStoreExtras);
        SingleInstanceFactory userCityStorePreference = new SingleInstanceFactory(userCityStoreDefinition);

        module.indexPrimaryType(userCityStorePreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(userCityStorePreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, userCityStorePreference), null);
        
        UserNameStoreDefinition userNameStoreCreate = new UserNameStoreDefinition();
        StringQualifier userNameStoreQualifier = companion.getRootScopeQualifier();
        List userNameStoreExtras = CollectionsKt.emptyList();
        BeanDefinition userNameStoreDefinition = new BeanDefinition(userNameStoreQualifier, Reflection.getOrCreateKotlinClass(UserNameStore.class), null, userNameStoreCreate, kind, userNameStoreExtras);
        SingleInstanceFactory userNameStorePreference = new SingleInstanceFactory(userNameStoreDefinition);

        module.indexPrimaryType(userNameStorePreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(userNameStorePreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, userNameStorePreference), null);
        
        UserImageStoreDefinition userImageStoreCreate = new UserImageStoreDefinition();
        StringQualifier userImageStoreQualifier = companion.getRootScopeQualifier();
        List userImageStoreExtras = CollectionsKt.emptyList();
        BeanDefinition userImageStoreDefinition = new BeanDefinition(userImageStoreQualifier, Reflection.getOrCreateKotlinClass(UserImageStore.class), null, userImageStoreCreate, kind, userImageStoreExtras);
        SingleInstanceFactory userImageStorePreference = new SingleInstanceFactory(userImageStoreDefinition);

        module.indexPrimaryType(userImageStorePreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(userImageStorePreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, userImageStorePreference), null);
        
        // TokenSync is the bottom of the SyncTimeStore chain: its factory takes only PrefsReader,
        // so resolving it can never loop back to SyncTimeStore.
        TokenSyncDefinition tokenSyncCreate = new TokenSyncDefinition();
        StringQualifier tokenSyncQualifier = companion.getRootScopeQualifier();
        List tokenSyncExtras = CollectionsKt.emptyList();
        BeanDefinition tokenSyncDefinition = new BeanDefinition(tokenSyncQualifier, Reflection.getOrCreateKotlinClass(TokenSync.class), null, tokenSyncCreate, kind, tokenSyncExtras);
        SingleInstanceFactory tokenSyncPreference = new SingleInstanceFactory(tokenSyncDefinition);

        module.indexPrimaryType(tokenSyncPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(tokenSyncPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, tokenSyncPreference), null);
        
        // CameraConsentStore takes the default prefs only and, like the rest, is built on its
        // first request.
        CameraConsentStoreDefinition cameraConsentStoreCreate = new CameraConsentStoreDefinition();
        StringQualifier cameraConsentStoreQualifier = companion.getRootScopeQualifier();
        List cameraConsentStoreExtras = CollectionsKt.emptyList();
        BeanDefinition cameraConsentStoreDefinition = new BeanDefinition(cameraConsentStoreQualifier, Reflection.getOrCreateKotlinClass(CameraConsentStore.class), null, cameraConsentStoreCreate, kind, cameraConsentStoreExtras);
        SingleInstanceFactory cameraConsentStorePreference = new SingleInstanceFactory(cameraConsentStoreDefinition);

        module.indexPrimaryType(cameraConsentStorePreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(cameraConsentStorePreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, cameraConsentStorePreference), null);
        
        // ReviewStore and LaunchCountStore are separate singletons over the same default
        // PrefsReader object.
        ReviewStoreDefinition reviewStoreCreate = new ReviewStoreDefinition();
        StringQualifier reviewStoreQualifier = companion.getRootScopeQualifier();
        List reviewStoreExtras = CollectionsKt.emptyList();
        BeanDefinition reviewStoreDefinition = new BeanDefinition(reviewStoreQualifier, Reflection.getOrCreateKotlinClass(ReviewStore.class), null, reviewStoreCreate, kind, reviewStoreExtras);
        SingleInstanceFactory reviewStorePreference = new SingleInstanceFactory(reviewStoreDefinition);

        module.indexPrimaryType(reviewStorePreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(reviewStorePreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, reviewStorePreference), null);
        
        LaunchCountStoreDefinition launchCountStoreCreate = new LaunchCountStoreDefinition();
        StringQualifier launchCountStoreQualifier = companion.getRootScopeQualifier();
        List launchCountStoreExtras = CollectionsKt.emptyList();
        BeanDefinition launchCountStoreDefinition = new BeanDefinition(launchCountStoreQualifier, Reflection.getOrCreateKotlinClass(LaunchCountStore.class), null, launchCountStoreCreate, kind, launchCountStoreExtras);
        SingleInstanceFactory launchCountStorePreference = new SingleInstanceFactory(launchCountStoreDefinition);

        module.indexPrimaryType(launchCountStorePreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(launchCountStorePreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, launchCountStorePreference), null);
        
        // PurchaseStore takes the default prefs only; being a singleton, one object serves every
        // caller.
        PurchaseStoreDefinition purchaseStoreCreate = new PurchaseStoreDefinition();
        StringQualifier purchaseStoreQualifier = companion.getRootScopeQualifier();
        List purchaseStoreExtras = CollectionsKt.emptyList();
        BeanDefinition purchaseStoreDefinition = new BeanDefinition(purchaseStoreQualifier, Reflection.getOrCreateKotlinClass(PurchaseStore.class), null, purchaseStoreCreate, kind, purchaseStoreExtras);
        SingleInstanceFactory purchaseStorePreference = new SingleInstanceFactory(purchaseStoreDefinition);

        module.indexPrimaryType(purchaseStorePreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(purchaseStorePreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, purchaseStorePreference), null);
        
        // SyncTimeStore takes PrefsReader and TokenSync. Seven definitions in this method resolve
        // it: the StopOrder, TimeFormat, ScreenSettings, NearbyLines, VehicleEnable and
        // VehicleAnimation factories plus AppConfig, so all of them share its single instance.
        SyncTimeStoreDefinition syncTimeStoreCreate = new SyncTimeStoreDefinition();
        StringQualifier syncTimeStoreQualifier = companion.getRootScopeQualifier();
        List syncTimeStoreExtras = CollectionsKt.emptyList();
        BeanDefinition syncTimeStoreDefinition = new BeanDefinition(syncTimeStoreQualifier, Reflection.getOrCreateKotlinClass(SyncTimeStore.class), null, syncTimeStoreCreate, kind, syncTimeStoreExtras);
        SingleInstanceFactory syncTimeStorePreference = new SingleInstanceFactory(syncTimeStoreDefinition);

        module.indexPrimaryType(syncTimeStorePreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(syncTimeStorePreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, syncTimeStorePreference), null);
        
        // RemoteTimeSync gets only PrefsReader, not SyncTimeStore or TokenSync, so its factory
        // adds nothing to that chain.
        RemoteTimeSyncDefinition remoteTimeSyncCreate = new RemoteTimeSyncDefinition();
        StringQualifier remoteTimeSyncQualifier = companion.getRootScopeQualifier();
        List remoteTimeSyncExtras = CollectionsKt.emptyList();
        BeanDefinition remoteTimeSyncDefinition = new BeanDefinition(remoteTimeSyncQualifier, Reflection.getOrCreateKotlinClass(RemoteTimeSync.class), null, remoteTimeSyncCreate, kind, remoteTimeSyncExtras);
        SingleInstanceFactory remoteTimeSyncPreference = new SingleInstanceFactory(remoteTimeSyncDefinition);

        module.indexPrimaryType(remoteTimeSyncPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(remoteTimeSyncPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, remoteTimeSyncPreference), null);
        
        // NotifyCounterSync takes the default prefs only and has one shared instance.
        NotifyCounterSyncDefinition notifyCounterSyncCreate = new NotifyCounterSyncDefinition();
        StringQualifier notifyCounterSyncQualifier = companion.getRootScopeQualifier();
        List notifyCounterSyncExtras = CollectionsKt.emptyList();
        BeanDefinition notifyCounterSyncDefinition = new BeanDefinition(notifyCounterSyncQualifier, Reflection.getOrCreateKotlinClass(NotifyCounterSync.class), null, notifyCounterSyncCreate, kind, notifyCounterSyncExtras);
        SingleInstanceFactory notifyCounterSyncPreference = new SingleInstanceFactory(notifyCounterSyncDefinition);

        module.indexPrimaryType(notifyCounterSyncPreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(notifyCounterSyncPreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, notifyCounterSyncPreference), null);
        
        // InterstitialStore is the last root singleton; the city scope is declared right after it.
        InterstitialStoreDefinition interstitialStoreCreate = new InterstitialStoreDefinition();
        StringQualifier interstitialStoreQualifier = companion.getRootScopeQualifier();
        List interstitialStoreExtras = CollectionsKt.emptyList();
        BeanDefinition interstitialStoreDefinition = new BeanDefinition(interstitialStoreQualifier, Reflection.getOrCreateKotlinClass(InterstitialStore.class), null, interstitialStoreCreate, kind, interstitialStoreExtras);
        SingleInstanceFactory interstitialStorePreference = new SingleInstanceFactory(interstitialStoreDefinition);

        module.indexPrimaryType(interstitialStorePreference);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(interstitialStorePreference);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, interstitialStorePreference), null);

        // Opens the city scope declaration: definitions inside belong to scope instances created
        // with this qualifier, and each such instance builds and keeps its own copies.
        module.scope(CityModule.getCityQualifier(), value -> defineScoped((ScopeDSL) value));
        // Unit is the Kotlin DSL callback's return value; the module itself was changed in place.
        return Unit.INSTANCE;
    }

    // Definitions that live in the scope named by the city qualifier.
    private static final Unit defineScoped(ScopeDSL scopeDsl) {
        // The receiver check fails fast on a null DSL object before anything is registered.
        Intrinsics.checkNotNullParameter(scopeDsl, "$this$scope");
        // The city qualifier doubles as the name of the scoped PrefsReader, so the scoped
        // factories below must pass it to reach this definition.
        StringQualifier prefsReaderQualifier = CityModule.getCityQualifier();
        // createScopedCache uses the scope's id, which is what makes each scope's PrefsReader
        // differ.
        Function2 prefsReaderCreate = (scope, params) -> createScopedCache((Scope) scope, (ParametersHolder) params);
        // Returns the qualifier given to module.scope, so this and every later definition here
        // sits in the city scope.
        Qualifier prefsReaderScopeId = scopeDsl.getScopeQualifier();
        // Shared Kind for all the scoped BeanDefinitions in this method.
        Kind kind = Kind.Scoped;
        List prefsReaderExtras = CollectionsKt.emptyList();
        // Unlike the root PrefsReader, this one carries a name qualifier, so the two keys differ
        // in both name and scope and the definitions do not clash.
        BeanDefinition prefsReaderDefinition = new BeanDefinition(prefsReaderScopeId, Reflection.getOrCreateKotlinClass(PrefsReader.class), prefsReaderQualifier, prefsReaderCreate, kind, prefsReaderExtras);
        // ScopedInstanceFactory caches per scope instance: two open city scopes each hold their
        // own PrefsReader, and closing a scope drops its copy.
        ScopedInstanceFactory prefsReaderPreference = new ScopedInstanceFactory(prefsReaderDefinition);

        // Scoped definitions go through no createdAtStart check; they can only be built once a
        // city scope instance exists.
        scopeDsl.getModule().indexPrimaryType(prefsReaderPreference);

        new KoinDefinition(scopeDsl.getModule(), prefsReaderPreference);
        
        // NearbyCenterStore and the stores after it are unnamed scoped definitions; each factory
        // itself asks for the city-named PrefsReader.
        Function2 nearbyCenterStoreCreate = (scope, params) -> createNearbyCenterStore((Scope) scope, (ParametersHolder) params);
        Qualifier nearbyCenterStoreScopeId = scopeDsl.getScopeQualifier();
        List nearbyCenterStoreExtras = CollectionsKt.emptyList();
        // A null name qualifier means the store is found by class alone inside the city scope;
        // only its PrefsReader input is named.
        BeanDefinition nearbyCenterStoreDefinition = new BeanDefinition(nearbyCenterStoreScopeId, Reflection.getOrCreateKotlinClass(NearbyCenterStore.class), null, nearbyCenterStoreCreate, kind, nearbyCenterStoreExtras);
        ScopedInstanceFactory nearbyCenterStorePreference = new ScopedInstanceFactory(nearbyCenterStoreDefinition);

        scopeDsl.getModule().indexPrimaryType(nearbyCenterStorePreference);

        new KoinDefinition(scopeDsl.getModule(), nearbyCenterStorePreference);
        
        // NearbyFavoriteStore is made once per city scope instance, so two open scopes never hand
        // out the same store.
        Function2 nearbyFavoriteStoreCreate = (scope, params) -> createNearbyFavoriteStore((Scope) scope, (ParametersHolder) params);
        Qualifier nearbyFavoriteStoreScopeId = scopeDsl.getScopeQualifier();
        List nearbyFavoriteStoreExtras = CollectionsKt.emptyList();
        BeanDefinition nearbyFavoriteStoreDefinition = new BeanDefinition(nearbyFavoriteStoreScopeId, Reflection.getOrCreateKotlinClass(NearbyFavoriteStore.class), null, nearbyFavoriteStoreCreate, kind, nearbyFavoriteStoreExtras);
        ScopedInstanceFactory nearbyFavoriteStorePreference = new ScopedInstanceFactory(nearbyFavoriteStoreDefinition);

        scopeDsl.getModule().indexPrimaryType(nearbyFavoriteStorePreference);

        new KoinDefinition(scopeDsl.getModule(), nearbyFavoriteStorePreference);
        
        // LocationStore is scoped too, so it is rebuilt for each new city scope rather than kept
        // across them.
        Function2 locationStoreCreate = (scope, params) -> createLocationStore((Scope) scope, (ParametersHolder) params);
        Qualifier locationStoreScopeId = scopeDsl.getScopeQualifier();
        List locationStoreExtras = CollectionsKt.emptyList();
        BeanDefinition locationStoreDefinition = new BeanDefinition(locationStoreScopeId, Reflection.getOrCreateKotlinClass(LocationStore.class), null, locationStoreCreate, kind, locationStoreExtras);
        ScopedInstanceFactory locationStorePreference = new ScopedInstanceFactory(locationStoreDefinition);

        scopeDsl.getModule().indexPrimaryType(locationStorePreference);

        new KoinDefinition(scopeDsl.getModule(), locationStorePreference);
        
        // CompileSearchType, CompileTransfers and CompileTransportAccess follow the same one-input
        // pattern over the city prefs.
        Function2 compileSearchTypeCreate = (scope, params) -> createCompileSearchType((Scope) scope, (ParametersHolder) params);
        Qualifier compileSearchTypeScopeId = scopeDsl.getScopeQualifier();
        List compileSearchTypeExtras = CollectionsKt.emptyList();
        BeanDefinition compileSearchTypeDefinition = new BeanDefinition(compileSearchTypeScopeId, Reflection.getOrCreateKotlinClass(CompileSearchType.class), null, compileSearchTypeCreate, kind, compileSearchTypeExtras);
        ScopedInstanceFactory compileSearchTypePreference = new ScopedInstanceFactory(compileSearchTypeDefinition);

        scopeDsl.getModule().indexPrimaryType(compileSearchTypePreference);

        new KoinDefinition(scopeDsl.getModule(), compileSearchTypePreference);
        
        Function2 compileTransfersCreate = (scope, params) -> createCompileTransfers((Scope) scope, (ParametersHolder) params);
        Qualifier compileTransfersScopeId = scopeDsl.getScopeQualifier();
        List compileTransfersExtras = CollectionsKt.emptyList();
        BeanDefinition compileTransfersDefinition = new BeanDefinition(compileTransfersScopeId, Reflection.getOrCreateKotlinClass(CompileTransfers.class), null, compileTransfersCreate, kind, compileTransfersExtras);
        ScopedInstanceFactory compileTransfersPreference = new ScopedInstanceFactory(compileTransfersDefinition);

        scopeDsl.getModule().indexPrimaryType(compileTransfersPreference);

        new KoinDefinition(scopeDsl.getModule(), compileTransfersPreference);
        
        Function2 compileTransportAccessCreate = (scope, params) -> createCompileTransportAccess((Scope) scope, (ParametersHolder) params);
        Qualifier compileTransportAccessScopeId = scopeDsl.getScopeQualifier();
        List compileTransportAccessExtras = CollectionsKt.emptyList();
        BeanDefinition compileTransportAccessDefinition = new BeanDefinition(compileTransportAccessScopeId, Reflection.getOrCreateKotlinClass(CompileTransportAccess.class), null, compileTransportAccessCreate, kind, compileTransportAccessExtras);
        ScopedInstanceFactory compileTransportAccessPreference = new ScopedInstanceFactory(compileTransportAccessDefinition);

        scopeDsl.getModule().indexPrimaryType(compileTransportAccessPreference);

        new KoinDefinition(scopeDsl.getModule(), compileTransportAccessPreference);
        
        // SyncCityTimeStore is the scoped partner of the root SyncCountryTimeStore; both take a
        // PrefsReader, but this one gets the city prefs.
        Function2 syncCityTimeStoreCreate = (scope, params) -> createSyncCityTimeStore((Scope) scope, (ParametersHolder) params);
        Qualifier syncCityTimeStoreScopeId = scopeDsl.getScopeQualifier();
        List syncCityTimeStoreExtras = CollectionsKt.emptyList();
        BeanDefinition syncCityTimeStoreDefinition = new BeanDefinition(syncCityTimeStoreScopeId, Reflection.getOrCreateKotlinClass(SyncCityTimeStore.class), null, syncCityTimeStoreCreate, kind, syncCityTimeStoreExtras);
        ScopedInstanceFactory syncCityTimeStorePreference = new ScopedInstanceFactory(syncCityTimeStoreDefinition);

        scopeDsl.getModule().indexPrimaryType(syncCityTimeStorePreference);

        new KoinDefinition(scopeDsl.getModule(), syncCityTimeStorePreference);
        
        // SyncAlertStore lives only in city scopes; a request from the root scope would not match
        // this definition, whose key holds the city scope qualifier.
        Function2 syncAlertStoreCreate = (scope, params) -> createSyncAlertStore((Scope) scope, (ParametersHolder) params);
        Qualifier syncAlertStoreScopeId = scopeDsl.getScopeQualifier();
        List syncAlertStoreExtras = CollectionsKt.emptyList();
        BeanDefinition syncAlertStoreDefinition = new BeanDefinition(syncAlertStoreScopeId, Reflection.getOrCreateKotlinClass(SyncAlertStore.class), null, syncAlertStoreCreate, kind, syncAlertStoreExtras);
        ScopedInstanceFactory syncAlertStorePreference = new ScopedInstanceFactory(syncAlertStoreDefinition);

        scopeDsl.getModule().indexPrimaryType(syncAlertStorePreference);

        new KoinDefinition(scopeDsl.getModule(), syncAlertStorePreference);
        
        // SyncMessageTimeStore and SyncCityLanguageStore use the factories declared near the top
        // of the class; where a factory sits in the class has no effect on order.
        Function2 syncMessageTimeStoreCreate = (scope, params) -> createSyncMessageTimeStore((Scope) scope, (ParametersHolder) params);
        Qualifier syncMessageTimeStoreScopeId = scopeDsl.getScopeQualifier();
        List syncMessageTimeStoreExtras = CollectionsKt.emptyList();
        BeanDefinition syncMessageTimeStoreDefinition = new BeanDefinition(syncMessageTimeStoreScopeId, Reflection.getOrCreateKotlinClass(SyncMessageTimeStore.class), null, syncMessageTimeStoreCreate, kind, syncMessageTimeStoreExtras);
        ScopedInstanceFactory syncMessageTimeStorePreference = new ScopedInstanceFactory(syncMessageTimeStoreDefinition);

        scopeDsl.getModule().indexPrimaryType(syncMessageTimeStorePreference);

        new KoinDefinition(scopeDsl.getModule(), syncMessageTimeStorePreference);
        
        Function2 syncCityLanguageStoreCreate = (scope, params) -> createSyncCityLanguageStore((Scope) scope, (ParametersHolder) params);
        Qualifier syncCityLanguageStoreScopeId = scopeDsl.getScopeQualifier();
        List syncCityLanguageStoreExtras = CollectionsKt.emptyList();
        BeanDefinition syncCityLanguageStoreDefinition = new BeanDefinition(syncCityLanguageStoreScopeId, Reflection.getOrCreateKotlinClass(SyncCityLanguageStore.class), null, syncCityLanguageStoreCreate, kind, syncCityLanguageStoreExtras);
        // The key is SyncCityLanguageStore in the city scope; the root SyncCountryLanguageStore
        // has a different class and so never collides with it.
        ScopedInstanceFactory syncCityLanguageStorePreference = new ScopedInstanceFactory(syncCityLanguageStoreDefinition);

        scopeDsl.getModule().indexPrimaryType(syncCityLanguageStorePreference);

        new KoinDefinition(scopeDsl.getModule(), syncCityLanguageStorePreference);
        return Unit.INSTANCE;
    }

    // Preferences bound to the id of the current scope.
    private static final PrefsReader createScopedCache(Scope scope, ParametersHolder it) {
        // Runs on the first request for the city-named PrefsReader in a given scope instance; the
        // checks reject a null scope or parameter holder.
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // The scope id is passed to getCityPrefs, so prefs are keyed by it: a scope opened with id
        // "a" gets getCityPrefs("a"), and a later scope reopened with "a" asks PrefsProvider again
        // with the same id.
        return ((PrefsProvider) scope.get(Reflection.getOrCreateKotlinClass(PrefsProvider.class), null, null)).getCityPrefs(scope.getId());
    }

    /**
     * Scoped factory: the scope argument is the city scope instance doing the lookup, so the prefs
     * it resolves are that scope's own.
     */
    private static final NearbyCenterStore createNearbyCenterStore(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Must match the name on the scoped PrefsReader; a null name would not match that
        // definition, whose key includes it.
        StringQualifier qualifier = CityModule.getCityQualifier();
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), qualifier, null);
        return new NearbyCenterStore(prefsReader);
    }

    /**
     * Same steps as createNearbyCenterStore, returning a NearbyFavoriteStore bound to this scope's
     * prefs.
     */
    private static final NearbyFavoriteStore createNearbyFavoriteStore(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        StringQualifier qualifier = CityModule.getCityQualifier();
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), qualifier, null);
        return new NearbyFavoriteStore(prefsReader);
    }

    /**
     * LocationStore factory; a failed PrefsReader lookup propagates out of here and no store is
     * cached for the scope.
     */
    private static final LocationStore createLocationStore(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        StringQualifier qualifier = CityModule.getCityQualifier();
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), qualifier, null);
        return new LocationStore(prefsReader);
    }

    /**
     * Builds CompileSearchType from the city prefs of the requesting scope.
     */
    private static final CompileSearchType createCompileSearchType(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        StringQualifier qualifier = CityModule.getCityQualifier();
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), qualifier, null);
        return new CompileSearchType(prefsReader);
    }

    /**
     * Builds CompileTransfers from the same city prefs, which are already cached in the scope if
     * another scoped store asked first.
     */
    private static final CompileTransfers createCompileTransfers(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        StringQualifier qualifier = CityModule.getCityQualifier();
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), qualifier, null);
        return new CompileTransfers(prefsReader);
    }

    /**
     * CompileTransportAccess factory; its PrefsReader is the same object the other stores of this
     * scope received.
     */
    private static final CompileTransportAccess createCompileTransportAccess(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        StringQualifier qualifier = CityModule.getCityQualifier();
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), qualifier, null);
        return new CompileTransportAccess(prefsReader);
    }

    /**
     * SyncCityTimeStore factory, the per-scope counterpart of the root SyncCountryTimeStore.
     */
    private static final SyncCityTimeStore createSyncCityTimeStore(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        StringQualifier qualifier = CityModule.getCityQualifier();
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), qualifier, null);
        return new SyncCityTimeStore(prefsReader);
    }

    /**
     * SyncAlertStore factory; like the others, it ignores the parameter holder and uses only the
     * scope.
     */
    private static final SyncAlertStore createSyncAlertStore(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        StringQualifier qualifier = CityModule.getCityQualifier();
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), qualifier, null);
        return new SyncAlertStore(prefsReader);
    }

    /**
     * Root PrefsReader factory: takes PrefsProvider's default prefs, not tied to any scope id; the
     * SingleInstanceFactory keeps the result while the container lives.
     */
    private static final PrefsReader createCacheSingleton(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // PrefsProvider is looked up by type with no name; getDefaultPrefs supplies the prefs that
        // every root Definition class ends up receiving.
        return ((PrefsProvider) scope.get(Reflection.getOrCreateKotlinClass(PrefsProvider.class), null, null)).getDefaultPrefs();
    }
}
