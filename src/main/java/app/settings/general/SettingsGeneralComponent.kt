/*
 * Maps the six grid slots by position to the six actions, and the state's texts to the grid's
 * values: the title is the city, the icon is the flag, and the second to fifth values are
 * language, screen, time format and stop order.
 */
package app.settings.general

import app.menugrid.MenuGridComponent
import com.arkivanov.decompose.value.Value
import dev.icerock.moko.resources.ImageResource

/**
 * General settings: the city (with its country's flag), the language, the first screen, the time
 * format and the stop order, each opening its picker, and the onboarding; shown as a menu grid.
 */
interface SettingsGeneralComponent : MenuGridComponent {
    override val state: Value<State>

    fun onChooseClicked()
    fun onLanguageClicked()
    fun onScreenClicked()
    fun onTimeFormatClicked()
    fun onStopOrderClicked()
    fun onBoardingClicked()

    override fun selectItemOne() = onChooseClicked()
    override fun selectItemTwo() = onLanguageClicked()
    override fun selectItemThree() = onScreenClicked()
    override fun selectItemFour() = onTimeFormatClicked()
    override fun selectItemFive() = onStopOrderClicked()
    override fun selectItemSix() = onBoardingClicked()

    /**
     * The onboarding slot has no value in the state; every text defaults to empty and the flag to
     * none.
     */
    data class State(
        val cityName: String = "",
        val countryFlag: ImageResource? = null,
        val languageTitle: String = "",
        val screenTitle: String = "",
        val timeFormatTitle: String = "",
        val stopOrderTitle: String = "",
    ) : MenuGridComponent.MenuGridState {
        override val title get() = cityName
        override val icon get() = countryFlag
        override val secondValue get() = languageTitle
        override val thirdValue get() = screenTitle
        override val fourthValue get() = timeFormatTitle
        override val fifthValue get() = stopOrderTitle
    }
}
