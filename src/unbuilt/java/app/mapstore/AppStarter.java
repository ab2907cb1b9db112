package app.mapstore;

import activityholder.ActivityHolderModule;
import app.base.BaseModule;
import app.billing.BillingModule;
import app.cache.DefaultCacheStore;
import app.di.core.PlatformModule;
import app.di.data.StorageModule;
import app.di.modules.CommonModule;
import app.shortcuts.ShortcutsModule;
import app.state.CacheStore;

import Hh.d_2;

import Qh.c_2;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppStarter {

    /**
     * Each call builds a new store; only the singleton registration below shares one instance.
     */
    public static final CacheStore getHttpClient() {
        return createHttpClient();
    }

    /**
     * Module exposing the running Application and a single CacheStore to the container.
     */
    private static final Mh.a_2 createAppModule(final Application application) {
        return Th.b_2.b(false, new rg.l_2() {
            @Override
            public Object M(Object module) {
                Mh.a_2 $this$module = (Mh.a_2) module;
                Intrinsics.checkNotNullParameter($this$module, "$this$module");
                // Always returns the same Application captured here, so the singleton is the app
                // object itself.
                rg.p_2 applicationFactory = new rg.p_2() {
                    @Override
                    public Object s0(Object scope, Object parameters) {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parameters, "it");
                        return application;
                    }
                };
                // Both definitions use the same qualifier source and the singleton kind.
                c_2.a_2 registry = c_2.e;
                Ph.c_2 qualifier = registry.a();
                d_2 kind = d_2.Singleton;
                List secondaryTypes = CollectionsKt.emptyList();
                Hh.b_2 definition = new Hh.b_2(qualifier, Reflection.getOrCreateKotlinClass(Application.class), null, applicationFactory, kind, secondaryTypes);
                Kh.g_2 instanceFactory = new Kh.g_2(definition);
                $this$module.g(instanceFactory);
                if ($this$module.e()) {
                    $this$module.i(instanceFactory);
                }

                // The application is also resolvable as a Context
                Th.a_2.a(new Hh.e_2($this$module, instanceFactory), Reflection.getOrCreateKotlinClass(Context.class));
                rg.p_2 cacheFactory = new rg.p_2() {
                    @Override
                    public Object s0(Object scope, Object parameters) {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parameters, "it");
                        // Called once by the container, since the definition is a singleton.
                        return AppStarter.getHttpClient();
                    }
                };
                Ph.c_2 cacheQualifier = registry.a();
                List cacheSecondaryTypes = CollectionsKt.emptyList();
                Hh.b_2 cacheDefinition = new Hh.b_2(cacheQualifier, Reflection.getOrCreateKotlinClass(CacheStore.class), null, cacheFactory, kind, cacheSecondaryTypes);
                Kh.g_2 cacheInstanceFactory = new Kh.g_2(cacheDefinition);
                $this$module.g(cacheInstanceFactory);
                if ($this$module.e()) {
                    $this$module.i(cacheInstanceFactory);
                }

                // Binds the cache definition to CacheStore as well, so lookups by that type
                // resolve to this instance.
                Th.a_2.a(Nh.a_2.a(new Hh.e_2($this$module, cacheInstanceFactory), null), Reflection.getOrCreateKotlinClass(CacheStore.class));
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    /**
     * Entry point: the application module goes first so later modules can resolve Application and
     * Context.
     */
    public static final void start(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        AppModules.startApp(createAppModule(application), BaseModule.getModule(), CommonModule.getModule(), BillingModule.getModule(), ShortcutsModule.getModule(), ActivityHolderModule.getModule(), PlatformModule.getModule(), StorageModule.getModule());
    }

    private static final CacheStore createHttpClient() {
        return new DefaultCacheStore();
    }
}
