/*
 * Wires the Android Application into the Koin container and starts it. start builds a module
 * exposing the Application, also bound as Context, and a singleton MVIKotlin StoreFactory. It
 * hands that module, with seven others, to AppModules.startApp, which appends the fixed app
 * modules. The StoreFactory comes from getHttpClient, which builds a new DefaultStoreFactory on
 * each call. The singleton definition makes the container call it once and share that one
 * instance.
 */
package app.mapstore;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleDSLKt;
import activityholder.ActivityHolderModule;
import app.base.BaseModule;
import app.billing.BillingModule;
import app.di.core.PlatformModule;
import app.di.data.StorageModule;
import app.di.modules.CommonModule;
import app.shortcuts.ShortcutsModule;
import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppStarter {

    /**
     * Public wrapper over createHttpClient. The StoreFactory definition calls this wrapper, so
     * each direct call outside the container yields a separate factory.
     */
    public static final StoreFactory getHttpClient() {
        return createHttpClient();
    }

    /**
     * Module exposing the running Application and a single StoreFactory to the container.
     */
    private static final Module createAppModule(final Application application) {
        return ModuleDSLKt.module(false, new Function1() {
            @Override
            public Object invoke(Object module) {
                Module $this$module = (Module) module;
                Intrinsics.checkNotNullParameter($this$module, "$this$module");
                Function2 applicationFactory = new Function2() {
                    @Override
                    public Object invoke(Object scope, Object parameters) {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parameters, "it");
                        // Returns the captured Application instead of building one, so the
                        // container hands out the very object that start received.
                        return application;
                    }
                };
                ScopeRegistry.Companion registry = ScopeRegistry.Companion;
                StringQualifier qualifier = registry.getRootScopeQualifier();
                Kind kind = Kind.Singleton;
                List secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Application.class), null, applicationFactory, kind, secondaryTypes);
                SingleInstanceFactory instanceFactory = new SingleInstanceFactory(definition);
                $this$module.indexPrimaryType(instanceFactory);
                // module(false, ...) leaves createdAtStart false, so nothing is queued for eager
                // creation here.
                if ($this$module.get_createdAtStart()) {
                    $this$module.prepareForCreationAtStart(instanceFactory);
                }

                // The application is also resolvable as a Context
                DefinitionBindingKt.bind(new KoinDefinition($this$module, instanceFactory), Reflection.getOrCreateKotlinClass(Context.class));
                Function2 cacheFactory = new Function2() {
                    @Override
                    public Object invoke(Object scope, Object parameters) {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parameters, "it");
                        // Only the Singleton kind keeps this to one call; every call to
                        // getHttpClient itself makes a new factory.
                        return AppStarter.getHttpClient();
                    }
                };
                // Reuses the root-scope qualifier and the Singleton kind from the Application
                // definition, so both live at the container's top level with the same lifetime.
                StringQualifier cacheQualifier = registry.getRootScopeQualifier();
                List cacheSecondaryTypes = CollectionsKt.emptyList();
                BeanDefinition cacheDefinition = new BeanDefinition(cacheQualifier, Reflection.getOrCreateKotlinClass(StoreFactory.class), null, cacheFactory, kind, cacheSecondaryTypes);
                SingleInstanceFactory cacheInstanceFactory = new SingleInstanceFactory(cacheDefinition);
                $this$module.indexPrimaryType(cacheInstanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.prepareForCreationAtStart(cacheInstanceFactory);
                }

                // Binds the cache definition to StoreFactory as well, so lookups by that type
                // resolve to this instance.
                DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition($this$module, cacheInstanceFactory), null), Reflection.getOrCreateKotlinClass(StoreFactory.class));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Must run before anything looks up Application, Context or StoreFactory, because these
     * definitions exist only once this module is loaded.
     */
    public static final void start(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The Application module goes first, then seven fixed modules. startApp appends its own
        // list after these eight.
        AppModules.startApp(createAppModule(application), BaseModule.getModule(), CommonModule.getModule(), BillingModule.getModule(), ShortcutsModule.getModule(), ActivityHolderModule.getModule(), PlatformModule.getModule(), StorageModule.getModule());
    }

    private static final StoreFactory createHttpClient() {
        return new DefaultStoreFactory();
    }
}
