/*
 * Builds, once when the class loads, the Koin module that registers ShortcutManager as a
 * root-scope singleton created by ShortcutManagerFactory and also bound to ShortcutGateway. A
 * lookup by either type therefore yields the same instance.
 */
package app.shortcuts;


import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleDSLKt;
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

public abstract class ShortcutsModule {

    private static final Module module = ModuleDSLKt.module(false, declaration -> {
        Intrinsics.checkNotNullParameter(declaration, "$this$module");
        ShortcutManagerFactory definition = new ShortcutManagerFactory();
        StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List list = CollectionsKt.emptyList();

        // Root scope, no name qualifier and an empty secondary-type list; ShortcutGateway is added
        // to the definition by the bind call below.
        BeanDefinition beanDefinition = new BeanDefinition(
                qualifier,
                Reflection.getOrCreateKotlinClass(ShortcutManager.class),
                null,
                definition,
                Kind.Singleton,
                list
        );
        SingleInstanceFactory instanceFactory2 = new SingleInstanceFactory(beanDefinition);
        declaration.indexPrimaryType(instanceFactory2);
        // module(false, …) leaves createdAtStart off, so this branch is skipped and the singleton
        // is built on first lookup.
        if (declaration.get_createdAtStart()) {
            declaration.prepareForCreationAtStart(instanceFactory2);
        }

        // bind registers ShortcutGateway as a secondary type of the same singleton factory.
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition(declaration, instanceFactory2), null), Reflection.getOrCreateKotlinClass(ShortcutGateway.class));
        return Unit.INSTANCE;
    });

    public static final Module getModule() {
        return module;
    }
}
