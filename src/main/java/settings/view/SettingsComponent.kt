/*
 * Adapts a settings store to a view component. Store states are mapped on a background dispatcher
 * into display state with resolved label strings and published through a read-only Value. User
 * actions go to the store as Setting intents, or to an injected callback for the colour screen,
 * and the view only sees their effect when the next mapped state arrives.
 */
package settings.view

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import kotlinx.coroutines.Dispatchers
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import component.SettingsViewComponent
import mappers.forAltFlag
import mappers.forThemeMode
import resources.ResourceProvider
import app.settings3.Settings as SettingsStore

internal class SettingsComponent(
    private val context: ComponentContext,
    private val store: SettingsStore,
    private val resources: ResourceProvider,
    private val openColor: () -> Unit
) : SettingsViewComponent, ComponentContext by context {

    /**
     * Holds the default State until the first store state has been mapped, which happens once the
     * lifecycle has first resumed.
     */
    private val _state = MutableValue(SettingsViewComponent.State())

    override val state: Value<SettingsViewComponent.State> = _state

    init {
        // Collection runs only between resume and pause, so no state updates arrive while paused,
        // and collection starts again on each resume.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            (
                store
                    .states
                    .map(::toState)
                    .flowOn(Dispatchers.Default)
            ) bindTo { state ->
                _state.value = state
            }
        }
    }

    override fun onZoomButtonsClick() {
        // The intent carries no value, so the new flag is decided by the store and appears in a
        // later mapped state.
        store.accept(SettingsStore.Setting.ZoomButtons.INSTANCE)
    }

    override fun onStopScaleChange(scale: Float) {
        // The scale is forwarded unchanged; no range check happens here.
        store.accept(SettingsStore.Setting.StopScale(scale))
    }

    override fun onVehicleScaleChange(scale: Float) {
        store.accept(SettingsStore.Setting.VehicleScale(scale))
    }

    override fun onNearByLinesClick() {
        store.accept(SettingsStore.Setting.NearByLines.INSTANCE)
    }

    override fun onColorClick() {
        // Colour changes bypass the store and go through the callback given at construction.
        openColor()
    }

    /**
     * Runs on Dispatchers.Default because of flowOn, and resolves label strings again on every
     * emission; stopScale feeds minimumRailActivationZoom and vehicleScale feeds
     * minimumBusActivationZoom.
     */
    private fun toState(settingsState: SettingsStore.State): SettingsViewComponent.State {

        // Both the "near by lines" flag and its label come from settingsState.nearByLines, so they
        // always agree.
        return SettingsViewComponent.State(
            scheme = resources.getString(forThemeMode(settingsState.color)),
            zoomButtons = settingsState.zoomButtons,
            zoomButtonsMode = resources.getString(forAltFlag(settingsState.zoomButtons)),
            nearByLines = settingsState.nearByLines,
            nearByLinesMode = resources.getString(forAltFlag(settingsState.nearByLines)),
            minimumRailActivationZoom = settingsState.stopScale,
            minimumBusActivationZoom = settingsState.vehicleScale,
        )
    }
}
