/*
 * Declares the Koin module that provides topic subscription, built once in a static field and
 * returned by getModule. It registers PushTopicSubscriber as a root-scope singleton created by
 * TopicSubscriberFactory. It then binds the same definition to the TopicSubscriber interface, so
 * consumers such as CityManagerFactory can ask for the interface and receive that one instance.
 */
package app.push;


import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceModule {
    private static final Module module = ModuleDSLKt.module(false, (given0) -> defineModule((Module) given0));

    private static final Unit defineModule(final Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        final TopicSubscriberFactory definition = new TopicSubscriberFactory();
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        StringQualifier qualifier = companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        // The primary type is the concrete class. secondaryTypes starts empty, and the interface
        // is added by the bind call below.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PushTopicSubscriber.class), null, definition, kind, secondaryTypes);
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        // Eager creation happens only if the module is flagged createdAtStart, which module(false,
        // ...) does not set.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }

        // Also expose the implementation under the TopicSubscriber interface
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition($this$module, singleInstanceFactory), null), Reflection.getOrCreateKotlinClass(TopicSubscriber.class));
        return Unit.INSTANCE;
    }

    public static final Module getModule() {
        return module;
    }
}
