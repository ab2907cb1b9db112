/*
 * Koin factory for the SettingsSync singleton. On the first request it resolves nine
 * settings-related dependencies from the scope: time format, screen, vehicle enable and animation,
 * app config, stop order, nearby lines, colors and theme. Each is looked up by class with no
 * qualifier and passed positionally to SettingsSync. Every later request returns that first
 * instance from Koin's singleton factory.
 */
package app.di;

import app.settings2.AppConfig;
import app.settings2.ColorSettingsStore;
import app.settings2.NearbyLinesSettings;
import app.settings2.ScreenSettingsStore;
import app.settings2.StopOrderSettings;
import app.settings2.TimeFormatRepository;
import app.settings2.VehicleAnimationRepository;
import app.settings2.VehicleEnableRepository;
import app.sync.SettingsSync;
import app.theme.ThemeRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class SyncDefinition implements Function2<Scope, ParametersHolder, SettingsSync> {
    @Override
    public SettingsSync invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get runs in turn; if any of the nine classes has no definition, Koin throws at that
        // lookup and no SettingsSync is created.
        TimeFormatRepository timeFormat = (TimeFormatRepository) $this$single.get(Reflection.getOrCreateKotlinClass(TimeFormatRepository.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        ScreenSettingsStore screenSettings = (ScreenSettingsStore) $this$single.get(Reflection.getOrCreateKotlinClass(ScreenSettingsStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        VehicleEnableRepository vehicleEnable = (VehicleEnableRepository) $this$single.get(Reflection.getOrCreateKotlinClass(VehicleEnableRepository.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        VehicleAnimationRepository vehicleAnimation = (VehicleAnimationRepository) $this$single.get(Reflection.getOrCreateKotlinClass(VehicleAnimationRepository.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        AppConfig appConfig = (AppConfig) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfig.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        StopOrderSettings stopOrder = (StopOrderSettings) $this$single.get(Reflection.getOrCreateKotlinClass(StopOrderSettings.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        NearbyLinesSettings nearbyLines = (NearbyLinesSettings) $this$single.get(Reflection.getOrCreateKotlinClass(NearbyLinesSettings.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        ColorSettingsStore colorSettings = (ColorSettingsStore) $this$single.get(Reflection.getOrCreateKotlinClass(ColorSettingsStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        // ThemeRepository lives in app.theme while the other eight come from app.settings2, but
        // all are resolved the same way.
        ThemeRepository theme = (ThemeRepository) $this$single.get(Reflection.getOrCreateKotlinClass(ThemeRepository.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        return new SettingsSync(timeFormat, screenSettings, vehicleEnable, vehicleAnimation, appConfig, stopOrder, nearbyLines, colorSettings, theme);
    }
}
