package app.push;

import org.koin.core.module.Module;

import Qh.c_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Registers CityManager and PushHandler as singletons and pulls in ServiceModule, so
 * TopicSubscriber is resolvable when CityManager is built.
 */
public abstract class PushModule {
    private static final Module module = Th.b_2.b(false, (given0) -> defineModule((Module) given0), 1, (Object) null);

    private static final Unit defineModule(final Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // ServiceModule is included first because CityManagerFactory asks the scope for a
        // TopicSubscriber, which only ServiceModule defines.
        $this$module.f(ServiceModule.getModule());
        final CityManagerFactory definition = new CityManagerFactory();
        final c_2.a_2 companion = c_2.e;
        final Ph.c_2 qualifier = companion.a();
        final Hh.d_2 kind = Hh.d_2.Singleton;
        final List secondaryTypes = CollectionsKt.emptyList();
        Hh.b_2 beanDefinition = new Hh.b_2(qualifier, Reflection.getOrCreateKotlinClass(CityManager.class), null, definition, kind, secondaryTypes);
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
        final List handlerSecondaryTypes = CollectionsKt.emptyList();
        beanDefinition = new Hh.b_2(handlerQualifier, Reflection.getOrCreateKotlinClass(PushHandler.class), null, handlerDefinition, kind, handlerSecondaryTypes);
        singleInstanceFactory = new Kh.g_2(beanDefinition);
        $this$module.g(singleInstanceFactory);
        if ($this$module.e()) {
            $this$module.i(singleInstanceFactory);
        }

        Nh.a_2.a(new Hh.e_2($this$module, singleInstanceFactory), null);
        return Unit.INSTANCE;
    }

    public static final Module getModule() {
        return module;
    }
}
