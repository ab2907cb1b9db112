package app.mapstore;

import app.content.ContentModules;
import app.di.core.CoreModules;
import app.di.data.DataModules;
import app.di.modules.AppModule;
import app.features.FeaturesModule;
import app.http.NetworkModule;
import app.notify2.NotificationModule;
import app.push.PushModule;
import app.usecase.UseCaseModule;
import remoteconfig.RemoteConfigModule;

import Hh.d_2;

import Kh.g_2;

import org.koin.core.module.Module;

import Ph.c_2;

import Th.b_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import gh.u_2;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import sg.S_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppModules {

    private static final Module appModule = b_2.b(false, declaration -> declareAppModule((Module) declaration),
            1, null);

    /**
     * Registers one shared JSON configuration as a singleton.
     */
    private static final Unit declareAppModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        rg.p_2 factory = (scope, parameters) -> createJson((Rh.b_2) scope, (Oh.a_2) parameters);
        c_2 qualifier = Qh.c_2.e.a();
        d_2 kind = d_2.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        Hh.b_2 definition = new Hh.b_2(qualifier, Reflection.getOrCreateKotlinClass(gh.b_2.class), null, factory, kind, secondaryTypes);
        g_2 instanceFactory = new g_2(definition);
        $this$module.g(instanceFactory);
        if ($this$module.e()) {
            $this$module.i(instanceFactory);
        }
        new Hh.e_2($this$module, instanceFactory);
        return Unit.INSTANCE;
    }

    private static final gh.b_2 createJson(Rh.b_2 $this$single, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return u_2.b(null, builder -> configureJson((gh.e_2) builder), 1, null);
    }

    /**
     * Applies three JSON builder flags; the three calls set false, true and true.
     */
    private static final Unit configureJson(gh.e_2 $this$Json) {
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.h(false);
        $this$Json.e(true);
        $this$Json.g(true);
        return Unit.INSTANCE;
    }

    /**
     * Starts dependency injection with the given modules followed by the app's fixed module set.
     */
    public static final void startApp(final Module... modules) {
        Intrinsics.checkNotNullParameter(modules, "input");
        Gh.a_2.a(new rg.l_2() {
            @Override
            public Object M(Object application) {
                Eh.b_2 startKoin = (Eh.b_2) application;
                Intrinsics.checkNotNullParameter(startKoin, "$this$startKoin");
                // Twelve slots: the spread of caller modules, ten single modules and the spread of
                // content modules.
                S_2 list = new S_2(12);
                // Caller-supplied modules go first and the fixed modules after them, so list order
                // follows this sequence.
                list.b(modules);
                list.a(appModule);
                list.a(AppModule.getModule());
                list.a(CoreModules.getModule());
                list.a(UseCaseModule.getModule());
                list.a(DataModules.getModule());
                list.a(NetworkModule.getModule());
                list.a(RemoteConfigModule.getModule());
                list.a(PushModule.getModule());
                list.a(FeaturesModule.getModule());
                list.a(NotificationModule.getNotificationModule());
                list.b(ContentModules.getModules());
                // Hands the collected modules to the container as one array sized to the list.
                startKoin.e((Module[])list.d(new Module[list.c()]));
                return Unit.INSTANCE;
            }
        });
    }
}
