/*
 * Builds a stop's panel as a full-size vertical column on the theme background. Its two child
 * views are added through addInflatedView, each getting its own child host context.
 */
@file:JvmName("PanelViews")

package app.ui.panel

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.host.HostViewContext
import app.host.HostViewContexts
import app.panel.PanelComponent
import app.registry.Labels
import app.route.ui.RouteViewsKt
import app.ui.error.createErrorView

/** A stop's panel: its header above the list of its routes' arrivals. */
fun createPanel(host: HostViewContext, component: PanelComponent): View {
    val layout = LinearLayout(HostViewContexts.contextOf(host))
    // -1 is MATCH_PARENT, so the panel fills its parent both ways.
    layout.layoutParams = ViewGroup.LayoutParams(-1, -1)
    layout.orientation = LinearLayout.VERTICAL
    layout.setBackgroundColor(Labels.backgroundColor().getColor(layout.context))
    // Added first, so the header sits above the route view built from component.content.
    HostViewContexts.addInflatedView(host, layout) { child: HostViewContext -> createErrorView(child, component.header) }
    HostViewContexts.addInflatedView(host, layout) { child: HostViewContext -> RouteViewsKt.createRouteView(child, component.content) }
    return layout
}
