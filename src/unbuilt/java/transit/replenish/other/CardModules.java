package transit.replenish.other;

import Kh.e_2;

import org.koin.core.module.Module;

import Th.b_2;
import Th.c_2;

import activityholder.ActivityHolder;

import app.settings2.LanguageSettings;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import payment.external.ExternalPaymentService;
import payment.external.PaymentProcessor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Adds the external payment service to the scope defined by TransitModules.
 */
public abstract class CardModules {
    private static final Module module = b_2.b(false, it -> configureModule((Module) it), 1, null);

    private static final Unit configureModule(final Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        $this$module.k(TransitModules.getQualifier(), it -> configureScope((c_2) it));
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
                // Activity holder and language settings must be resolvable from the scope.
                Object activityHolder = it1.g(Reflection.getOrCreateKotlinClass(ActivityHolder.class), null, null);
                LanguageSettings languageSettings = (LanguageSettings) it1.g(Reflection.getOrCreateKotlinClass(LanguageSettings.class), null, null);
                return new ExternalPaymentService((ActivityHolder) activityHolder, languageSettings);
            }
        };

        // Registers the payment service as a scoped definition, also bound as its processor type.
        Ph.a_2 scopeQualifier = $this$scope.b();
        Hh.d_2 kind = Hh.d_2.Scoped;
        Hh.b_2 singleInstanceFactory = new Hh.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(ExternalPaymentService.class), null, instance, kind, CollectionsKt.emptyList());
        e_2 factory = new e_2(singleInstanceFactory);
        $this$scope.a().g(factory);
        // The extra binding lets users ask for PaymentProcessor and get the same scoped instance.
        Th.a_2.a(Nh.a_2.a(new Hh.e_2($this$scope.a(), factory), null), Reflection.getOrCreateKotlinClass(PaymentProcessor.class));
        return Unit.INSTANCE;
    }

    public static final Module getModule() {
        return module;
    }
}
