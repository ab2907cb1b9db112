package transit.replenish.other;

import Kh.e_2;

import Mh.a_2;

import Th.b_2;
import Th.c_2;

import activityholder.ActivityHolder;

import app.settings2.LanguageSettings;

import dg.Unit;

import eg.r_2;

import payment.external.ExternalPaymentService;
import payment.external.PaymentProcessor;

import rg.p_2;

import sg.Intrinsics;
import sg.O_2;

/**
 * Adds the external payment service to the scope defined by TransitModules.
 */
public abstract class CardModules {
    private static final a_2 module = b_2.b(false, it -> configureModule((a_2) it), 1, null);

    private static final Unit configureModule(final a_2 $this$module) {
        Intrinsics.h($this$module, "$this$module");
        $this$module.k(TransitModules.getQualifier(), it -> configureScope((c_2) it));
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
                // Activity holder and language settings must be resolvable from the scope.
                Object activityHolder = it1.g(O_2.b(ActivityHolder.class), null, null);
                LanguageSettings languageSettings = (LanguageSettings) it1.g(O_2.b(LanguageSettings.class), null, null);
                return new ExternalPaymentService((ActivityHolder) activityHolder, languageSettings);
            }
        };

        // Registers the payment service as a scoped definition, also bound as its processor type.
        Ph.a_2 scopeQualifier = $this$scope.b();
        Hh.d_2 kind = Hh.d_2.Scoped;
        Hh.b_2 singleInstanceFactory = new Hh.b_2(scopeQualifier, O_2.b(ExternalPaymentService.class), null, instance, kind, r_2.l());
        e_2 factory = new e_2(singleInstanceFactory);
        $this$scope.a().g(factory);
        // The extra binding lets users ask for PaymentProcessor and get the same scoped instance.
        Th.a_2.a(Nh.a_2.a(new Hh.e_2($this$scope.a(), factory), null), O_2.b(PaymentProcessor.class));
        return Unit.a;
    }

    public static final a_2 getModule() {
        return module;
    }
}
