package remoteconfig;

import definition.BeanDefinition;
import definition.KoinDefinition;
import definition.Kind;

import instance.SingleInstanceFactory;

import modules.ModuleDeclaration;

import qualifier.QualifierKey;

import registry.Qualifiers;

import options.Options;

import dsl.DefinitionBinding;

import kotlin.Unit;

import collections.CollectionUtils;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class RemoteConfigModule {

    /**
     * The module is built once, when the class loads, and getModule always returns that same
     * declaration.
     */
    private static final ModuleDeclaration module = dsl.ModuleDsl.module$default(false, new Function1() {
        @Override
        public final Object invoke(Object obj) {
            return RemoteConfigModule.defineModule((ModuleDeclaration) obj);
        }
    }, 1, null);

    // Registers FirebaseRemoteConfigSource as a singleton bound to RemoteConfigSource.
    private static final Unit defineModule(ModuleDeclaration moduleDeclaration) {
        Intrinsics.checkNotNullParameter(moduleDeclaration, "$this$module");
        RemoteConfigFactory remoteConfigFactory = new RemoteConfigFactory();
        QualifierKey scopeQualifier = Qualifiers.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionUtils.emptyList();
        // The null qualifier leaves the definition unnamed. The interface is not listed among the
        // secondary types here, because bind below adds it.
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(FirebaseRemoteConfigSource.class), null, remoteConfigFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        moduleDeclaration.indexPrimaryType(instanceFactory);
        // The instance is created eagerly only when the module is flagged for creation at start.
        // Otherwise it is created on first resolution.
        if (moduleDeclaration.isCreatedAtStart()) {
            moduleDeclaration.prepareForCreationAtStart(instanceFactory);
        }
        // Binding RemoteConfigSource means that resolving the interface returns this same
        // singleton.
        DefinitionBinding.bind(Options.onOptions(new KoinDefinition(moduleDeclaration, instanceFactory), null), Reflection.getOrCreateKotlinClass(RemoteConfigSource.class));
        return Unit.INSTANCE;
    }

    public static final ModuleDeclaration getModule() {
        return module;
    }
}
