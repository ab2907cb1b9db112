/*
 * Koin wiring for this feature. The module includes two other modules and, inside a scope
 * qualified by the TransitOtherStore type, declares a scoped BalanceService built from a Json and
 * an HttpClient resolved from that scope. getLazyTransitOtherScope gives a KoinComponent a lazy
 * handle to the scope with id "transit_other", which is created on first access or reused if it
 * already exists. As a result, BalanceService is built at most once per scope instance.
 */
package cardlist;

import org.koin.core.module.Module;

import org.koin.core.qualifier.TypeQualifier;

import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;

import velvetec.BalanceService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import io.ktor.client.HttpClient;

import transit.insert.other.TransitModule;

import java.util.List;

import app.http.NetworkModule;

import transit.replenish.other.TransitModules;

import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class TransitOtherModule {
    /**
     * The scope qualifier used by both the module's scope declaration and
     * resolveTransitOtherScope. The two must match for the scoped definition to be found.
     */
    private static final TypeQualifier componentKey = new TypeQualifier(Reflection.getOrCreateKotlinClass(TransitOtherStore.class));
    /**
     * Built eagerly when the class loads; false means the definitions are not instantiated when
     * Koin starts.
     */
    private static final Module module = ModuleDSLKt.module(false, declaration -> defineModule((Module) declaration));

    private static final Unit defineModule(final Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        module.includes(TransitModule.getModule(), TransitModules.getModule());
        // Only BalanceService is declared in this scope; the included modules contribute
        // everything else.
        module.scope(componentKey, scope -> registerScopedFactory((ScopeDSL) scope));
        return Unit.INSTANCE;
    }

    private static final Unit registerScopedFactory(final ScopeDSL scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$scope");

        // Lambda that Koin calls to build the instance, with the resolving scope and any call
        // parameters.
        Function2 dependencies = (scoped, it) -> createDependencies((org.koin.core.scope.Scope) scoped, (org.koin.core.parameter.ParametersHolder) it);

        org.koin.core.qualifier.Qualifier qualifier = scope.getScopeQualifier();
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Scoped;
        List list = CollectionsKt.emptyList();
        // Keyed by the scope qualifier and the BalanceService type, with no name qualifier and no
        // secondary types, so it resolves only as BalanceService inside this scope.
        org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BalanceService.class), null, dependencies, kind, list);
        // instance factory
        org.koin.core.instance.ScopedInstanceFactory factory = new org.koin.core.instance.ScopedInstanceFactory(definition);
        // Indexing under the primary type is what makes BalanceService resolvable; the
        // KoinDefinition built next is not stored.
        scope.getModule().indexPrimaryType(factory);
        new org.koin.core.definition.KoinDefinition(scope.getModule(), factory);

        return Unit.INSTANCE;
    }

    /**
     * HttpClient is fetched under NetworkModule's default key, while Json is unqualified;
     * swapping the qualifiers would resolve a different or missing bean.
     */
    private static final BalanceService createDependencies(final org.koin.core.scope.Scope scoped, final org.koin.core.parameter.ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");

        // Both dependencies are looked up from the requesting scope, which falls back to its
        // linked scopes when they are not declared locally.
        return new BalanceService(
                (Json) scoped.get(Reflection.getOrCreateKotlinClass(Json.class), null, null),
                (HttpClient) scoped.get(Reflection.getOrCreateKotlinClass(HttpClient.class), NetworkModule.getDefaultKey(), null)
        );
    }

    public static Module getModule() {
        return module;
    }

    public static final Lazy<org.koin.core.scope.Scope> getLazyTransitOtherScope(final org.koin.core.component.KoinComponent component) {
        Intrinsics.checkNotNullParameter(component, "<this>");
        // The default lazy mode is synchronized, so concurrent first accesses resolve the scope
        // only once per Lazy.
        return LazyKt.lazy(() -> resolveTransitOtherScope(component));
    }

    private static final org.koin.core.scope.Scope resolveTransitOtherScope(org.koin.core.component.KoinComponent component) {
        // Returns the existing scope with id "transit_other" or creates one under componentKey.
        // Every caller sharing that id shares the same scope and its BalanceService.
        return component.getKoin().getOrCreateScope("transit_other", componentKey, null);
    }
}
