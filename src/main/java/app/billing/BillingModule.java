/*
 * Declares, through Koin's Java-visible API, one singleton module entry. The module lambda creates
 * a singleton bean definition for BillingPurchaseHandler and wraps it in a SingleInstanceFactory.
 * It then indexes that factory and adds a secondary binding to BillingRepository. getModule hands
 * out the module that was built once, for loading into Koin.
 */
package app.billing;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleDSLKt;

/**
 * Holds only static members; callers reach the module through getModule.
 */
public abstract class BillingModule {
    /**
     * Built once when the class loads, so every caller of getModule shares the same definitions.
     */
    private static final Module module = ModuleDSLKt.module(false, given0 -> getModule$lambda$1((Module) given0));

    /**
     * Runs once, when ModuleDSLKt.module invokes it on the new Module; the false passed there
     * turns createdAtStart off, so the eager-creation branch below is skipped and the handler is
     * built on first request.
     */
    private static final Unit getModule$lambda$1(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Passed where BeanDefinition takes the function that creates the instance.
        SingletonFactory singletonFactory = new SingletonFactory();
        StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // No secondary types at first; bind adds the BillingRepository binding afterwards.
        List list = CollectionsKt.emptyList();
        // Declared in the root scope with no extra qualifier, so a single BillingPurchaseHandler
        // serves the whole app.
        BeanDefinition definition = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(BillingPurchaseHandler.class), null, singletonFactory, kind, list);
        // SingleInstanceFactory keeps the first created instance and returns it on every later
        // get.
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        // Indexing by primary type lets a lookup of BillingPurchaseHandler find this factory.
        $this$module.indexPrimaryType(factory);
        // Eager creation happens only when the module was declared created-at-start; otherwise the
        // handler is built on first request.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(factory);
        }
        // Registers the singleton and also binds it to the BillingRepository interface.
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition($this$module, factory), null), Reflection.getOrCreateKotlinClass(BillingRepository.class));
        return Unit.INSTANCE;
    }

    /**
     * Returns the same Module instance on every call.
     */
    public static final Module getModule() {
        return module;
    }
}
