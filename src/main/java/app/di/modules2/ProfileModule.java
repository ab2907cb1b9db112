/*
 * Registers three root-scope singletons with Koin, and each one is built from the Android Context
 * held in the container. ContextMetrics is also reachable as Metrics. BadgeRenderer2 is also
 * reachable as BadgeRenderer and also needs ScaleVehicleSettings. The third is TypeSource. The
 * module is built once when the class loads and is handed out by getModule, which SessionModule
 * pulls in with includes. Each factory runs only on the first lookup of its type, and Koin returns
 * the cached instance after that.
 */
package app.di.modules2;

import app.badge.BadgeRenderer;
import app.badge.BadgeRenderer2;
import app.badge.ContextMetrics;
import app.badge.Metrics;
import app.mapsettings.ScaleVehicleSettings;
import app.resources.TypeSource;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleDSLKt;

/** Kontekstdən asılı singleton-lar üçün Koin modulu. */
public abstract class ProfileModule {

    /**
     * The first argument is createdAtStart, set to false, so nothing here is built eagerly when
     * Koin starts. The lambda runs at once and fills the module a single time.
     */
    private static final Module module =
            ModuleDSLKt.module(false, it -> defineProfileBindings((Module) it));

    /**
     * {@link ContextMetrics} və {@link BadgeRenderer2} singleton-larını qeydiyyat edir.
     */
    private static final Unit defineProfileBindings(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        ProfileStoreFactory storeFactory = new ProfileStoreFactory();
        // The root scope qualifier makes this a global definition. It can be resolved from the
        // root scope and from any scope linked to it, such as the city scopes.
        StringQualifier storeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind singletonKind = Kind.Singleton;
        List<KClass<?>> emptyScopes = CollectionsKt.emptyList();
        BeanDefinition<ContextMetrics> storeDef =
                new BeanDefinition<>(storeQualifier, Reflection.getOrCreateKotlinClass(ContextMetrics.class),
                        (Qualifier) null, storeFactory, singletonKind, emptyScopes);
        // SingleInstanceFactory calls storeFactory on the first request and keeps the result for
        // every later lookup.
        SingleInstanceFactory<ContextMetrics> storeSingleton = new SingleInstanceFactory<>(storeDef);
        module.indexPrimaryType(storeSingleton);
        // The module was built with createdAtStart false, so this branch is skipped. It would only
        // queue the singleton for eager creation.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(storeSingleton);
        }
        KoinDefinition<ContextMetrics> storeDefine =
                OptionDSLKt.onOptions(new KoinDefinition<>(module, storeSingleton), null);
        // Adds Metrics as a secondary type, so a get for Metrics returns this same ContextMetrics
        // instance instead of needing its own definition.
        DefinitionBindingKt.bind(storeDefine, Reflection.getOrCreateKotlinClass(Metrics.class));

        ProfileDatabaseFactory dbFactory = new ProfileDatabaseFactory();
        StringQualifier dbQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List<KClass<?>> emptyScopes2 = CollectionsKt.emptyList();
        BeanDefinition<BadgeRenderer2> dbDef =
                new BeanDefinition<>(dbQualifier, Reflection.getOrCreateKotlinClass(BadgeRenderer2.class),
                        (Qualifier) null, dbFactory, singletonKind, emptyScopes2);
        SingleInstanceFactory<BadgeRenderer2> dbSingleton = new SingleInstanceFactory<>(dbDef);
        module.indexPrimaryType(dbSingleton);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(dbSingleton);
        }
        KoinDefinition<BadgeRenderer2> dbDefine =
                OptionDSLKt.onOptions(new KoinDefinition<>(module, dbSingleton), null);
        // Callers that ask for BadgeRenderer receive this BadgeRenderer2 singleton, which is how
        // MarkerFlowFactory in SessionModule gets its renderer.
        DefinitionBindingKt.bind(dbDefine, Reflection.getOrCreateKotlinClass(BadgeRenderer.class));

        // The map style reader, drawn from the Context.
        SingleInstanceFactory<TypeSource> typeSourceSingleton = new SingleInstanceFactory<>(
                new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TypeSource.class),
                        (Qualifier) null, (scope, params) -> new TypeSource((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)),
                        singletonKind, CollectionsKt.emptyList()));
        // This singleton is indexed only under TypeSource itself. Its factory resolves Context on
        // first lookup, just like the two factory classes below.
        module.indexPrimaryType(typeSourceSingleton);

        return Unit.INSTANCE;
    }

    /** Koin modulunu qaytarır. */
    public static final Module getModule() {
        return module;
    }

    /** {@link ContextMetrics} singleton factory-si. */
    public static final class ProfileStoreFactory
            implements Function2<Scope, ParametersHolder, ContextMetrics> {
        @Override
        public ContextMetrics invoke(Scope single, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(single, "$this$single");
            Intrinsics.checkNotNullParameter(it, "it");
            // Context is resolved from the scope that triggered creation. Koin throws if no
            // Context definition is reachable from that scope.
            return new ContextMetrics((Context)
                    single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        }
    }

    /** {@link BadgeRenderer2} singleton factory-si. */
    public static final class ProfileDatabaseFactory
            implements Function2<Scope, ParametersHolder, BadgeRenderer2> {
        @Override
        public BadgeRenderer2 invoke(Scope single, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(single, "$this$single");
            Intrinsics.checkNotNullParameter(it, "it");
            // Both lookups go by type with no qualifier, so the single loaded definition of
            // Context and of ScaleVehicleSettings is used. Because this is a singleton, those
            // values are taken once, at first lookup.
            return new BadgeRenderer2(
                    (Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                    (ScaleVehicleSettings) single.get(Reflection.getOrCreateKotlinClass(ScaleVehicleSettings.class), null, null));
        }
    }
}
