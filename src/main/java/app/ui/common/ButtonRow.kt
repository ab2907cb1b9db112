@file:JvmName("ButtonRowKt")

package app.ui.common

import android.view.View
import map.control.MapSettings

/** The "more" button's menu over the map: the same menu as the nearby map's settings button (controls/ButtonRow). */
fun bind(anchor: View, settings: MapSettings) = controls.share(anchor, settings)
