/*
 * Builds a Koin module with two singleton definitions in the root scope. One is a
 * NotificationManagerCompat made from the resolved Context by createManager; the other is a
 * NotificationSender made by NotificationFactory, which itself resolves that manager. Each
 * definition is wrapped in a SingleInstanceFactory, so one instance is made on first lookup and
 * then reused. The module is built once, during static initialization, and getNotificationModule
 * always returns that same object.
 */
package app.notify2;


import kotlin.jvm.functions.Function2;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationModule {
    public static Module getNotificationModule() {
        return notificationModule;
    }

    // Registers the notification manager and the sender as singletons in the root scope
    private static final Module notificationModule = ModuleDSLKt.module(false, receiver -> {

        Module module = (Module) receiver;

        Intrinsics.checkNotNullParameter(module, "$this$module");

        Function2 factory = (scope, parameters) -> createManager((Scope) scope, (ParametersHolder) parameters);

        StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List list = CollectionsKt.emptyList();
        // Arguments are the scope qualifier, the primary type, no definition qualifier, the
        // factory, the kind and no secondary types, so lookups match on the type alone.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NotificationManagerCompat.class), null, factory, kind, list);
        SingleInstanceFactory definition = new SingleInstanceFactory(beanDefinition);
        // Indexing under the primary type is what lets a scope.get for NotificationManagerCompat
        // reach this factory.
        module.indexPrimaryType(definition);

        // Eager creation is scheduled only when the module itself is flagged for it.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(definition);
        }

        new KoinDefinition(module, definition);


        Function2 notificationSenderFactory = new NotificationFactory();

        StringQualifier notificationQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List senderList = CollectionsKt.emptyList();

        // Same shape as the manager's definition and reuses its Singleton kind; secondary types
        // start empty, and the binding below adds NotificationSink.
        BeanDefinition notificationBeanDefinition =
            new BeanDefinition(
                notificationQualifier,
                Reflection.getOrCreateKotlinClass(NotificationSender.class),
                null,
                notificationSenderFactory,
                kind,
                senderList
            );

        SingleInstanceFactory notificationSingle = new SingleInstanceFactory(notificationBeanDefinition);
        module.indexPrimaryType(notificationSingle);

        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(notificationSingle);
        }

        // The sender is also bound as a NotificationSink
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition(module, notificationSingle), null), Reflection.getOrCreateKotlinClass(NotificationSink.class));

        return Unit.INSTANCE;
    });


    private static final NotificationManagerCompat createManager(
        Scope scope,
        ParametersHolder it
    ) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // A missing Context definition makes the lookup above throw before from is reached.
        return NotificationManagerCompat.from(context);
    }
}
