/*
 * Builds a Koin module with one singleton definition of ActivityHolder, so every lookup in the
 * container gets the same holder and the same attach and detach slot. The module is created once
 * in a static field and handed out by getModule. declareModule runs as the module's declaration
 * lambda. It registers the definition by hand through a BeanDefinition wrapped in a
 * SingleInstanceFactory, which makes the factory lambda run once and caches its result.
 */
package activityholder;


import kotlin.jvm.functions.Function2;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityHolderModule {

    private static final Module module = ModuleDSLKt.module(false, declaration -> declareModule((Module) declaration));

    private static final Unit declareModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        Function2 factory = new Function2() {
            @Override
            public Object invoke(Object scope, Object parameters) {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ActivityHolder();
            }
        };
        // The root-scope qualifier puts the definition at the container's top level, so it is
        // found without opening a nested scope.
        StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ActivityHolder.class), null, factory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(instanceFactory);
        // The module was built with module(false, ...), so this branch is skipped and
        // ActivityHolder is created on its first lookup, not when the container starts.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(instanceFactory);
        }
        OptionDSLKt.onOptions(new KoinDefinition($this$module, instanceFactory), null);
        return Unit.INSTANCE;
    }

    public static final Module getModule() {
        return module;
    }
}
