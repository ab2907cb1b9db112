package app.di3;

import Oh.a_2;

import Rh.b_2;

import app.core.function.SettingsRepository;

import app.startup.PreferenceStore;

import app.staticmap.StaticMap;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import sg.O_2;

/**
 * Factory for the scoped SettingsRepository; the scope argument supplies dependencies and the
 * parameter holder is unused.
 */
public final class CityComponentFactory implements Function2 {
    public CityComponentFactory() {
    }

    public final Object create(b_2 $this$scoped, a_2 it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // PreferenceStore resolves to the StartupInitializer bound in the same scope, so both must
        // stay registered there.
        return new SettingsRepository((StaticMap) $this$scoped.g(O_2.b(StaticMap.class), null, null), (PreferenceStore) $this$scoped.g(O_2.b(PreferenceStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((b_2) scope, (a_2) parameters);
    }
}
