/*
 * Builds the scoped ZoomButtonSettings from PrefsReader and ZoomButtonsSettings, two distinct
 * types whose names differ by one letter; invoke casts Koin's arguments for create.
 */
package app.di3;

import app.maps.ZoomButtonSettings;
import app.mapsettings.ZoomButtonsSettings;
import app.prefs.PrefsReader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ProfileFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // The cached instance is the third argument MapSettingsFactory passes to MapSettings.
        return new ZoomButtonSettings((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (ZoomButtonsSettings)$this$scoped.get(Reflection.getOrCreateKotlinClass(ZoomButtonsSettings.class), null, null));
    }
}
