/*
 * Creates the SettingsRepository that DiModulesKt registers as a scoped definition, pulling its
 * StaticMap and PreferenceStore from the same Koin scope. Koin calls the untyped invoke, which
 * casts its two arguments and delegates to create.
 */
package app.di3;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.core.function.SettingsRepository;

import app.startup.PreferenceStore;

import app.staticmap.StaticMap;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

public final class CityComponentFactory implements Function2 {
    public CityComponentFactory() {
    }

    public final Object create(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both dependencies resolve without qualifier or parameters. PreferenceStore is found
        // through the secondary binding that DiModulesKt puts on the scoped StartupInitializer.
        return new SettingsRepository((StaticMap) $this$scoped.get(Reflection.getOrCreateKotlinClass(StaticMap.class), null, null), (PreferenceStore) $this$scoped.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
