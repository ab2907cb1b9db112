package transit.replenish.other;

import Kh.e_2;

import Mh.a_2;

import Th.b_2;
import Th.c_2;

import api.ApiService;

import app.gateway.ReplenishGateway;

import dg.Lazy;
import dg.LazyKt;
import dg.Unit;

import eg.r_2;

import rg.p_2;

import sg.Intrinsics;
import sg.O_2;

/**
 * Dependency module for this feature: defines a scope keyed by PurchaseFeature and includes the
 * card module.
 */
public abstract class TransitModules {
    private static final Ph.d_2 featureQualifier = new Ph.d_2(O_2.b(PurchaseFeature.class));

    private static final a_2 module = b_2.b(false, it -> configureModule((a_2) it), 1, null);

    private static final Unit configureModule(final a_2 $this$module) {
        Intrinsics.h($this$module, "$this$module");
        $this$module.k(featureQualifier, it -> configureScope((c_2) it));
        // The card module adds its definitions to the same feature scope.
        $this$module.f(CardModules.getModule());
        return Unit.a;
    }

    private static final Unit configureScope(final c_2 $this$scope) {
        Intrinsics.h($this$scope, "$this$scope");
        p_2 instance = new p_2() {
            @Override
            public Object s0(Object p0, Object p1) {
                final Rh.b_2 it1 = (Rh.b_2) p0;
                final Oh.a_2 it2 = (Oh.a_2) p1;
                Intrinsics.h(it1, "$this$scoped");
                Intrinsics.h(it2, "it");
                // The gateway takes the API service resolved from the scope.
                ApiService service = (ApiService) it1.g(O_2.b(ApiService.class), null, null);
                return new ReplenishGateway(service);
            }
        };

        // Registers the gateway as a scoped definition of the feature scope.
        Ph.a_2 scopeQualifier = $this$scope.b();
        Hh.d_2 kind = Hh.d_2.Scoped;
        Hh.b_2 singleInstanceFactory = new Hh.b_2(scopeQualifier, O_2.b(ReplenishGateway.class), null, instance, kind, r_2.l());
        e_2 factory = new e_2(singleInstanceFactory);
        $this$scope.a().g(factory);
        Nh.a_2.a(new Hh.e_2($this$scope.a(), factory), null);
        return Unit.a;
    }

    /**
     * The scope is created lazily on first use and then the same one is kept.
     */
    public static final Lazy transitReplenishOther(final Fh.b_2 $this$transitReplenishOther) {
        Intrinsics.h($this$transitReplenishOther, "<this>");
        return LazyKt.b(() -> createTransitReplenish($this$transitReplenishOther));
    }

    private static final Rh.b_2 createTransitReplenish(final Fh.b_2 $this$createTransitReplenish) {
        // Uses a fixed scope id, so every call refers to the same named scope.
        return Eh.a_2.f($this$createTransitReplenish.I(), "transit_replenish_other", featureQualifier, null, 4, null);
    }

    public static final Ph.d_2 getQualifier() {
        return featureQualifier;
    }

    public static final a_2 getModule() {
        return module;
    }
}
