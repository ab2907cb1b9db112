package routestopimpl

import app.stop.StopComponent
import com.arkivanov.decompose.ComponentContext
import routestop.RouteStopComponent

/** The stop panel (app.stop.StopComponent) of a stop opened from the route's sheet. */
fun RouteStopComponentImpl(
    context: ComponentContext,
    cityId: Int,
    stopId: Int,
    onBack: () -> Unit,
    openMenu: () -> Unit,
    openCompile: () -> Unit,
    openRoute: (Int) -> Unit,
    openCalendar: (Int, Int, Int) -> Unit,
): RouteStopComponent = StopComponent(
    context, cityId, stopId, onBack, openMenu, openCompile,
    { routeId: Any? -> openRoute(routeId as Int) },
    { routeId: Any?, direction: Any?, stopId: Any? -> openCalendar(routeId as Int, direction as Int, stopId as Int) },
    null,
)
