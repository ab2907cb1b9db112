/*
 * Builds and shows a popup menu anchored to a view. Its four checkable items take their checked
 * state from MapSettings flags. Choosing an item calls one MapSettings method selected by item id:
 * ids 1 to 3 each have a branch, and any other id takes the else branch.
 */
@file:JvmName("ButtonRowKt")

package controls

import android.view.View
import android.widget.PopupMenu
import com.fenlazo.R
import map.control.MapSettings

/**
 * The map settings button's menu: the map's type (map, satellite, hybrid) and its points of interest, as the
 * component's [MapSettings] (app.map.control.MapControls) switches them.
 */
fun share(anchor: View, settings: MapSettings) {
    val menu = PopupMenu(anchor.context, anchor)
    // Items use group 0, ids 1 to 4 and orders 0 to 3. The click listener switches on these ids,
    // so the two must stay in step.
    menu.menu.add(0, 1, 0, R.string.nearby_map_normal).setCheckable(true).isChecked = settings.isScaleVisible
    menu.menu.add(0, 2, 1, R.string.nearby_map_satellite).setCheckable(true).isChecked = settings.isZoomControlsVisible
    menu.menu.add(0, 3, 2, R.string.nearby_map_hybrid).setCheckable(true).isChecked = settings.isCompassEnabled
    menu.menu.add(0, 4, 3, R.string.nearby_map_poi).setCheckable(true).isChecked = settings.isMyLocationEnabled
    menu.setOnMenuItemClickListener { item ->
        when (item.itemId) {
            1 -> settings.showZoomControls()
            2 -> settings.hideZoomControls()
            3 -> settings.disableMyLocation()
            else -> settings.enableMyLocation()
        }
        // Returning true marks the click as handled.
        true
    }
    // The checked states are a snapshot taken when the menu was built; an open menu does not
    // follow later setting changes.
    menu.show()
}
