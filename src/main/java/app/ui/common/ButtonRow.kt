@file:JvmName("ButtonRowKt")

package app.ui.common

import android.view.View
import android.widget.PopupMenu
import com.fenlazo.R
import map.control.MapSettings

/** The "more" button's menu over the map: my location and the zoom buttons, each switched on or off. */
fun bind(anchor: View, settings: MapSettings) {
    val menu = PopupMenu(anchor.context, anchor)
    menu.menu.add(0, 1, 0, R.string.map_my_location).setCheckable(true).setChecked(settings.isMyLocationEnabled)
    menu.menu.add(0, 2, 1, R.string.stops_zoom_buttons).setCheckable(true).setChecked(settings.isZoomControlsVisible)
    menu.setOnMenuItemClickListener { item ->
        when {
            item.itemId == 1 && settings.isMyLocationEnabled -> settings.disableMyLocation()
            item.itemId == 1 -> settings.enableMyLocation()
            settings.isZoomControlsVisible -> settings.hideZoomControls()
            else -> settings.showZoomControls()
        }
        true
    }
    menu.show()
}
