package app.push;

import Mh.a_2;

import Ph.c_2;

import dg.L_2;

import eg.r_2;

import java.util.List;

import sg.O_2;
import sg.t_2;

/**
 * Defines PushTopicSubscriber as a singleton; PushModule includes this module so CityManager can
 * resolve its delegate.
 */
public abstract class ServiceModule {
    private static final a_2 module = Th.b_2.b(false, (given0) -> defineModule((a_2) given0), 1, (Object) null);

    private static final L_2 defineModule(final a_2 $this$module) {
        t_2.h($this$module, "$this$module");
        final TopicSubscriberFactory definition = new TopicSubscriberFactory();
        Qh.c_2.a_2 companion = Qh.c_2.e;
        c_2 qualifier = companion.a();
        Hh.d_2 kind = Hh.d_2.Singleton;
        List secondaryTypes = r_2.l();
        // Registered under the concrete class; the binding below adds the interface, and both
        // resolve to one shared instance.
        Hh.b_2 beanDefinition = new Hh.b_2(qualifier, O_2.b(PushTopicSubscriber.class), null, definition, kind, secondaryTypes);
        Kh.g_2 singleInstanceFactory = new Kh.g_2(beanDefinition);
        $this$module.g(singleInstanceFactory);
        // When the module is flagged for eager creation, the subscriber is built at startup
        // instead of on first lookup.
        if ($this$module.e()) {
            $this$module.i(singleInstanceFactory);
        }

        // Also expose the implementation under the TopicSubscriber interface
        Th.a_2.a(Nh.a_2.a(new Hh.e_2($this$module, singleInstanceFactory), null), O_2.b(TopicSubscriber.class));
        return L_2.a;
    }

    public static final a_2 getModule() {
        return module;
    }
}
