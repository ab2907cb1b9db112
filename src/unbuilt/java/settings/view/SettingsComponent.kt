package settings.view

import A2.c_2
import Eg.e0_2
import H2.b
import Hg.E
import Hg.G
import component.SettingsViewComponent
import mappers.forAltFlag
import mappers.forThemeMode
import resources.ResourceProvider
import store.SettingsStore

/**
 * Exposes settings for the view: reads the store into a view state and turns user actions into
 * store dispatches.
 */
internal class SettingsComponent(
    private val context: i2.c_2,
    private val store: SettingsStore,
    private val resources: ResourceProvider,
    private val openColor: () -> Unit
) : SettingsViewComponent, i2.c_2 by context {

    /**
     * Starts from a default State, so the view has a value before the store emits.
     */
    private val _state: v2.a_2 = v2.a(SettingsViewComponent.State())

    override val state: v2.g_2 = _state

    init {
        // The subscription is bound to the lifecycle with RESUME_PAUSE, so store updates reach the
        // view only between resume and pause.
        H2.c(lifecycle, c_2.RESUME_PAUSE) {
            a(
                store
                    .b()
                    .G(::toState)
                    .E(e0_2.a())
            ) { state ->
                _state.d(state)
            }
        }
    }

    override fun onZoomButtonsClick() {
        store.dispatch(SettingsStore.Setting.ZoomButtonsSetting)
    }

    override fun onStopScaleChange(scale: Float) {
        store.dispatch(SettingsStore.Setting.StopScaleSetting(scale))
    }

    override fun onVehicleScaleChange(scale: Float) {
        store.dispatch(SettingsStore.Setting.VehicleScaleSetting(scale))
    }

    override fun onNearByLinesClick() {
        store.dispatch(SettingsStore.Setting.NearByLinesSetting)
    }

    override fun onColorClick() {
        openColor()
    }

    private fun toState(settingsState: SettingsStore.State): SettingsViewComponent.State {

        // Both the "near by lines" flag and its label come from settingsState.unsubscribe, so they
        // always agree.
        return SettingsViewComponent.State(
            scheme = resources.getString(forThemeMode(settingsState.color)),
            zoomButtons = settingsState.zoomButtons,
            zoomButtonsMode = resources.getString(forAltFlag(settingsState.zoomButtons)),
            nearByLines = settingsState.unsubscribe,
            nearByLinesMode = resources.getString(forAltFlag(settingsState.unsubscribe)),
            minimumRailActivationZoom = settingsState.stopScale,
            minimumBusActivationZoom = settingsState.vehicleScale,
        )
    }
}
