/*
 * Builds the scoped StopScaleSettingRepository from PrefsReader and ScaleStopSettings; Koin calls
 * invoke, which casts its arguments and delegates to create.
 */
package app.di3;

import app.maps.StopScaleSettingRepository;
import app.mapsettings.ScaleStopSettings;
import app.prefs.PrefsReader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ResourceFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // ScaleStopSettings resolves from outside AppModuleKt's scope block; MapSettingsFactory
        // passes this cached repository to MapSettings as its fifth argument.
        return new StopScaleSettingRepository((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (ScaleStopSettings)$this$scoped.get(Reflection.getOrCreateKotlinClass(ScaleStopSettings.class), null, null));
    }
}
