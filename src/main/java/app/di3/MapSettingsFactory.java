/*
 * Builds the scoped MapSettings from the six map-setting repositories that AppModuleKt also
 * registers as scoped; each repository is made by its own factory from PrefsReader and one
 * settings type. Koin calls invoke, which casts its arguments and delegates to create.
 */
package app.di3;

import app.maps.MapSettings;
import app.maps.MapTypeSettingRepository;
import app.maps.PoiSettingRepository;
import app.maps.StopScaleSettingRepository;
import app.maps.TrafficSettingRepository;
import app.maps.VehicleScaleSettingRepository;
import app.maps.ZoomButtonSettings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class MapSettingsFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // No PrefsReader is passed directly. The first MapSettings lookup in a scope builds any
        // repository not yet cached, and later lookups of those repositories return the objects
        // MapSettings holds. The order poi, map type, zoom, traffic, stop scale, vehicle scale
        // must match the constructor.
        return new MapSettings((PoiSettingRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(PoiSettingRepository.class), null, null), (MapTypeSettingRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(MapTypeSettingRepository.class), null, null), (ZoomButtonSettings)$this$scoped.get(Reflection.getOrCreateKotlinClass(ZoomButtonSettings.class), null, null), (TrafficSettingRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(TrafficSettingRepository.class), null, null), (StopScaleSettingRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(StopScaleSettingRepository.class), null, null), (VehicleScaleSettingRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(VehicleScaleSettingRepository.class), null, null));
    }
}
