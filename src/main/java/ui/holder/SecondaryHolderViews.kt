/*
 * Builds the trip header: a vertical summary of three TextViews beside a close button that calls
 * component.close(). Each state the component emits during the host's lifecycle is cast to
 * WayDetails and rewrites all three texts.
 */
@file:JvmName("SecondaryHolderViews")

package ui.holder

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.host.HostViewContext
import app.host.HostViewContexts
import app.registry.FieldRegistry
import app.route2.Session
import com.arkivanov.decompose.value.subscribe
import com.fenlazo.R
import model.WayDetails

/**
 * A trip's header: its time in minutes, its fare with the city's currency, its rides one after
 * another, and a button that closes the details.
 */
fun create(host: HostViewContext, component: Session): View {
    val context = HostViewContexts.contextOf(host)
    val time = TextView(context)
    val price = TextView(context)
    val rides = TextView(context)
    val summary = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Width 0 with weight 1 gives the summary all the width the button leaves.
        layoutParams = LinearLayout.LayoutParams(0, -2, 1f)
        addView(time)
        addView(price)
        addView(rides)
    }
    val close = Button(context).apply {
        setText(R.string.planner_close)
        setOnClickListener { component.close() }
    }
    component.state.subscribe(host.lifecycle) { state ->
        val details = state as WayDetails
        // An empty header until the way is found among the planner's results.
        time.text = if (details.time.isEmpty()) "" else details.time + FieldRegistry.defaultField().getString(context)
        // Empty parts are dropped before joining: cost "12" with an empty currency gives "12", and
        // both empty give an empty text.
        price.text = listOf(details.cost, details.currency).filter { it.isNotEmpty() }.joinToString(" ")
        // Rides ["A", "B"] become "A → B"; no rides give an empty text.
        rides.text = details.transit.joinToString(" → ")
    }
    return LinearLayout(context).apply {
        addView(summary)
        addView(close)
    }
}
