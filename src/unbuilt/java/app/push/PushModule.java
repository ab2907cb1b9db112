package app.push;

import Mh.a_2;

import Qh.c_2;

import dg.L_2;

import eg.r_2;

import java.util.List;

import sg.O_2;
import sg.t_2;

/**
 * Registers CityManager and PushHandler as singletons and pulls in ServiceModule, so
 * TopicSubscriber is resolvable when CityManager is built.
 */
public abstract class PushModule {
    private static final a_2 module = Th.b_2.b(false, (given0) -> defineModule((a_2) given0), 1, (Object) null);

    private static final L_2 defineModule(final a_2 $this$module) {
        t_2.h($this$module, "$this$module");
        // ServiceModule is included first because CityManagerFactory asks the scope for a
        // TopicSubscriber, which only ServiceModule defines.
        $this$module.f(ServiceModule.getModule());
        final CityManagerFactory definition = new CityManagerFactory();
        final c_2.a_2 companion = c_2.e;
        final Ph.c_2 qualifier = companion.a();
        final Hh.d_2 kind = Hh.d_2.Singleton;
        final List secondaryTypes = r_2.l();
        Hh.b_2 beanDefinition = new Hh.b_2(qualifier, O_2.b(CityManager.class), null, definition, kind, secondaryTypes);
        Kh.g_2 singleInstanceFactory = new Kh.g_2(beanDefinition);
        $this$module.g(singleInstanceFactory);
        // When the module is flagged for eager creation, the singleton is also queued so it is
        // built at startup rather than on first lookup.
        if ($this$module.e()) {
            $this$module.i(singleInstanceFactory);
        }

        Nh.a_2.a(new Hh.e_2($this$module, singleInstanceFactory), null);
        // PushHandler depends on CityManager registered above, plus stores defined elsewhere.
        final PushHandlerFactory handlerDefinition = new PushHandlerFactory();
        final Ph.c_2 handlerQualifier = companion.a();
        final List handlerSecondaryTypes = r_2.l();
        beanDefinition = new Hh.b_2(handlerQualifier, O_2.b(PushHandler.class), null, handlerDefinition, kind, handlerSecondaryTypes);
        singleInstanceFactory = new Kh.g_2(beanDefinition);
        $this$module.g(singleInstanceFactory);
        if ($this$module.e()) {
            $this$module.i(singleInstanceFactory);
        }

        Nh.a_2.a(new Hh.e_2($this$module, singleInstanceFactory), null);
        return L_2.a;
    }

    public static final a_2 getModule() {
        return module;
    }
}
