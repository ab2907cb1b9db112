package app.sliderpanel

import com.arkivanov.decompose.value.Value

/** Map settings: three items (one with a value, two switches) and two scale levels (0.75..1.25). */
interface SliderPanelComponent {
    val state: Value<SliderPanelState>

    fun firstAction()
    fun secondAction()
    fun thirdAction()
    fun setFirstLevel(level: Float)
    fun setSecondLevel(level: Float)

    data class SliderPanelState(
        val title: String = "",
        val switchLabel: String = "",
        val isSwitchOn: Boolean = false,
        val optionLabel: String = "",
        val isOptionOn: Boolean = false,
        val firstLevel: Float = 1f,
        val secondLevel: Float = 1f,
    )
}
