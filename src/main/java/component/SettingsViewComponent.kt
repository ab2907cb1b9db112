/*
 * Adapts the map settings component to SliderPanelComponent so that a generic slider panel can
 * drive it. Default methods route the panel's three actions to the colour, zoom-button and
 * nearby-lines handlers, and its two levels to the stop and vehicle scale handlers. State does the
 * reverse, presenting its fields under the panel's property names. Implementors write only the on*
 * handlers and the state value.
 */
package component

import app.sliderpanel.SliderPanelComponent
import com.arkivanov.decompose.value.Value

/**
 * Map settings: the colour scheme (opening its picker), the zoom buttons and nearby-lines switches
 * and the stop and vehicle icon scales; shown as a slider panel.
 */
interface SettingsViewComponent : SliderPanelComponent {
    override val state: Value<State>

    fun onZoomButtonsClick()
    fun onStopScaleChange(scale: Float)
    fun onVehicleScaleChange(scale: Float)
    fun onNearByLinesClick()
    fun onColorClick()

    /**
     * These bindings fix which panel control triggers which handler. Swapping two of them silently
     * swaps the controls' effects.
     */
    override fun firstAction() = onColorClick()
    override fun secondAction() = onZoomButtonsClick()
    override fun thirdAction() = onNearByLinesClick()
    override fun setFirstLevel(level: Float) = onStopScaleChange(level)
    override fun setSecondLevel(level: Float) = onVehicleScaleChange(level)

    /**
     * The defaults give empty labels, both switches on and both levels at 1.
     */
    data class State(
        val scheme: String = "",
        val zoomButtons: Boolean = true,
        val zoomButtonsMode: String = "",
        val nearByLines: Boolean = true,
        val nearByLinesMode: String = "",
        val minimumRailActivationZoom: Float = 1f,
        val minimumBusActivationZoom: Float = 1f,
    ) : SliderPanelComponent.SliderPanelState {
        // These are computed getters, so a copy() of State with changed fields is exactly what the
        // panel reads.
        override val title get() = scheme
        override val switchLabel get() = zoomButtonsMode
        override val isSwitchOn get() = zoomButtons
        override val optionLabel get() = nearByLinesMode
        override val isOptionOn get() = nearByLines
        override val firstLevel get() = minimumRailActivationZoom
        override val secondLevel get() = minimumBusActivationZoom
    }
}
