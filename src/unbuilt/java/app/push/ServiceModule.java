package app.push;

import org.koin.core.module.Module;

import Ph.c_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Defines PushTopicSubscriber as a singleton; PushModule includes this module so CityManager can
 * resolve its delegate.
 */
public abstract class ServiceModule {
    private static final Module module = Th.b_2.b(false, (given0) -> defineModule((Module) given0), 1, (Object) null);

    private static final Unit defineModule(final Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        final TopicSubscriberFactory definition = new TopicSubscriberFactory();
        Qh.c_2.a_2 companion = Qh.c_2.e;
        c_2 qualifier = companion.a();
        Hh.d_2 kind = Hh.d_2.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        // Registered under the concrete class; the binding below adds the interface, and both
        // resolve to one shared instance.
        Hh.b_2 beanDefinition = new Hh.b_2(qualifier, Reflection.getOrCreateKotlinClass(PushTopicSubscriber.class), null, definition, kind, secondaryTypes);
        Kh.g_2 singleInstanceFactory = new Kh.g_2(beanDefinition);
        $this$module.g(singleInstanceFactory);
        // When the module is flagged for eager creation, the subscriber is built at startup
        // instead of on first lookup.
        if ($this$module.e()) {
            $this$module.i(singleInstanceFactory);
        }

        // Also expose the implementation under the TopicSubscriber interface
        Th.a_2.a(Nh.a_2.a(new Hh.e_2($this$module, singleInstanceFactory), null), Reflection.getOrCreateKotlinClass(TopicSubscriber.class));
        return Unit.INSTANCE;
    }

    public static final Module getModule() {
        return module;
    }
}
