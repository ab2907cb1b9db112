package app.sliderpanel

import com.arkivanov.decompose.value.Value

/** A panel of three items (one with a value, two switches) and two scale levels (0.75..1.25). */
interface SliderPanelComponent {
    val state: Value<SliderPanelState>

    fun firstAction()
    fun secondAction()
    fun thirdAction()
    fun setFirstLevel(level: Float)
    fun setSecondLevel(level: Float)

    interface SliderPanelState {
        val title: String
        val switchLabel: String
        val isSwitchOn: Boolean
        val optionLabel: String
        val isOptionOn: Boolean
        val firstLevel: Float
        val secondLevel: Float
    }
}
