/*
 * Builds the scoped AppSettingsSaver, which gathers PrefsReader and nine saver and setup objects
 * that AppModuleKt also registers as scoped. Koin calls invoke, and create resolves each
 * dependency by type from the same scope; because of the scope's cache, the saver holds the very
 * instances other lookups in that scope receive.
 */
package app.di3;

import app.prefs.PrefsReader;
import app.settings.AppSettingsSaver;
import app.settings.GpsAnimationMarkerSetup;
import app.settings.GpsMarkerVisibleSetup;
import app.settings.InitialScreenSetup;
import app.settings.LanguageSaver;
import app.settings.NearbyLinesSaver;
import app.settings.ShowBoardNumbersSetup;
import app.settings.StopListSortOrderSetup;
import app.settings.ThemeSaver;
import app.settings.TimeFormatSetup;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ContextFactory implements Function2
{
    /**
     * The casts rely on Koin passing the scope first and the parameters second.
     */
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // The first lookup creates any of the nine not yet built in this scope, each through its
        // own factory, before this constructor runs. The argument order must match the
        // constructor, with PrefsReader first and ShowBoardNumbersSetup last.
        return new AppSettingsSaver((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (ThemeSaver)$this$scoped.get(Reflection.getOrCreateKotlinClass(ThemeSaver.class), null, null), (LanguageSaver)$this$scoped.get(Reflection.getOrCreateKotlinClass(LanguageSaver.class), null, null), (NearbyLinesSaver)$this$scoped.get(Reflection.getOrCreateKotlinClass(NearbyLinesSaver.class), null, null), (InitialScreenSetup)$this$scoped.get(Reflection.getOrCreateKotlinClass(InitialScreenSetup.class), null, null), (StopListSortOrderSetup)$this$scoped.get(Reflection.getOrCreateKotlinClass(StopListSortOrderSetup.class), null, null), (TimeFormatSetup)$this$scoped.get(Reflection.getOrCreateKotlinClass(TimeFormatSetup.class), null, null), (GpsAnimationMarkerSetup)$this$scoped.get(Reflection.getOrCreateKotlinClass(GpsAnimationMarkerSetup.class), null, null), (GpsMarkerVisibleSetup)$this$scoped.get(Reflection.getOrCreateKotlinClass(GpsMarkerVisibleSetup.class), null, null), (ShowBoardNumbersSetup)$this$scoped.get(Reflection.getOrCreateKotlinClass(ShowBoardNumbersSetup.class), null, null));
    }
}
