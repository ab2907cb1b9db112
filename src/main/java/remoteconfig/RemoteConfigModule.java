/*
 * Builds the Koin module that provides remote config. The module is created once, in a static
 * field. Its declaration callback registers a root-scope singleton definition of
 * FirebaseRemoteConfigSource, built by RemoteConfigFactory, and then binds RemoteConfigSource to
 * that definition. As a result, resolving either type yields the same instance. getModule hands
 * out that single module for loading into Koin.
 */
package remoteconfig;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.module.dsl.OptionDSLKt;

import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleDSLKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class RemoteConfigModule {

    /**
     * The false argument is the module's createdAtStart flag, so the singleton is built on first
     * resolve rather than at startup.
     */
    private static final Module module = ModuleDSLKt.module(false, new Function1() {
        @Override
        public final Object invoke(Object obj) {
            return RemoteConfigModule.defineModule((Module) obj);
        }
    });

    // Registers FirebaseRemoteConfigSource as a singleton bound to RemoteConfigSource.
    private static final Unit defineModule(Module moduleDeclaration) {
        Intrinsics.checkNotNullParameter(moduleDeclaration, "$this$module");
        RemoteConfigFactory remoteConfigFactory = new RemoteConfigFactory();
        StringQualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        // A null qualifier registers the definition by type only; the empty secondary type list is
        // filled by the bind call below.
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(FirebaseRemoteConfigSource.class), null, remoteConfigFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        moduleDeclaration.indexPrimaryType(instanceFactory);
        // Only eager modules queue the instance for creation at start; with the flag false above,
        // this branch is skipped.
        if (moduleDeclaration.get_createdAtStart()) {
            moduleDeclaration.prepareForCreationAtStart(instanceFactory);
        }
        // Adds RemoteConfigSource as a secondary type of the same factory, so injecting the
        // interface returns this one singleton rather than a second object.
        DefinitionBindingKt.bind(OptionDSLKt.onOptions(new KoinDefinition(moduleDeclaration, instanceFactory), null), Reflection.getOrCreateKotlinClass(RemoteConfigSource.class));
        return Unit.INSTANCE;
    }

    public static final Module getModule() {
        return module;
    }
}
