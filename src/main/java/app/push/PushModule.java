/*
 * Declares the Koin module for push handling, built once in a static field and exposed through
 * getModule. It includes ServiceModule so the TopicSubscriber binding is available, then registers
 * CityManager and PushHandler as root-scope singletons. Each definition is wrapped in a
 * SingleInstanceFactory, so Koin creates the instance on first request and reuses it afterwards.
 */
package app.push;


import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public abstract class PushModule {
    private static final Module module = ModuleDSLKt.module(false, (given0) -> defineModule((Module) given0));

    private static final Unit defineModule(final Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // CityManagerFactory needs this include to resolve TopicSubscriber; without it, loading
        // only this module leaves that dependency unbound.
        $this$module.includes(ServiceModule.getModule());
        final CityManagerFactory definition = new CityManagerFactory();
        final ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        final StringQualifier qualifier = companion.getRootScopeQualifier();
        final Kind kind = Kind.Singleton;
        final List secondaryTypes = CollectionsKt.emptyList();
        // The primary type is CityManager with no secondary types, so this definition is found
        // only by that class.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CityManager.class), null, definition, kind, secondaryTypes);
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        // Eager creation is requested only when the module is flagged createdAtStart, which
        // module(false, ...) above does not set.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }

        OptionDSLKt.onOptions(new KoinDefinition($this$module, singleInstanceFactory), null);
        final PushHandlerFactory handlerDefinition = new PushHandlerFactory();
        final StringQualifier handlerQualifier = companion.getRootScopeQualifier();
        final List handlerSecondaryTypes = CollectionsKt.emptyList();
        // Uses the same singleton kind. PushHandler depends on the CityManager defined just above.
        beanDefinition = new BeanDefinition(handlerQualifier, Reflection.getOrCreateKotlinClass(PushHandler.class), null, handlerDefinition, kind, handlerSecondaryTypes);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }

        OptionDSLKt.onOptions(new KoinDefinition($this$module, singleInstanceFactory), null);
        return Unit.INSTANCE;
    }

    public static final Module getModule() {
        return module;
    }
}
