/*
 * Builds a single Koin module once, when the class is loaded, and returns that same instance from
 * every getModule call. The module lambda passes its receiver to createModule. createModule wraps
 * ServiceFactory.create in a root-scoped singleton definition keyed by DatabaseProvider and
 * indexes it in the module. It then adds DatabaseFactory as a secondary binding, so both types
 * resolve to one shared instance.
 */
package app.di4;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleDSLKt;
import kotlin.jvm.functions.Function2;
import app.database2.DatabaseFactory;
import app.database2.DatabaseProvider;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public abstract class ModulesKt {
    /**
     * The first argument is Koin's createdAtStart flag. The lambda must return Unit because it
     * implements a Kotlin function type.
     */
    private static final Module module = ModuleDSLKt.module(false, (module) -> {
        createModule((Module) module);
        return Unit.INSTANCE;
    });

    // Declares DatabaseProvider as a singleton that is also bound as DatabaseFactory.
    private static final Unit createModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");

        // One factory is captured by the lambda below. The singleton instance factory calls the
        // lambda when the instance is first needed.
        ServiceFactory serviceFactory = new ServiceFactory();
        // Adapts Koin's untyped (scope, parameters) callback to the factory's typed create method.
        Function2 databaseProvider = (scope, params) -> serviceFactory.create((Scope) scope, (ParametersHolder) params);
        // The root scope qualifier registers the definition outside any named scope. The null
        // qualifier on the next line leaves it unnamed.
        StringQualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // The secondary types start empty. The DatabaseFactory binding is added afterwards, at the
        // end of this method.
        List noSecondaryTypes = CollectionsKt.emptyList();
        BeanDefinition definition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(DatabaseProvider.class), null, databaseProvider, kind, noSecondaryTypes);
        // A SingleInstanceFactory keeps the first created instance and hands that same object to
        // later lookups.
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        // Eager creation is queued only if the module itself was declared to create at start.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition($this$module, singleInstanceFactory), null), Reflection.getOrCreateKotlinClass(DatabaseFactory.class));
        return Unit.INSTANCE;
    }

    public static final Module getModule() {
        return module;
    }
}
