package app.settings

import app.menugrid.MenuGridComponent
import app.purchase.PurchaseComponent
import app.sliderpanel.SliderPanelComponent
import com.arkivanov.decompose.value.Value
import ui.settings.SettingsScreenPresenter

/**
 * The settings screen (CityConfig.Settings): general settings, map settings, vehicle settings, the
 * remove-ads panel and a slot of choice dialogs (ui/ids/ComponentViewsKt).
 */
interface SettingsComponent {
    val client: Value<*>
    val menuGridComponent: MenuGridComponent
    val sliderPanelComponent: SliderPanelComponent
    val checkListComponent: SettingsScreenPresenter
    val actionRowComponent: PurchaseComponent

    fun back()
}
