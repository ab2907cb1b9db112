package app.paging;

import Hh.d_2;
import Hh.e_2;

import Kh.g_2;

import org.koin.core.module.Module;

import Th.b_2;

import app.http.NetworkModule;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import gh.ApiService;

import hf.HttpClient;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import travel.history.TravelCardHistory;

public abstract class PagesModule {

    /**
     * Returns the same module instance every time, built once when the class is loaded.
     */
    public static Module getPagesModule() {
        return pagesModule;
    }

    // Registers TravelCardHistory as a singleton in the root scope
    private static final Module pagesModule = b_2.b(false, receiver -> {
        Module module = (Module) receiver;

        Intrinsics.checkNotNullParameter(module, "$this$module");

        // Adapts the generic factory signature to the typed helper; the casts assume the container
        // passes a scope and a parameter holder.
        Function2 factory = (scope, parameters) -> createPageLoader((Rh.b_2) scope, (Oh.a_2) parameters);

        Ph.c_2 qualifier = Qh.c_2.e.a();
        d_2 kind = d_2.Singleton;
        List list = CollectionsKt.emptyList();
        Hh.b_2 beanDefinition = new Hh.b_2(qualifier, Reflection.getOrCreateKotlinClass(TravelCardHistory.class), null, factory, kind, list);
        g_2 definition = new g_2(beanDefinition);
        module.g(definition);
        // Only when the module's flag is set is the definition also handed to module.i, so that
        // path applies to this singleton.
        if (module.e()) {
            module.i(definition);
        }
        new e_2(module, definition);

        return Unit.INSTANCE;
    }, 1, null);

    /**
     * Resolves ApiService without a qualifier but HttpClient under the server key, so an
     * HttpClient must be registered with that exact qualifier or resolution fails.
     */
    private static final TravelCardHistory createPageLoader(Rh.b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        ApiService apiService = (ApiService) scope.g(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
        Ph.c_2 queualifier = NetworkModule.getServerKey();
        HttpClient httpClient = (HttpClient) scope.g(Reflection.getOrCreateKotlinClass(HttpClient.class), queualifier, null);
        return new TravelCardHistory(apiService, httpClient);
    }
}
