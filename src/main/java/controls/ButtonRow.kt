@file:JvmName("ButtonRowKt")

package controls

import android.view.View
import android.widget.PopupMenu
import com.fenlazo.R
import map.control.MapSettings

/** The map settings button's menu: my location and the zoom buttons, each switched on or off. */
fun share(anchor: View, settings: MapSettings) {
    val menu = PopupMenu(anchor.context, anchor)
    menu.menu.add(0, 1, 0, R.string.map_my_location).setCheckable(true).isChecked = settings.isMyLocationEnabled
    menu.menu.add(0, 2, 1, R.string.nearby_zoom_buttons).setCheckable(true).isChecked = settings.isZoomControlsVisible
    menu.setOnMenuItemClickListener { item ->
        when (item.itemId) {
            1 -> if (settings.isMyLocationEnabled) settings.disableMyLocation() else settings.enableMyLocation()
            else -> if (settings.isZoomControlsVisible) settings.hideZoomControls() else settings.showZoomControls()
        }
        true
    }
    menu.show()
}
