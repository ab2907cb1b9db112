/*
 * Defines the Koin module for the transit replenishment purchase feature and the scope that holds
 * its objects. The scope is keyed by a TypeQualifier on PurchaseFeature, which CardModules also
 * reads to add its payment service there. Within the scope a VelvetecGateway is built from the
 * Json instance, and transitReplenishOther gives callers a lazy accessor that opens or reuses that
 * scope.
 */
package transit.replenish.other;

import org.koin.core.instance.ScopedInstanceFactory;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;

import kotlinx.serialization.json.Json;

import app.velvetec.VelvetecGateway;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class TransitModules {
    /**
     * Shared by this module, CardModules and the scope lookup below; a different qualifier would
     * place definitions in a scope that createTransitReplenish never opens.
     */
    private static final org.koin.core.qualifier.TypeQualifier featureQualifier = new org.koin.core.qualifier.TypeQualifier(Reflection.getOrCreateKotlinClass(PurchaseFeature.class));

    private static final Module module = ModuleDSLKt.module(false, it -> configureModule((Module) it));

    private static final Unit configureModule(final Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        $this$module.scope(featureQualifier, it -> configureScope((ScopeDSL) it));
        // Pulls in CardModules' definitions, so loading this module alone registers both the
        // gateway and the payment service.
        $this$module.includes(CardModules.getModule());
        return Unit.INSTANCE;
    }

    private static final Unit configureScope(final ScopeDSL $this$scope) {
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        // Runs once per scope instance on the first request; Json must be resolvable from that
        // scope.
        Function2 instance = new Function2() {
            @Override
            public Object invoke(Object p0, Object p1) {
                final org.koin.core.scope.Scope it1 = (org.koin.core.scope.Scope) p0;
                final org.koin.core.parameter.ParametersHolder it2 = (org.koin.core.parameter.ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(it1, "$this$scoped");
                Intrinsics.checkNotNullParameter(it2, "it");
                Json service = (Json) it1.get(Reflection.getOrCreateKotlinClass(Json.class), null, null);
                return new VelvetecGateway(service);
            }
        };

        // Registers the gateway as a scoped definition of the feature scope.
        org.koin.core.qualifier.Qualifier scopeQualifier = $this$scope.getScopeQualifier();
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Scoped;
        org.koin.core.definition.BeanDefinition singleInstanceFactory = new org.koin.core.definition.BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(VelvetecGateway.class), null, instance, kind, CollectionsKt.emptyList());
        ScopedInstanceFactory factory = new ScopedInstanceFactory(singleInstanceFactory);
        $this$scope.getModule().indexPrimaryType(factory);
        org.koin.core.module.dsl.OptionDSLKt.onOptions(new org.koin.core.definition.KoinDefinition($this$scope.getModule(), factory), null);
        return Unit.INSTANCE;
    }

    /**
     * The scope is resolved on first access to the Lazy, not when this is called; Kotlin's default
     * lazy is synchronized, so concurrent first reads create it only once.
     */
    public static final Lazy transitReplenishOther(final org.koin.core.component.KoinScopeComponent $this$transitReplenishOther) {
        Intrinsics.checkNotNullParameter($this$transitReplenishOther, "<this>");
        return LazyKt.lazy(() -> createTransitReplenish($this$transitReplenishOther));
    }

    private static final org.koin.core.scope.Scope createTransitReplenish(final org.koin.core.component.KoinScopeComponent $this$createTransitReplenish) {
        // A fixed scope ID means every caller gets the same scope once it exists, and with it the
        // same scoped gateway and payment service, until that scope is closed.
        return $this$createTransitReplenish.getKoin().getOrCreateScope("transit_replenish_other", featureQualifier, null);
    }

    public static final org.koin.core.qualifier.TypeQualifier getQualifier() {
        return featureQualifier;
    }

    public static final Module getModule() {
        return module;
    }
}
