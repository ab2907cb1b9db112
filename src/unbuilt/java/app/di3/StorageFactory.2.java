package app.di3;

import Oh.a_2;

import Rh.b_2;

import android.content.Context;

import app.settings.AppSettingsSaver;

import app.coroutine.UserDataResetter;

import app.country.CountrySync;

import app.maps.MapSettings;

import app.prefs.PrefsReader;

import app.startup.StartupInitializer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import sg.O_2;

/**
 * Factory for the scoped StartupInitializer, pulling six dependencies from the scope.
 */
public final class StorageFactory implements Function2 {
    public StorageFactory() {
    }

    public final Object create(b_2 $this$scoped, a_2 it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is not defined in this module, so it has to come from a parent scope or module;
        // a missing definition fails when this scope first creates the instance.
        return new StartupInitializer((Context) $this$scoped.g(O_2.b(Context.class), null, null), (PrefsReader) $this$scoped.g(O_2.b(PrefsReader.class), null, null), (MapSettings) $this$scoped.g(O_2.b(MapSettings.class), null, null), (CountrySync) $this$scoped.g(O_2.b(CountrySync.class), null, null), (AppSettingsSaver) $this$scoped.g(O_2.b(AppSettingsSaver.class), null, null), (UserDataResetter) $this$scoped.g(O_2.b(UserDataResetter.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((b_2) scope, (a_2) parameters);
    }
}
