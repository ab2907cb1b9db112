package cardlist;

import Mh.Module;

import Ph.TypeQualifier;

import Th.ModuleDSLKt;
import Th.ScopeDSL;

import velvetec.BalanceService;

import dg.Lazy;
import dg.LazyKt;
import dg.Unit;

import eg.CollectionsKt;

import http.HttpClient;

import transit.insert.other.TransitModule;

import java.util.List;

import app.http.NetworkModule;

import transit.replenish.other.TransitModules;

import rg.Function2;

import service.ApiService;

import sg.Intrinsics;
import sg.Reflection;

/**
 * Registers a Koin module and a scope keyed by TransitOtherStore; componentKey is the scope
 * qualifier shared by the definition and the lookup below.
 */
public abstract class TransitOtherModule {
    private static final TypeQualifier componentKey = new TypeQualifier(Reflection.b(TransitOtherStore.class));
    private static final Module module = ModuleDSLKt.b(false, declaration -> defineModule((Module) declaration), 1, null);

    /**
     * Includes the two transit modules first, so their definitions resolve inside this one, then
     * declares the scope.
     */
    private static final Unit defineModule(final Module module) {
        Intrinsics.h(module, "$this$module");
        module.f(TransitModule.getModule(), TransitModules.getModule());
        module.k(componentKey, scope -> registerScopedFactory((ScopeDSL) scope));
        return Unit.a;
    }

    /**
     * Declares BalanceService as scoped: one instance per open transit_other scope, dropped when
     * that scope closes.
     */
    private static final Unit registerScopedFactory(final ScopeDSL scope) {
        Intrinsics.h(scope, "$this$scope");

        Function2 dependencies = (scoped, it) -> createDependencies((Rh.Scope) scoped, (Oh.ParametersHolder) it);

        Ph.Qualifier qualifier = scope.b();
        Hh.Kind kind = Hh.Kind.Scoped;
        List list = CollectionsKt.l();
        Hh.BeanDefinition definition = new Hh.BeanDefinition(qualifier, Reflection.b(BalanceService.class), null, dependencies, kind, list);
        // instance factory
        Kh.ScopedInstanceFactory factory = new Kh.ScopedInstanceFactory(definition);
        // The factory must be saved into the scope's module; without this the definition is built
        // but never resolvable.
        scope.a().g(factory);
        new Hh.KoinDefinition(scope.a(), factory);

        return Unit.a;
    }

    /**
     * HttpClient is fetched under NetworkModule's default key, while ApiService is unqualified;
     * swapping the qualifiers would resolve a different or missing bean.
     */
    private static final BalanceService createDependencies(final Rh.Scope scoped, final Oh.ParametersHolder it) {
        Intrinsics.h(scoped, "$this$scoped");
        Intrinsics.h(it, "it");

        return new BalanceService(
                (ApiService) scoped.g(Reflection.b(ApiService.class), null, null),
                (HttpClient) scoped.g(Reflection.b(HttpClient.class), NetworkModule.getDefaultKey(), null)
        );
    }

    public static Module getModule() {
        return module;
    }

    /**
     * The scope is created or fetched on first access only, with the fixed id "transit_other", so
     * every caller shares one scope instance.
     */
    public static final Lazy getLazyTransitOtherScope(final Fh.b_2 component) {
        Intrinsics.h(component, "<this>");
        return LazyKt.b(() -> resolveTransitOtherScope(component));
    }

    private static final Rh.Scope resolveTransitOtherScope(Fh.b_2 component) {
        return Eh.Koin.f(component.I(), "transit_other", componentKey, null, 4, null);
    }
}
