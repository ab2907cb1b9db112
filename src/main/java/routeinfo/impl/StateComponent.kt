/*
 * Wraps a RouteComponent built on the given context and store and maps its state to the summary
 * holder's state, turning blank or non-positive values into null.
 */
package routeinfo.impl

import app.convert.CityInfo
import app.route4.RouteComponent
import app.schedule.StateHolder
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import route.RouteStore

/**
 * The route's summary page (app/route4/RouteComponent) as the summary's view reads it: an interval
 * only when given, a length only when known.
 */
class StateComponent(context: ComponentContext, store: RouteStore) : StateHolder {
    /**
     * For example, an interval of " " and a distance of 0 both become null, while a distance of 12
     * becomes "12"; hours that are null or blank become null; without details the whole info is
     * null.
     */
    private val state: Value<StateHolder.State> = RouteComponent(context, store).state.map { state ->
        StateHolder.State(
            state.details?.let { CityInfo(it.price, null, it.interval.takeIf { interval -> interval.isNotBlank() }, it.distance.takeIf { distance -> distance > 0 }?.toString()) },
            state.start,
            state.end,
            state.days.map { StateHolder.WorkDay(it.text, it.isWork, it.isWeekend) },
            state.hours?.takeIf { it.isNotBlank() },
            state.company,
            state.phone,
        )
    }

    override fun getState(): Value<StateHolder.State> = state
}
