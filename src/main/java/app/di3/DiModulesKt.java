/*
 * Declares the application Koin module: one scope, keyed by AppModuleKt's scope key, holding seven
 * scoped definitions, each backed by a factory class that resolves its own dependencies from that
 * scope. The static initializer builds the module once, which runs defineModule to open the scope
 * and defineScopedBindings to register the definitions, and getAppModule exposes the result. Six
 * definitions are also bound to a secondary type, so a lookup by that type returns the same scoped
 * instance; StaticMap is registered only under its own class.
 */
package app.di3;

import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;

import org.koin.core.instance.ScopedInstanceFactory;

import org.koin.core.module.Module;

import app.coroutine.VerifyAdPurchaseImpl;
import app.coroutine.VerifyUserCountImpl;
import app.coroutine.VerifyReviewMarkImpl;
import app.coroutine.SuspendAction;
import app.coroutine.SuspendCheck;
import app.coroutine.SuspendLookup;
import app.coroutine.SuspendTransform;
import app.coroutine.UserImageUploaderWithImpl;

import app.core.function.ProviderFunction;
import app.core.function.SettingsRepository;

import app.startup.PreferenceStore;
import app.startup.StartupInitializer;

import app.staticmap.StaticMap;

import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

public abstract class DiModulesKt {
    /**
     * Built once when the class loads and shared by every caller of getAppModule.
     */
    private static final Module appModule;

    private static final Unit defineModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Definitions added inside this lambda belong to the scope with this qualifier and resolve
        // only from a scope created with it.
        $this$module.scope(AppModuleKt.getScopeKey(), it -> DiModulesKt.defineScopedBindings((ScopeDSL) it));
        return Unit.INSTANCE;
    }

    // Registers each scoped definition and, where present, binds it to its secondary type.
    private static final Unit defineScopedBindings(ScopeDSL $this$scope) {
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        CityComponentFactory factory = new CityComponentFactory();
        // The scope's own qualifier becomes each definition's scope qualifier, tying the
        // definition to that scope rather than to the root.
        Qualifier qualifier = $this$scope.getScopeQualifier();
        Kind scopedDefinition = Kind.Scoped;
        // Arguments are the scope qualifier, the primary type, no name qualifier, the factory, the
        // Scoped kind, and an empty list of secondary types that bind later extends.
        BeanDefinition instanceDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, factory, scopedDefinition, CollectionsKt.emptyList());
        // ScopedInstanceFactory builds the instance on the first request in a given scope instance
        // and returns that same object for later requests in that scope.
        ScopedInstanceFactory factoryUsageC = new ScopedInstanceFactory(instanceDefinition);
        // Indexing under the primary type is what lets a lookup of SettingsRepository find this
        // factory.
        $this$scope.getModule().indexPrimaryType(factoryUsageC);
        // onOptions with null applies no extra options; bind then also indexes the factory under
        // ProviderFunction, so both types share one instance per scope.
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), factoryUsageC), null), Reflection.getOrCreateKotlinClass(ProviderFunction.class));

        ConfigFactory factory2 = new ConfigFactory();
        Qualifier qualifier2 = $this$scope.getScopeQualifier();
        BeanDefinition instanceDefinition2 = new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(StaticMap.class), null, factory2, scopedDefinition, CollectionsKt.emptyList());
        ScopedInstanceFactory factoryUsageC2 = new ScopedInstanceFactory(instanceDefinition2);
        $this$scope.getModule().indexPrimaryType(factoryUsageC2);
        // StaticMap gets no secondary binding, so it can be reached only as StaticMap, which is
        // how CityComponentFactory requests it.
        OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), factoryUsageC2), null);

        StorageFactory.Startup factory3 = new StorageFactory.Startup();
        Qualifier qualifier3 = $this$scope.getScopeQualifier();
        BeanDefinition instanceDefinition3 = new BeanDefinition(qualifier3, Reflection.getOrCreateKotlinClass(StartupInitializer.class), null, factory3, scopedDefinition, CollectionsKt.emptyList());
        ScopedInstanceFactory factoryUsageC3 = new ScopedInstanceFactory(instanceDefinition3);
        $this$scope.getModule().indexPrimaryType(factoryUsageC3);
        // Binding StartupInitializer to PreferenceStore is what lets CityComponentFactory's
        // PreferenceStore lookup succeed: the lookup returns this scoped StartupInitializer.
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), factoryUsageC3), null), Reflection.getOrCreateKotlinClass(PreferenceStore.class));

        RemoteFactory factory4 = new RemoteFactory();
        Qualifier qualifier4 = $this$scope.getScopeQualifier();
        BeanDefinition instanceDefinition4 = new BeanDefinition(qualifier4, Reflection.getOrCreateKotlinClass(VerifyReviewMarkImpl.class), null, factory4, scopedDefinition, CollectionsKt.emptyList());
        ScopedInstanceFactory factoryUsageC4 = new ScopedInstanceFactory(instanceDefinition4);
        $this$scope.getModule().indexPrimaryType(factoryUsageC4);
        // Dependencies are not checked at registration. RemoteFactory resolves PrefsReader and
        // ReviewStore only when the first VerifyReviewMarkImpl is requested, so the order of
        // registrations in this method does not matter.
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), factoryUsageC4), null), Reflection.getOrCreateKotlinClass(SuspendCheck.class));

        RepositoryFactory.ReviewCount factory5 = new RepositoryFactory.ReviewCount();
        Qualifier qualifier5 = $this$scope.getScopeQualifier();
        BeanDefinition instanceDefinition5 = new BeanDefinition(qualifier5, Reflection.getOrCreateKotlinClass(VerifyUserCountImpl.class), null, factory5, scopedDefinition, CollectionsKt.emptyList());
        ScopedInstanceFactory factoryUsageC5 = new ScopedInstanceFactory(instanceDefinition5);
        $this$scope.getModule().indexPrimaryType(factoryUsageC5);
        // Same pattern: VerifyUserCountImpl is also reachable as SuspendLookup.
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), factoryUsageC5), null), Reflection.getOrCreateKotlinClass(SuspendLookup.class));

        UseCaseFactory factory6 = new UseCaseFactory();
        Qualifier qualifier6 = $this$scope.getScopeQualifier();
        BeanDefinition instanceDefinition6 = new BeanDefinition(qualifier6, Reflection.getOrCreateKotlinClass(UserImageUploaderWithImpl.class), null, factory6, scopedDefinition, CollectionsKt.emptyList());
        ScopedInstanceFactory factoryUsageC6 = new ScopedInstanceFactory(instanceDefinition6);
        $this$scope.getModule().indexPrimaryType(factoryUsageC6);
        // UserImageUploaderWithImpl is also reachable as SuspendAction.
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), factoryUsageC6), null), Reflection.getOrCreateKotlinClass(SuspendAction.class));

        SettingsFactory factory7 = new SettingsFactory();
        Qualifier qualifier7 = $this$scope.getScopeQualifier();
        BeanDefinition instanceDefinition7 = new BeanDefinition(qualifier7, Reflection.getOrCreateKotlinClass(VerifyAdPurchaseImpl.class), null, factory7, scopedDefinition, CollectionsKt.emptyList());
        ScopedInstanceFactory factoryUsageC7 = new ScopedInstanceFactory(instanceDefinition7);
        $this$scope.getModule().indexPrimaryType(factoryUsageC7);
        // VerifyAdPurchaseImpl is also reachable as SuspendTransform.
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), factoryUsageC7), null), Reflection.getOrCreateKotlinClass(SuspendTransform.class));
        return Unit.INSTANCE;
    }

    static {
        // The false flag leaves createdAtStart off. The lambda runs inside module(), so every
        // definition is indexed before appModule is assigned.
        Module module = ModuleDSLKt.module(false, it -> DiModulesKt.defineModule((Module) it));
        appModule = module;
    }

    /**
     * Returns the same Module on every call; it must be loaded into Koin before a scope with this
     * qualifier can resolve anything.
     */
    public static final Module getAppModule() {
        return appModule;
    }
}
