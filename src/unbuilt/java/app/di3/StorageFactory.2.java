package app.di3;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import android.content.Context;

import app.settings.AppSettingsSaver;

import app.coroutine.UserDataResetter;

import app.country.CountrySync;

import app.maps.MapSettings;

import app.prefs.PrefsReader;

import app.startup.StartupInitializer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

/**
 * Factory for the scoped StartupInitializer, pulling six dependencies from the scope.
 */
public final class StorageFactory implements Function2 {
    public StorageFactory() {
    }

    public final Object create(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is not defined in this module, so it has to come from a parent scope or module;
        // a missing definition fails when this scope first creates the instance.
        return new StartupInitializer((Context) $this$scoped.g(Reflection.getOrCreateKotlinClass(Context.class), null, null), (PrefsReader) $this$scoped.g(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (MapSettings) $this$scoped.g(Reflection.getOrCreateKotlinClass(MapSettings.class), null, null), (CountrySync) $this$scoped.g(Reflection.getOrCreateKotlinClass(CountrySync.class), null, null), (AppSettingsSaver) $this$scoped.g(Reflection.getOrCreateKotlinClass(AppSettingsSaver.class), null, null), (UserDataResetter) $this$scoped.g(Reflection.getOrCreateKotlinClass(UserDataResetter.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
