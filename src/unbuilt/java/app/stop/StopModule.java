package app.stop;

import Hh.d_2;
import Hh.e_2;

import org.koin.core.module.Module;

import Th.b_2;

import app.api.ApiService;
import app.http.NetworkModule;

import app.stop.remote.StopRemote;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public abstract class StopModule {

    /**
     * Built once when the class loads; getModule always returns this same instance.
     */
    private static final Module module = b_2.b(
        false,
        receiver -> defineModule((Module) receiver),
        1,
        null
    );

    // Registers StopRemote as a singleton in the module.
    private static final Unit defineModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Each resolution of StopRemote goes through createStopRemote with the requesting scope.
        Function2 definition = (scope, parameters) -> createStopRemote((Rh.b_2) scope, (Oh.a_2) parameters);
        Ph.c_2 scopeQualifier = Qh.c_2.e.a();

        d_2 kind = d_2.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        Hh.b_2 beanDefinition = new Hh.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(StopRemote.class), null, definition, kind, secondaryTypes);
        Kh.g_2 factory = new Kh.g_2(beanDefinition);
        $this$module.g(factory);
        // The factory is also passed to i only when e() reports true on the module.
        if ($this$module.e()) {
            $this$module.i(factory);
        }
        new e_2($this$module, factory);
        return Unit.INSTANCE;
    }

    private static final StopRemote createStopRemote(Rh.b_2 $this$single, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The HTTP client is looked up under the server key, so it must be registered with that
        // qualifier or resolution fails.
        ApiService apiService = (ApiService) $this$single.g(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
        Ph.c_2 serverKey = NetworkModule.getServerKey();
        hf.c_2 client = (hf.c_2) $this$single.g(Reflection.getOrCreateKotlinClass(hf.c_2.class), serverKey, null);
        return new StopRemote(apiService, client);
    }

    public static final Module getModule() {
        return module;
    }
}
