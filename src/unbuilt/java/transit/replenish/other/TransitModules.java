package transit.replenish.other;

import Kh.e_2;

import org.koin.core.module.Module;

import Th.b_2;
import Th.c_2;

import api.ApiService;

import app.gateway.ReplenishGateway;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Dependency module for this feature: defines a scope keyed by PurchaseFeature and includes the
 * card module.
 */
public abstract class TransitModules {
    private static final Ph.d_2 featureQualifier = new Ph.d_2(Reflection.getOrCreateKotlinClass(PurchaseFeature.class));

    private static final Module module = b_2.b(false, it -> configureModule((Module) it), 1, null);

    private static final Unit configureModule(final Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        $this$module.k(featureQualifier, it -> configureScope((c_2) it));
        // The card module adds its definitions to the same feature scope.
        $this$module.f(CardModules.getModule());
        return Unit.INSTANCE;
    }

    private static final Unit configureScope(final c_2 $this$scope) {
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        Function2 instance = new Function2() {
            @Override
            public Object s0(Object p0, Object p1) {
                final Rh.b_2 it1 = (Rh.b_2) p0;
                final Oh.a_2 it2 = (Oh.a_2) p1;
                Intrinsics.checkNotNullParameter(it1, "$this$scoped");
                Intrinsics.checkNotNullParameter(it2, "it");
                // The gateway takes the API service resolved from the scope.
                ApiService service = (ApiService) it1.g(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                return new ReplenishGateway(service);
            }
        };

        // Registers the gateway as a scoped definition of the feature scope.
        Ph.a_2 scopeQualifier = $this$scope.b();
        Hh.d_2 kind = Hh.d_2.Scoped;
        Hh.b_2 singleInstanceFactory = new Hh.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(ReplenishGateway.class), null, instance, kind, CollectionsKt.emptyList());
        e_2 factory = new e_2(singleInstanceFactory);
        $this$scope.a().g(factory);
        Nh.a_2.a(new Hh.e_2($this$scope.a(), factory), null);
        return Unit.INSTANCE;
    }

    /**
     * The scope is created lazily on first use and then the same one is kept.
     */
    public static final Lazy transitReplenishOther(final Fh.b_2 $this$transitReplenishOther) {
        Intrinsics.checkNotNullParameter($this$transitReplenishOther, "<this>");
        return LazyKt.lazy(() -> createTransitReplenish($this$transitReplenishOther));
    }

    private static final Rh.b_2 createTransitReplenish(final Fh.b_2 $this$createTransitReplenish) {
        // Uses a fixed scope id, so every call refers to the same named scope.
        return Eh.a_2.f($this$createTransitReplenish.I(), "transit_replenish_other", featureQualifier, null, 4, null);
    }

    public static final Ph.d_2 getQualifier() {
        return featureQualifier;
    }

    public static final Module getModule() {
        return module;
    }
}
