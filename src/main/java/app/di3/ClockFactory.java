/*
 * Builds the scoped MapTypeSettingRepository from PrefsReader and MapTypeSettings; Koin calls
 * invoke, which casts its arguments to a scope and a parameters holder for create.
 */
package app.di3;

import app.maps.MapTypeSettingRepository;
import app.mapsettings.MapTypeSettings;
import app.prefs.PrefsReader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ClockFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // MapSettingsFactory receives this same per-scope instance as its second argument, so
        // MapSettings and any direct consumer hold one repository object.
        return new MapTypeSettingRepository((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (MapTypeSettings)$this$scoped.get(Reflection.getOrCreateKotlinClass(MapTypeSettings.class), null, null));
    }
}
