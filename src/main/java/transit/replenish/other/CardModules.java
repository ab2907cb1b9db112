/*
 * Defines a Koin module that adds, inside the scope keyed by TransitModules' qualifier, a scoped
 * ExternalPaymentService that is also resolvable as VelvetecProcessor. The module is built once
 * when the class initializes and is served by getModule; TransitModules includes it in its own
 * module. Each instance is created from the scope's ActivityHolder and LanguageSettings.
 */
package transit.replenish.other;

import org.koin.core.instance.ScopedInstanceFactory;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;

import activityholder.ActivityHolder;

import app.settings2.LanguageSettings;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import payment.external.ExternalPaymentService;
import payment.velvetec.VelvetecProcessor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class CardModules {
    private static final Module module = ModuleDSLKt.module(false, it -> configureModule((Module) it));

    private static final Unit configureModule(final Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        $this$module.scope(TransitModules.getQualifier(), it -> configureScope((ScopeDSL) it));
        return Unit.INSTANCE;
    }

    private static final Unit configureScope(final ScopeDSL $this$scope) {
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        // Factory run on the first request within a scope instance; both ActivityHolder and
        // LanguageSettings must be resolvable from that scope.
        Function2 instance = new Function2() {
            @Override
            public Object invoke(Object p0, Object p1) {
                final org.koin.core.scope.Scope it1 = (org.koin.core.scope.Scope) p0;
                final org.koin.core.parameter.ParametersHolder it2 = (org.koin.core.parameter.ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(it1, "$this$scoped");
                Intrinsics.checkNotNullParameter(it2, "it");
                Object activityHolder = it1.get(Reflection.getOrCreateKotlinClass(ActivityHolder.class), null, null);
                LanguageSettings languageSettings = (LanguageSettings) it1.get(Reflection.getOrCreateKotlinClass(LanguageSettings.class), null, null);
                return new ExternalPaymentService((ActivityHolder) activityHolder, languageSettings);
            }
        };

        // Registers the payment service as a scoped definition, also bound as its processor type.
        org.koin.core.qualifier.Qualifier scopeQualifier = $this$scope.getScopeQualifier();
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Scoped;
        // The Scoped kind means one instance per open scope, held by the ScopedInstanceFactory and
        // dropped when that scope closes; no qualifier and no secondary types are set at creation.
        org.koin.core.definition.BeanDefinition singleInstanceFactory = new org.koin.core.definition.BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(ExternalPaymentService.class), null, instance, kind, CollectionsKt.emptyList());
        ScopedInstanceFactory factory = new ScopedInstanceFactory(singleInstanceFactory);
        // Indexes the factory under ExternalPaymentService; the next line adds VelvetecProcessor
        // as a second key for the same factory, so both lookups share one instance per scope.
        $this$scope.getModule().indexPrimaryType(factory);
        org.koin.dsl.DefinitionBindingKt.bind(org.koin.core.module.dsl.OptionDSLKt.onOptions(new org.koin.core.definition.KoinDefinition($this$scope.getModule(), factory), null), Reflection.getOrCreateKotlinClass(VelvetecProcessor.class));
        return Unit.INSTANCE;
    }

    public static final Module getModule() {
        return module;
    }
}
