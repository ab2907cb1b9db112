@file:JvmName("PrimaryHolderViews")

package ui.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.host.HostViewContext
import app.host.HostViewContexts
import app.route2.RouteScreen
import app.route2.RouteScreen.RouteEvent
import com.arkivanov.decompose.value.subscribe

/** A trip's details: its points, walks, rides (a tap on a ride selects it) and stops, one row each. */
fun create(host: HostViewContext, component: RouteScreen): View {
    val context = HostViewContexts.contextOf(host)
    val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    component.state.subscribe(host.lifecycle) { state ->
        list.removeAllViews()
        for (event in (state as RouteScreen.State).items) {
            val row = TextView(context)
            row.text = when (event) {
                is RouteEvent.Point -> event.name
                is RouteEvent.Foot -> "${event.time} · ${event.distance}"
                is RouteEvent.Route -> listOfNotNull(event.transport, event.number?.toString(), event.time, event.lastStop).joinToString(" · ")
                is RouteEvent.RouteStart -> event.name
                is RouteEvent.RouteFinish -> event.name
                is RouteEvent.Stop -> event.name
                else -> ""
            }
            if (event is RouteEvent.Route) row.setOnClickListener { component.select(event.routeId) }
            list.addView(row)
        }
    }
    return ScrollView(context).apply { addView(list) }
}
