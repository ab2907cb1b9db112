/*
 * Builds the map's side panel from two children, each in its own child context, and adapts the
 * banner's state and actions to the panel's generic content interface.
 */
package routeactionimpl

import app.childpanel.ChildContent
import app.childpanel.ChildPanelComponent
import app.map.control.MapControlComponentImpl
import app.map.control.MapStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import map.control.MapController
import route.api.RouteBannerComponent
import route.banner.BannerComponent
import routelist.RouteAlerts

/**
 * The panel at the side of the route's map: the map controls over [mapStore], and the banner with the
 * route's alert (route/banner/BannerComponent) as the panel's view reads it.
 */
class RouteActionComponent(
    context: ComponentContext,
    alerts: RouteAlerts,
    mapStore: MapStore,
) : ChildPanelComponent, ComponentContext by context {
    /**
     * The "row" and "banner" keys must stay distinct, since child contexts of one parent are
     * registered by key.
     */
    override val row: MapController = MapControlComponentImpl(childContext("row"), mapStore)

    override val content: ChildContent = Banner(BannerComponent(childContext("banner"), alerts.banner))

    private class Banner(private val banner: RouteBannerComponent) : ChildContent {
        // A null banner item becomes a State with null info, so no banner shows; otherwise the
        // header and url pass through, with a null middle field.
        override val state: Value<ChildContent.State> =
            banner.state.map { ChildContent.State(it.banner?.let { item -> ChildContent.Info(item.header, null, item.url) }) }

        // Close and tap both go straight to the banner component; this adapter keeps no state of
        // its own.
        override fun close() = banner.close()

        override fun performAction() = banner.open()
    }
}
