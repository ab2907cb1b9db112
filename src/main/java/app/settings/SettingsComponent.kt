/*
 * Adapts the settings screen to generic widgets. The property getters hand the named parts to the
 * views as menu grid, slider panel, action row and child slot, and checkListComponent wraps the
 * vehicle settings as a SettingsScreenPresenter. back simply disposes.
 */
package app.settings

import app.menugrid.MenuGridComponent
import app.purchase.PurchaseComponent
import app.settings.general.SettingsGeneralComponent
import app.settings.vehicle.SettingsVehicleComponent
import app.sliderpanel.SliderPanelComponent
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import component.SettingsViewComponent
import ui.settings.SettingsScreenPresenter

/**
 * The settings screen (CityConfig.Settings, app/settings3/SettingsComponentImpl): general settings,
 * map settings, vehicle settings, the remove-ads panel and a slot of choice dialogs; the view
 * (ui/ids/ComponentViewsKt) shows them as its sections.
 */
interface SettingsComponent {
    fun getSettings(): SettingsGeneralComponent
    fun getRoutes(): SettingsViewComponent
    fun getCache(): SettingsVehicleComponent
    fun getBanners(): PurchaseComponent
    fun getChildSlot(): Value<*>
    fun getKey(): String
    fun dispose()

    val client: Value<*> get() = getChildSlot()
    val menuGridComponent: MenuGridComponent get() = getSettings()
    val sliderPanelComponent: SliderPanelComponent get() = getRoutes()
    val actionRowComponent: PurchaseComponent get() = getBanners()

    /** The vehicle settings as the check list shows them: animation, board numbers, GPS markers. */
    val checkListComponent: SettingsScreenPresenter
        get() = object : SettingsScreenPresenter {
            // Each read of checkListComponent builds a new presenter, which calls getCache once
            // when it is created.
            private val vehicle = getCache()
            // The presenter's state is mapped field by field from the vehicle state and follows it
            // as it changes.
            override fun getState(): Value<SettingsScreenPresenter.State> = vehicle.state.map {
                SettingsScreenPresenter.State(
                    it.animationEnabled, it.animationSummary, it.numbersEnabled,
                    it.numbersSummary, it.enableEnabled, it.enableSummary,
                )
            }
            // The presenter's three calls map by slot to the three switches: refresh toggles
            // animation, start toggles board numbers, and stop toggles the enable switch.
            override fun refresh() = vehicle.onAnimationChange()
            override fun start() = vehicle.onNumbersChange()
            override fun stop() = vehicle.onEnableChange()
        }

    fun back() = dispose()
}
