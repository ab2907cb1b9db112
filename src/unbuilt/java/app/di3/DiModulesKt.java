package app.di3;

import Kh.e_2;

import org.koin.core.module.Module;

import app.coroutine.AdPurchaseSync;
import app.coroutine.ReviewCountSync;
import app.coroutine.ReviewMarkSync;
import app.coroutine.SuspendAction;
import app.coroutine.SuspendCheck;
import app.coroutine.SuspendLookup;
import app.coroutine.SuspendTransform;
import app.coroutine.UserImageUploader;

import app.core.function.ProviderFunction;
import app.core.function.SettingsRepository;

import app.startup.PreferenceStore;
import app.startup.StartupInitializer;

import app.staticmap.StaticMap;

import Th.b_2;
import Th.c_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

/**
 * Holds the single module built once in the static initializer; every caller of getAppModule
 * shares this same instance.
 */
public abstract class DiModulesKt {
    private static final Module appModule;

    private static final Unit defineModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // All definitions live under the scope keyed by AppModuleKt.getScopeKey(), so they resolve
        // only inside that scope, not from the root.
        $this$module.k(AppModuleKt.getScopeKey(), it -> DiModulesKt.defineScopedBindings((c_2) it));
        return Unit.INSTANCE;
    }

    // Registers each scoped definition and, where present, binds it to its secondary type.
    private static final Unit defineScopedBindings(c_2 $this$scope) {
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        // Each block below repeats one pattern: build a scoped definition for a concrete type,
        // register it with the scope's module, then optionally bind an extra lookup type.
        CityComponentFactory factory = new CityComponentFactory();
        Ph.a_2 qualifier = $this$scope.b();
        Hh.d_2 scopedDefinition = Hh.d_2.Scoped;
        // The scope's own qualifier is passed so the definition is tied to this scope; the empty
        // list means no extra bound types at creation.
        Hh.b_2 instanceDefinition = new Hh.b_2(qualifier, Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, factory, scopedDefinition, CollectionsKt.emptyList());
        e_2 factoryUsageC = new e_2(instanceDefinition);
        // Registration must happen before the secondary binding below, because that binding wraps
        // the already registered factory.
        $this$scope.a().g(factoryUsageC);
        // Lets callers ask for ProviderFunction and get the same scoped SettingsRepository
        // instance.
        Th.a_2.a(Nh.a_2.a(new Hh.e_2($this$scope.a(), factoryUsageC), null), Reflection.getOrCreateKotlinClass(ProviderFunction.class));

        ConfigFactory factory2 = new ConfigFactory();
        Ph.a_2 qualifier2 = $this$scope.b();
        Hh.b_2 instanceDefinition2 = new Hh.b_2(qualifier2, Reflection.getOrCreateKotlinClass(StaticMap.class), null, factory2, scopedDefinition, CollectionsKt.emptyList());
        e_2 factoryUsageC2 = new e_2(instanceDefinition2);
        $this$scope.a().g(factoryUsageC2);
        // StaticMap gets no secondary binding, so it resolves only by its own type.
        Nh.a_2.a(new Hh.e_2($this$scope.a(), factoryUsageC2), null);

        StorageFactory factory3 = new StorageFactory();
        Ph.a_2 qualifier3 = $this$scope.b();
        Hh.b_2 instanceDefinition3 = new Hh.b_2(qualifier3, Reflection.getOrCreateKotlinClass(StartupInitializer.class), null, factory3, scopedDefinition, CollectionsKt.emptyList());
        e_2 factoryUsageC3 = new e_2(instanceDefinition3);
        $this$scope.a().g(factoryUsageC3);
        // StartupInitializer is also exposed as PreferenceStore, which SettingsRepository's
        // factory looks up.
        Th.a_2.a(Nh.a_2.a(new Hh.e_2($this$scope.a(), factoryUsageC3), null), Reflection.getOrCreateKotlinClass(PreferenceStore.class));

        RemoteFactory factory4 = new RemoteFactory();
        Ph.a_2 qualifier4 = $this$scope.b();
        Hh.b_2 instanceDefinition4 = new Hh.b_2(qualifier4, Reflection.getOrCreateKotlinClass(ReviewMarkSync.class), null, factory4, scopedDefinition, CollectionsKt.emptyList());
        e_2 factoryUsageC4 = new e_2(instanceDefinition4);
        $this$scope.a().g(factoryUsageC4);
        // Each coroutine sync class below is bound to a suspend-style type so callers can depend
        // on the narrower type.
        Th.a_2.a(Nh.a_2.a(new Hh.e_2($this$scope.a(), factoryUsageC4), null), Reflection.getOrCreateKotlinClass(SuspendCheck.class));

        RepositoryFactory factory5 = new RepositoryFactory();
        Ph.a_2 qualifier5 = $this$scope.b();
        Hh.b_2 instanceDefinition5 = new Hh.b_2(qualifier5, Reflection.getOrCreateKotlinClass(ReviewCountSync.class), null, factory5, scopedDefinition, CollectionsKt.emptyList());
        e_2 factoryUsageC5 = new e_2(instanceDefinition5);
        $this$scope.a().g(factoryUsageC5);
        Th.a_2.a(Nh.a_2.a(new Hh.e_2($this$scope.a(), factoryUsageC5), null), Reflection.getOrCreateKotlinClass(SuspendLookup.class));

        UseCaseFactory factory6 = new UseCaseFactory();
        Ph.a_2 qualifier6 = $this$scope.b();
        Hh.b_2 instanceDefinition6 = new Hh.b_2(qualifier6, Reflection.getOrCreateKotlinClass(UserImageUploader.class), null, factory6, scopedDefinition, CollectionsKt.emptyList());
        e_2 factoryUsageC6 = new e_2(instanceDefinition6);
        $this$scope.a().g(factoryUsageC6);
        Th.a_2.a(Nh.a_2.a(new Hh.e_2($this$scope.a(), factoryUsageC6), null), Reflection.getOrCreateKotlinClass(SuspendAction.class));

        SettingsFactory factory7 = new SettingsFactory();
        Ph.a_2 qualifier7 = $this$scope.b();
        Hh.b_2 instanceDefinition7 = new Hh.b_2(qualifier7, Reflection.getOrCreateKotlinClass(AdPurchaseSync.class), null, factory7, scopedDefinition, CollectionsKt.emptyList());
        e_2 factoryUsageC7 = new e_2(instanceDefinition7);
        $this$scope.a().g(factoryUsageC7);
        Th.a_2.a(Nh.a_2.a(new Hh.e_2($this$scope.a(), factoryUsageC7), null), Reflection.getOrCreateKotlinClass(SuspendTransform.class));
        return Unit.INSTANCE;
    }

    static {
        // Built eagerly at class load; defineModule runs once here and its definitions are fixed
        // afterwards.
        Module module = b_2.b(false, it -> DiModulesKt.defineModule((Module) it), 1, null);
        appModule = module;
    }

    public static final Module getAppModule() {
        return appModule;
    }
}
