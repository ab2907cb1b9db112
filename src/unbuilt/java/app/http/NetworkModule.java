package app.http;

import Hh.d_2;
import Hh.e_2;

import Kh.g_2;

import org.koin.core.module.Module;

import Ph.c_2;

import app.geocode.GeocodeService;
import app.metadata.AppMetadata;

import kotlin.Unit;

import hf.k_2;

import java.util.List;

import locale.LanguageManager;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import uf.l_2;

public abstract class NetworkModule {

    private static final c_2 defaultKey = Ph.b_2.b("remote_default");
    private static final c_2 serverKey = Ph.b_2.b("remote_server");
    private static final c_2 storageKey = Ph.b_2.b("remote_storage");

    public static final Module getModule() {
        return networkModule;
    }

    private static final Module networkModule = Th.b_2.b(false, given0 -> f((Module) given0), 1, null);

    public static final c_2 getDefaultKey() {
        return defaultKey;
    }

    public static final c_2 getServerKey() {
        return serverKey;
    }

    public static final c_2 getStorageKey() {
        return storageKey;
    }

    private static final Unit f(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        c_2 scope = Qh.c_2.e.a();
        d_2 kind = d_2.Singleton;
        List list = eg.r_2.l();

        rg.p_2 providerFactory = (singleScope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(singleScope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "");
            return new HttpClientProvider((AppMetadata) ((Rh.b_2) singleScope).g((Reflection.getOrCreateKotlinClass(AppMetadata.class)), null, null));
        };

        g_2 instanceFactory = new g_2(new Hh.b_2(scope, Reflection.getOrCreateKotlinClass(HttpClientProvider.class), null, providerFactory, kind, list));
        module.g(instanceFactory);
        if (module.e()) {
            module.i(instanceFactory);
        }

        Nh.a_2.a(new e_2(module, instanceFactory), null);


        c_2 qualifier = NetworkModule.getDefaultKey();

        rg.p_2 defaultClientFactory = (singleScope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(singleScope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "");
            return k_2.a(builder -> {
                Intrinsics.checkNotNullParameter(builder, "$this$HttpClient");
                nf.h_2.c((hf.i_2) builder, request -> {
                    Intrinsics.checkNotNullParameter(request, "$this$defaultRequest");
                    l_2.a((nf.f_2.a_2) request, "Content-Type", "application/json");
                    return Unit.INSTANCE;

                });
                return Unit.INSTANCE;
            });
        };

        c_2 scope2 = Qh.c_2.e.a();
        List list2 = eg.r_2.l();
        Hh.b_2 beanDefinition = new Hh.b_2(scope2, Reflection.getOrCreateKotlinClass(hf.c_2.class), qualifier, defaultClientFactory, kind, list2);

        instanceFactory = new g_2(beanDefinition);
        module.g(instanceFactory);
        if (module.e()) {
            module.i(instanceFactory);
        }

        new e_2(module, instanceFactory);

        qualifier = getStorageKey();

        rg.p_2 storageClientFactory = (singleScope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(singleScope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "");
            return ((HttpClientProvider) ((Rh.b_2) singleScope).g(Reflection.getOrCreateKotlinClass(HttpClientProvider.class), null, null)).createClient(false);
        };


        c_2 scope3 = Qh.c_2.e.a();
        List list3 = eg.r_2.l();
        Hh.b_2 beanDefinition2 = new Hh.b_2(scope3, Reflection.getOrCreateKotlinClass(hf.c_2.class), qualifier, storageClientFactory, kind, list3);

        instanceFactory = new g_2(beanDefinition2);
        module.g(instanceFactory);
        if (module.e()) {
            module.i(instanceFactory);
        }

        new e_2(module, instanceFactory);

        qualifier = getServerKey();

        rg.p_2 serverClientFactory = (singleScope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(singleScope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "");
            return ((HttpClientProvider) ((Rh.b_2) singleScope).g(Reflection.getOrCreateKotlinClass(HttpClientProvider.class), null, null)).createClient(true);
        };


        c_2 scope4 = Qh.c_2.e.a();
        List list4 = eg.r_2.l();
        Hh.b_2 beanDefinition3 = new Hh.b_2(scope4, Reflection.getOrCreateKotlinClass(hf.c_2.class), qualifier, serverClientFactory, kind, list4);

        instanceFactory = new g_2(beanDefinition3);
        module.g(instanceFactory);
        if (module.e()) {
            module.i(instanceFactory);
        }

        new e_2(module, instanceFactory);


        rg.p_2 geocodeFactory = (singleScope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(singleScope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "");

            gh.b_2 apiService = (gh.b_2) ((Rh.b_2) singleScope).g(Reflection.getOrCreateKotlinClass(gh.b_2.class), null, null);
            hf.c_2 httpClient = (hf.c_2) ((Rh.b_2) singleScope).g(Reflection.getOrCreateKotlinClass(hf.c_2.class), getServerKey(), null);
            LanguageManager languageManager = (LanguageManager) ((Rh.b_2) singleScope).g(Reflection.getOrCreateKotlinClass(LanguageManager.class), null, null);
            return new GeocodeService(apiService, httpClient, languageManager);
        };

        c_2 scope6 = Qh.c_2.e.a();
        List list6 = eg.r_2.l();
        Hh.b_2 beanDefinition5 = new Hh.b_2(scope6, Reflection.getOrCreateKotlinClass(GeocodeService.class), null, geocodeFactory, kind, list6);

        instanceFactory = new g_2(beanDefinition5);
        module.g(instanceFactory);
        if (module.e()) {
            module.i(instanceFactory);
        }
        new e_2(module, instanceFactory);

        return Unit.INSTANCE;
    }

}
