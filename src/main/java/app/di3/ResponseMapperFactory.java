/*
 * Builds the scoped InitialScreenSetup from PrefsReader and ScreenSettingsStore; invoke narrows
 * Koin's two untyped arguments and delegates to create.
 */
package app.di3;

import app.prefs.PrefsReader;
import app.settings.InitialScreenSetup;
import app.settings2.ScreenSettingsStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ResponseMapperFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // AppRootFactory also requests ScreenSettingsStore for FavoritesLoader; the cached setup
        // is the fifth argument ContextFactory passes to AppSettingsSaver.
        return new InitialScreenSetup((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (ScreenSettingsStore)$this$scoped.get(Reflection.getOrCreateKotlinClass(ScreenSettingsStore.class), null, null));
    }
}
