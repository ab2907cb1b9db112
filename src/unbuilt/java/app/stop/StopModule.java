package app.stop;

import Hh.d_2;
import Hh.e_2;

import Mh.a_2;

import Th.b_2;

import app.api.ApiService;
import app.http.NetworkModule;

import app.stop.remote.StopRemote;

import dg.L_2;

import eg.r_2;

import java.util.List;

import rg.p_2;

import sg.O_2;
import sg.t_2;

public abstract class StopModule {

    /**
     * Built once when the class loads; getModule always returns this same instance.
     */
    private static final a_2 module = b_2.b(
        false,
        receiver -> defineModule((a_2) receiver),
        1,
        null
    );

    // Registers StopRemote as a singleton in the module.
    private static final L_2 defineModule(a_2 $this$module) {
        t_2.h($this$module, "$this$module");
        // Each resolution of StopRemote goes through createStopRemote with the requesting scope.
        p_2 definition = (scope, parameters) -> createStopRemote((Rh.b_2) scope, (Oh.a_2) parameters);
        Ph.c_2 scopeQualifier = Qh.c_2.e.a();

        d_2 kind = d_2.Singleton;
        List secondaryTypes = r_2.l();
        Hh.b_2 beanDefinition = new Hh.b_2(scopeQualifier, O_2.b(StopRemote.class), null, definition, kind, secondaryTypes);
        Kh.g_2 factory = new Kh.g_2(beanDefinition);
        $this$module.g(factory);
        // The factory is also passed to i only when e() reports true on the module.
        if ($this$module.e()) {
            $this$module.i(factory);
        }
        new e_2($this$module, factory);
        return L_2.a;
    }

    private static final StopRemote createStopRemote(Rh.b_2 $this$single, Oh.a_2 it) {
        t_2.h($this$single, "$this$single");
        t_2.h(it, "it");
        // The HTTP client is looked up under the server key, so it must be registered with that
        // qualifier or resolution fails.
        ApiService apiService = (ApiService) $this$single.g(O_2.b(ApiService.class), null, null);
        Ph.c_2 serverKey = NetworkModule.getServerKey();
        hf.c_2 client = (hf.c_2) $this$single.g(O_2.b(hf.c_2.class), serverKey, null);
        return new StopRemote(apiService, client);
    }

    public static final a_2 getModule() {
        return module;
    }
}
