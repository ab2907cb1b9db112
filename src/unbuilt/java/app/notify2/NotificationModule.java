package app.notify2;

import org.koin.core.module.Module;

import Th.b_2;

import android.content.Context;

import androidx.core.app.p_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationModule {
    /**
     * Returns the one module built when the class loads.
     */
    public static Module getNotificationModule() {
        return notificationModule;
    }

    // Registers the notification manager and the sender as singletons in the root scope
    private static final Module notificationModule = b_2.b(false, receiver -> {

        Module module = (Module) receiver;

        Intrinsics.checkNotNullParameter(module, "$this$module");

        // Manager factory: needs a Context already registered in the same container.
        rg.p_2 factory = (scope, parameters) -> createManager((Rh.b_2) scope, (Oh.a_2) parameters);

        Ph.c_2 qualifier = Qh.c_2.e.a();
        // The same Singleton kind is reused for the sender definition below.
        Hh.d_2 kind = Hh.d_2.Singleton;
        List list = CollectionsKt.emptyList();
        Hh.b_2 beanDefinition = new Hh.b_2(qualifier, Reflection.getOrCreateKotlinClass(p_2.class), null, factory, kind, list);
        Kh.g_2 definition = new Kh.g_2(beanDefinition);
        module.g(definition);

        if (module.e()) {
            module.i(definition);
        }

        new Hh.e_2(module, definition);


        // The sender factory looks up the manager registered above, so both definitions must stay
        // in this module or in one loaded together with it.
        rg.p_2 notificationSenderFactory = new NotificationFactory();

        Ph.c_2 notificationQualifier = Qh.c_2.e.a();
        List senderList = CollectionsKt.emptyList();

        Hh.b_2 notificationBeanDefinition =
            new Hh.b_2(
                notificationQualifier,
                Reflection.getOrCreateKotlinClass(NotificationSender.class),
                null,
                notificationSenderFactory,
                kind,
                senderList
            );

        Kh.g_2 notificationSingle = new Kh.g_2(notificationBeanDefinition);
        module.g(notificationSingle);

        if (module.e()) {
            module.i(notificationSingle);
        }

        // The sender is also bound as a NotificationSink
        Th.a_2.a(Nh.a_2.a(new Hh.e_2(module, notificationSingle), null), Reflection.getOrCreateKotlinClass(NotificationSink.class));

        return Unit.INSTANCE;
    }, 1, null);


    private static final p_2 createManager(
        Rh.b_2 scope,
        Oh.a_2 it
    ) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = (Context) scope.g(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // Wraps the resolved Context; a missing Context binding fails here at first resolution.
        return p_2.d(context);
    }
}
