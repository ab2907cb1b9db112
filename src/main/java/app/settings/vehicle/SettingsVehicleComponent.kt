/*
 * A plain contract: three switch callbacks and a state that holds each switch with its summary
 * text.
 */
package app.settings.vehicle

import com.arkivanov.decompose.value.Value

/** Vehicle settings: the vehicle animation, board numbers and GPS markers switches with their summaries. */
interface SettingsVehicleComponent {
    val state: Value<State>

    fun onEnableChange()
    fun onNumbersChange()
    fun onAnimationChange()

    /**
     * Every switch defaults to on, with an empty summary.
     */
    data class State(
        val animationEnabled: Boolean = true,
        val animationSummary: String = "",
        val numbersEnabled: Boolean = true,
        val numbersSummary: String = "",
        val enableEnabled: Boolean = true,
        val enableSummary: String = "",
    )
}
