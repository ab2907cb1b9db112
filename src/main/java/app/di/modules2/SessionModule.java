/*
 * Builds the main Koin module. It holds two root-scope singletons, SessionRepository and
 * BitmapCache (also bound as Analytics), plus definitions scoped to the "city" qualifier, so each
 * city scope opened by CityModule.cityFlow gets its own instances. Through includes it also loads
 * ProfileModule, which supplies Metrics and BadgeRenderer. The scoped types feed each other:
 * VehicleRemoteSource into PageCache, PageCache into MarkerFilter and PreviewSyncer, MarkerFilter
 * and RouteDataLoader into PreviewCache, and PreviewSyncer into MarkerFlowFactory. Each factory
 * resolves its arguments only when called, so the registration order below does not change the
 * result.
 */
package app.di.modules2;

import app.bitmapfactory.ApiClient;
import app.badge.BadgeRenderer;
import app.badge.BitmapCache;
import app.badge.Metrics;
import app.cache.Analytics;
import app.data.city.CityModule;
import app.city.CityDataSource;
import app.map.filter.MarkerFilter;
import app.map.filter.MarkerFlowFactory;
import app.map.filter.PageCache;
import app.map.filter.PreviewCache;
import app.map.filter.PreviewSyncer;
import app.mapsettings.ScaleVehicleSettings;
import kotlinx.serialization.json.Json;
import app.pages2.ItemStore;
import app.route.RouteDataLoader;
import app.network.sse.SessionRepository;
import app.settings2.AppConfig;
import app.settings2.VehicleAnimationRepository;
import app.settings2.VehicleEnableRepository;
import city.map.MapState;
import vehicle.remote.CityRepository;
import vehicle.remote.VehicleRemoteSource;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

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
import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;

/** Koin modulu: singleton-lar və "city" scope-undakı servislər. */
public abstract class SessionModule {

    /**
     * createdAtStart is false, and the lambda runs immediately, filling the module once when the
     * class loads.
     */
    private static final Module module =
            ModuleDSLKt.module(false, it -> defineSingletons((Module) it));

    /**
     * Singleton-ları və "city" scope-unu qeydiyyat edir, ProfileModule-u daxil edir.
     */
    private static final Unit defineSingletons(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        RepositoryFactory repoFactory = new RepositoryFactory();
        // Registered under the root scope qualifier, so one instance is shared by the root scope
        // and every city scope that resolves it.
        StringQualifier repoQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind singletonKind = Kind.Singleton;
        // The empty list is the starting set of secondary types. bind adds to it later where a
        // definition is also reachable under another type.
        List<KClass<?>> emptyScopes = CollectionsKt.emptyList();
        BeanDefinition<SessionRepository> repoDef =
                new BeanDefinition<>(repoQualifier, Reflection.getOrCreateKotlinClass(SessionRepository.class),
                        (Qualifier) null, repoFactory, singletonKind, emptyScopes);
        // Created on first lookup, then reused for every later get from any scope.
        SingleInstanceFactory<SessionRepository> repoSingleton = new SingleInstanceFactory<>(repoDef);
        module.indexPrimaryType(repoSingleton);
        // Skipped here, because the module was built with createdAtStart false.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(repoSingleton);
        }
        // No secondary type is bound, so SessionRepository is found only by its own class.
        OptionDSLKt.onOptions(new KoinDefinition<>(module, repoSingleton), null);

        ServiceFactory serviceFactory = new ServiceFactory();
        StringQualifier serviceQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List<KClass<?>> emptyScopes2 = CollectionsKt.emptyList();
        BeanDefinition<BitmapCache> serviceDef =
                new BeanDefinition<>(serviceQualifier, Reflection.getOrCreateKotlinClass(BitmapCache.class),
                        (Qualifier) null, serviceFactory, singletonKind, emptyScopes2);
        SingleInstanceFactory<BitmapCache> serviceSingleton = new SingleInstanceFactory<>(serviceDef);
        module.indexPrimaryType(serviceSingleton);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(serviceSingleton);
        }
        KoinDefinition<BitmapCache> serviceDefine =
                OptionDSLKt.onOptions(new KoinDefinition<>(module, serviceSingleton), null);
        // BitmapCache is also registered under Analytics. That is how MarkerFlowFactory's
        // Analytics argument receives this same singleton.
        DefinitionBindingKt.bind(serviceDefine, Reflection.getOrCreateKotlinClass(Analytics.class));

        // Declares the "city" scope, using the qualifier CityModule passes to getOrCreateScope.
        // Definitions added in defineScopes therefore live inside each scope opened for a city id
        // and are released when that scope is closed.
        module.scope(CityModule.getCityQualifier(), scoped -> defineScopes((ScopeDSL) scoped));

        // Without this include, lookups of Metrics and BadgeRenderer from a city scope would find
        // no definition and Koin would throw.
        module.includes(ProfileModule.getModule());
        return Unit.INSTANCE;
    }

    /**
     * "city" scope-una aid scoped servisləri qeydiyyat edir.
     */
    private static final Unit defineScopes(final ScopeDSL scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$scope");

        // ScopedInstanceFactory keeps one instance per scope id. City ids 5 and 7 each get their
        // own VehicleRemoteSource, while repeated gets within city 5 return the same one.
        Kind scopedKind = Kind.Scoped;

        PresenterFactory presenterFactory = new PresenterFactory();
        // The scope's qualifier ties the definition to "city" instead of the root scope, so it
        // cannot be resolved from the root scope alone.
        Qualifier presenterQualifier = scope.getScopeQualifier();
        List<KClass<?>> emptyScopes = CollectionsKt.emptyList();
        BeanDefinition<VehicleRemoteSource> presenterDef =
                new BeanDefinition<>(presenterQualifier, Reflection.getOrCreateKotlinClass(VehicleRemoteSource.class),
                        (Qualifier) null, presenterFactory, scopedKind, emptyScopes);
        ScopedInstanceFactory<VehicleRemoteSource> presenterInstance =
                new ScopedInstanceFactory<>(presenterDef);
        // Scoped definitions are indexed on the module that owns this scope DSL, which is the
        // SessionModule module itself.
        scope.getModule().indexPrimaryType(presenterInstance);
        OptionDSLKt.onOptions(new KoinDefinition<>(scope.getModule(), presenterInstance), null);

        InteractorFactory interactorFactory = new InteractorFactory();
        Qualifier interactorQualifier = scope.getScopeQualifier();
        List<KClass<?>> emptyScopes2 = CollectionsKt.emptyList();
        BeanDefinition<CityRepository> interactorDef =
                new BeanDefinition<>(interactorQualifier, Reflection.getOrCreateKotlinClass(CityRepository.class),
                        (Qualifier) null, interactorFactory, scopedKind, emptyScopes2);
        ScopedInstanceFactory<CityRepository> interactorInstance =
                new ScopedInstanceFactory<>(interactorDef);
        scope.getModule().indexPrimaryType(interactorInstance);
        OptionDSLKt.onOptions(new KoinDefinition<>(scope.getModule(), interactorInstance), null);

        ViewModelFactory viewModelFactory = new ViewModelFactory();
        Qualifier viewModelQualifier = scope.getScopeQualifier();
        List<KClass<?>> emptyScopes3 = CollectionsKt.emptyList();
        BeanDefinition<PageCache> viewModelDef =
                new BeanDefinition<>(viewModelQualifier, Reflection.getOrCreateKotlinClass(PageCache.class),
                        (Qualifier) null, viewModelFactory, scopedKind, emptyScopes3);
        ScopedInstanceFactory<PageCache> viewModelInstance =
                new ScopedInstanceFactory<>(viewModelDef);
        scope.getModule().indexPrimaryType(viewModelInstance);
        OptionDSLKt.onOptions(new KoinDefinition<>(scope.getModule(), viewModelInstance), null);

        UseCaseFactory useCaseFactory = new UseCaseFactory();
        Qualifier useCaseQualifier = scope.getScopeQualifier();
        List<KClass<?>> emptyScopes4 = CollectionsKt.emptyList();
        BeanDefinition<MarkerFilter> useCaseDef =
                new BeanDefinition<>(useCaseQualifier, Reflection.getOrCreateKotlinClass(MarkerFilter.class),
                        (Qualifier) null, useCaseFactory, scopedKind, emptyScopes4);
        ScopedInstanceFactory<MarkerFilter> useCaseInstance =
                new ScopedInstanceFactory<>(useCaseDef);
        scope.getModule().indexPrimaryType(useCaseInstance);
        OptionDSLKt.onOptions(new KoinDefinition<>(scope.getModule(), useCaseInstance), null);

        ControllerFactory controllerFactory = new ControllerFactory();
        Qualifier controllerQualifier = scope.getScopeQualifier();
        List<KClass<?>> emptyScopes5 = CollectionsKt.emptyList();
        BeanDefinition<PreviewSyncer> controllerDef =
                new BeanDefinition<>(controllerQualifier, Reflection.getOrCreateKotlinClass(PreviewSyncer.class),
                        (Qualifier) null, controllerFactory, scopedKind, emptyScopes5);
        ScopedInstanceFactory<PreviewSyncer> controllerInstance =
                new ScopedInstanceFactory<>(controllerDef);
        scope.getModule().indexPrimaryType(controllerInstance);
        OptionDSLKt.onOptions(new KoinDefinition<>(scope.getModule(), controllerInstance), null);

        CoordinatorFactory coordinatorFactory = new CoordinatorFactory();
        Qualifier coordinatorQualifier = scope.getScopeQualifier();
        List<KClass<?>> emptyScopes6 = CollectionsKt.emptyList();
        BeanDefinition<MarkerFlowFactory> coordinatorDef =
                new BeanDefinition<>(coordinatorQualifier, Reflection.getOrCreateKotlinClass(MarkerFlowFactory.class),
                        (Qualifier) null, coordinatorFactory, scopedKind, emptyScopes6);
        ScopedInstanceFactory<MarkerFlowFactory> coordinatorInstance =
                new ScopedInstanceFactory<>(coordinatorDef);
        scope.getModule().indexPrimaryType(coordinatorInstance);
        KoinDefinition<MarkerFlowFactory> coordinatorSingle =
                OptionDSLKt.onOptions(new KoinDefinition<>(scope.getModule(), coordinatorInstance), null);
        DefinitionBindingKt.bind(coordinatorSingle, Reflection.getOrCreateKotlinClass(MarkerFlowFactory.class));

        StoreFactory storeFactory = new StoreFactory();
        Qualifier storeQualifier = scope.getScopeQualifier();
        List<KClass<?>> emptyScopes7 = CollectionsKt.emptyList();
        BeanDefinition<RouteDataLoader> storeDef =
                new BeanDefinition<>(storeQualifier, Reflection.getOrCreateKotlinClass(RouteDataLoader.class),
                        (Qualifier) null, storeFactory, scopedKind, emptyScopes7);
        ScopedInstanceFactory<RouteDataLoader> storeInstance =
                new ScopedInstanceFactory<>(storeDef);
        scope.getModule().indexPrimaryType(storeInstance);
        OptionDSLKt.onOptions(new KoinDefinition<>(scope.getModule(), storeInstance), null);

        MapperFactory mapperFactory = new MapperFactory();
        Qualifier mapperQualifier = scope.getScopeQualifier();
        List<KClass<?>> emptyScopes8 = CollectionsKt.emptyList();
        BeanDefinition<PreviewCache> mapperDef =
                new BeanDefinition<>(mapperQualifier, Reflection.getOrCreateKotlinClass(PreviewCache.class),
                        (Qualifier) null, mapperFactory, scopedKind, emptyScopes8);
        ScopedInstanceFactory<PreviewCache> mapperInstance =
                new ScopedInstanceFactory<>(mapperDef);
        scope.getModule().indexPrimaryType(mapperInstance);
        OptionDSLKt.onOptions(new KoinDefinition<>(scope.getModule(), mapperInstance), null);

        return Unit.INSTANCE;
    }

    /** Koin modulunu qaytarır. */
    public static final Module getModule() {
        // Returns the Module built at class load. Repeated calls do not rebuild its definitions.
        return module;
    }

    /** {@link SessionRepository} singleton factory-si. */
    public static final class RepositoryFactory
            implements Function2<Scope, ParametersHolder, SessionRepository> {
        @Override
        public SessionRepository invoke(Scope single, ParametersHolder it) {
            // checkNotNullParameter throws before any construction if Koin hands over a null scope
            // or parameter holder.
            Intrinsics.checkNotNullParameter(single, "$this$single");
            Intrinsics.checkNotNullParameter(it, "it");
            // Takes no dependencies, so resolving it never triggers other lookups.
            return new SessionRepository();
        }
    }

    /** {@link BitmapCache} singleton factory-si — ApiClient + Scale settings inject edir. */
    public static final class ServiceFactory
            implements Function2<Scope, ParametersHolder, BitmapCache> {
        @Override
        public BitmapCache invoke(Scope single, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(single, "$this$single");
            Intrinsics.checkNotNullParameter(it, "it");
            // ApiClient and ScaleVehicleSettings are resolved by type alone. As a singleton,
            // BitmapCache keeps the instances resolved at its first lookup.
            return new BitmapCache(
                    (ApiClient) single.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null),
                    (ScaleVehicleSettings) single.get(Reflection.getOrCreateKotlinClass(ScaleVehicleSettings.class), null, null));
        }
    }

    /** {@link VehicleRemoteSource} scoped factory-si. */
    public static final class PresenterFactory
            implements Function2<Scope, ParametersHolder, VehicleRemoteSource> {
        @Override
        public VehicleRemoteSource invoke(Scope scoped, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
            Intrinsics.checkNotNullParameter(it, "it");
            // Called with the city scope. CityRepository is resolved inside that same scope, while
            // SessionRepository is the root singleton, reached through the scope's link to the
            // root scope.
            return new VehicleRemoteSource(
                    (SessionRepository) scoped.get(Reflection.getOrCreateKotlinClass(SessionRepository.class), null, null),
                    (CityRepository) scoped.get(Reflection.getOrCreateKotlinClass(CityRepository.class), null, null),
                    (AppConfig) scoped.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null));
        }
    }

    /** {@link CityRepository} scoped factory-si. */
    public static final class InteractorFactory
            implements Function2<Scope, ParametersHolder, CityRepository> {
        @Override
        public CityRepository invoke(Scope scoped, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
            Intrinsics.checkNotNullParameter(it, "it");
            // CityDataSource is looked up by type, in the city scope first and then in the root
            // scope.
            return new CityRepository((CityDataSource) scoped.get(Reflection.getOrCreateKotlinClass(CityDataSource.class), null, null));
        }
    }

    /** {@link PageCache} scoped factory-si. */
    public static final class ViewModelFactory
            implements Function2<Scope, ParametersHolder, PageCache> {
        @Override
        public PageCache invoke(Scope scoped, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
            Intrinsics.checkNotNullParameter(it, "it");
            // Resolving PageCache first builds or reuses the VehicleRemoteSource of the same city
            // scope, and that in turn builds or reuses CityRepository.
            return new PageCache((VehicleRemoteSource)
                    scoped.get(Reflection.getOrCreateKotlinClass(VehicleRemoteSource.class), null, null));
        }
    }

    /** {@link MarkerFilter} scoped factory-si. */
    public static final class UseCaseFactory
            implements Function2<Scope, ParametersHolder, MarkerFilter> {
        @Override
        public MarkerFilter invoke(Scope scoped, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
            Intrinsics.checkNotNullParameter(it, "it");
            // PageCache here is the instance cached in this city scope. MarkerFilter and
            // PreviewSyncer therefore share one PageCache per city.
            return new MarkerFilter(
                    (MapState) scoped.get(Reflection.getOrCreateKotlinClass(MapState.class), null, null),
                    (PageCache) scoped.get(Reflection.getOrCreateKotlinClass(PageCache.class), null, null));
        }
    }

    /** {@link PreviewSyncer} scoped factory-si. */
    public static final class ControllerFactory
            implements Function2<Scope, ParametersHolder, PreviewSyncer> {
        @Override
        public PreviewSyncer invoke(Scope scoped, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
            Intrinsics.checkNotNullParameter(it, "it");
            // Resolving PreviewSyncer pulls in PreviewCache, which needs MarkerFilter and
            // RouteDataLoader. A single get here can build most of the city graph on a fresh
            // scope.
            return new PreviewSyncer(
                    (PreviewCache) scoped.get(Reflection.getOrCreateKotlinClass(PreviewCache.class), null, null),
                    (PageCache) scoped.get(Reflection.getOrCreateKotlinClass(PageCache.class), null, null));
        }
    }

    /** {@link MarkerFlowFactory} scoped factory-si. */
    public static final class CoordinatorFactory
            implements Function2<Scope, ParametersHolder, MarkerFlowFactory> {
        @Override
        public MarkerFlowFactory invoke(Scope scoped, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
            Intrinsics.checkNotNullParameter(it, "it");
            // The six arguments come from mixed scopes. PreviewSyncer is city-scoped, Metrics and
            // BadgeRenderer resolve to the ProfileModule singletons through their bindings, and
            // Analytics is the BitmapCache singleton. MapState and VehicleEnableRepository are
            // looked up by type alone.
            return new MarkerFlowFactory(
                    (MapState) scoped.get(Reflection.getOrCreateKotlinClass(MapState.class), null, null),
                    (PreviewSyncer) scoped.get(Reflection.getOrCreateKotlinClass(PreviewSyncer.class), null, null),
                    (Metrics) scoped.get(Reflection.getOrCreateKotlinClass(Metrics.class), null, null),
                    (Analytics) scoped.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null),
                    (BadgeRenderer) scoped.get(Reflection.getOrCreateKotlinClass(BadgeRenderer.class), null, null),
                    (VehicleEnableRepository) scoped.get(Reflection.getOrCreateKotlinClass(VehicleEnableRepository.class), null, null));
        }
    }

    /** {@link RouteDataLoader} scoped factory-si. */
    public static final class StoreFactory
            implements Function2<Scope, ParametersHolder, RouteDataLoader> {
        @Override
        public RouteDataLoader invoke(Scope scoped, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
            Intrinsics.checkNotNullParameter(it, "it");
            // Json and ItemStore are resolved by type with no qualifier, so whichever single
            // definition of each is reachable from the city scope is used.
            return new RouteDataLoader(
                    (Json) scoped.get(Reflection.getOrCreateKotlinClass(Json.class), null, null),
                    (ItemStore) scoped.get(Reflection.getOrCreateKotlinClass(ItemStore.class), null, null));
        }
    }

    /** {@link PreviewCache} scoped factory-si. */
    public static final class MapperFactory
            implements Function2<Scope, ParametersHolder, PreviewCache> {
        @Override
        public PreviewCache invoke(Scope scoped, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
            Intrinsics.checkNotNullParameter(it, "it");
            // The first get of PreviewCache in a fresh city scope builds MarkerFilter, which
            // creates PageCache and VehicleRemoteSource along the way. RouteDataLoader is built or
            // reused in the same scope.
            return new PreviewCache(
                    (MarkerFilter) scoped.get(Reflection.getOrCreateKotlinClass(MarkerFilter.class), null, null),
                    (RouteDataLoader) scoped.get(Reflection.getOrCreateKotlinClass(RouteDataLoader.class), null, null),
                    (VehicleAnimationRepository) scoped.get(Reflection.getOrCreateKotlinClass(VehicleAnimationRepository.class), null, null));
        }
    }
}
