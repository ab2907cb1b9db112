/*
 * Builds the planner bar in code, with no layout file: a row of four buttons above two text lines
 * for the trip's ends. Every tap is forwarded to the NavigationController, and the two texts are
 * rewritten from its state for as long as the host's lifecycle lasts.
 */
package item

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.host.HostViewContext
import app.host.HostViewContexts
import app.navigation.NavigationController
import com.arkivanov.decompose.value.subscribe
import com.fenlazo.R

/**
 * The route planner's bar over the map: back, menu and settings, the trip's start and finish (a tap
 * opens the search for that end) and a button that finds the ways between them, keeping the trip
 * among the recent ones.
 */
fun createItemView(host: HostViewContext, component: NavigationController): View {
    // All the views use the host's context, so their strings resolve in its resources.
    val context = HostViewContexts.contextOf(host)
    // Makes a button that shows a string resource and calls onClick on each tap.
    fun button(text: Int, onClick: () -> Unit) = Button(context).apply {
        setText(text)
        setOnClickListener { onClick() }
    }
    // Taps on the two lines call start and refresh. Their texts are set only by the subscription
    // below, so the lines are empty until it first runs.
    val from = TextView(context).apply { setOnClickListener { component.start() } }
    val to = TextView(context).apply { setOnClickListener { component.refresh() } }
    // LinearLayout's default orientation is horizontal, so the four buttons sit in one row in the
    // order they are added.
    val bar = LinearLayout(context).apply {
        addView(button(R.string.planner_back, component::goForward))
        addView(button(R.string.menu_title, component::cancel))
        addView(button(R.string.planner_settings, component::goBack))
        addView(button(R.string.planner_find, component::reset))
    }
    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Opaque white. toInt is needed because the literal is a Long outside Int range.
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(bar)
        addView(from)
        addView(to)
    }
    // The observer follows host.lifecycle. Each state sets each line to its label text, ": " and
    // the end's name, such as the planner_from text followed by ": " and state.start.
    component.state.subscribe(host.lifecycle) { state ->
        from.text = context.getString(R.string.planner_from) + ": " + state.start
        to.text = context.getString(R.string.planner_to) + ": " + state.finish
    }
    return root
}
