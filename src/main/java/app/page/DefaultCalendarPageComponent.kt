/*
 * Shows one calendar's timetable as rows of hours. While the page is resumed, the component
 * collects the transit screen store and maps each state to a Timetable.State off the main thread.
 * It publishes the result through a MutableValue that the view observes. buildState does the
 * grouping, marks the next, upcoming and depot minutes, and picks the row to scroll to.
 */
package app.page

import app.model.TransitScreenModel
import app.timetable.Timetable
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * One page of a timetable: the departures of the calendar [calendarId] as rows of hours with their
 * minutes, the next departure marked and the list scrolled to its hour.
 */
class DefaultCalendarPageComponent(
    context: ComponentContext,
    private val calendarId: Int,
    private val store: TransitScreenModel,
) : Timetable, ComponentContext by context {

    /**
     * Starts empty with no scroll target, the same state toState returns until the calendar's
     * content is there.
     */
    private val stateValue = MutableValue(Timetable.State(emptyList<Timetable.Hour>(), null))

    override fun getState(): Value<Timetable.State> = stateValue

    init {
        // RESUME_PAUSE collects the store only while the page is resumed; "now" is read only when
        // the store emits, so time passing alone does not move the marks.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // The map, with its sort and grouping, runs on Dispatchers.Default; only the
            // assignment to stateValue happens in the binding's context.
            store.states.map(::toState).flowOn(Dispatchers.Default) bindTo { stateValue.value = it }
        }
    }

    private fun toState(state: TransitScreenModel.State): Timetable.State {
        // Any content that is not Success, such as loading or an error, shows the empty state.
        val content = state.content as? TransitScreenModel.ContentState.Success
            ?: return Timetable.State(emptyList<Timetable.Hour>(), null)
        // The page is found by calendar id, not by position; every item is cast to Page, so an
        // item of another type throws.
        val page = content.items.map { it as TransitScreenModel.Page }.firstOrNull { it.id == calendarId }
            ?: return Timetable.State(emptyList<Timetable.Hour>(), null)
        // Wall time in the state's zone, else the device's zone; only the time of day is kept, so
        // the comparisons below never cross midnight.
        val now = Clock.System.now().toLocalDateTime(state.timeZone ?: TimeZone.currentSystemDefault()).time
        return buildState(page.arrivals.map { it as LocalTime }, page.depots.map { it as LocalTime }, now)
    }

    companion object {
        /** Groups the times by hour; the first time not before [now] is the next one. */
        fun buildState(arrivals: List<LocalTime>, depots: List<LocalTime>, now: LocalTime): Timetable.State {
            // Sorting keeps the hour rows and their minutes ascending and makes the first match
            // below the earliest one.
            val times = arrivals.sorted()
            // With times 08:10, 08:40 and 09:05 and now 08:30, next is 08:40; it is null once
            // every time has passed.
            val next = times.firstOrNull { it >= now }
            // groupBy keeps first-seen key order, so the rows ascend by hour; an hour row counts
            // as upcoming when its hour is not before now's, so with now 08:30 the 08 row is still
            // upcoming.
            val hours = times.groupBy { it.hour }.map { (hour, minutes) ->
                Timetable.Hour(
                    hour,
                    hour.toString().padStart(2, '0'),
                    hour >= now.hour,
                    minutes.map {
                        // A minute is next only if it equals next exactly; it is at a depot when
                        // the same LocalTime appears in depots.
                        Timetable.Minute(it.minute.toString().padStart(2, '0'), it == next, it >= now, it in depots)
                    },
                )
            }
            // Row index of the next departure, e.g. 1 when the times above fall in 08 and 09; null
            // when no time is left today, so there is nothing to scroll to.
            val scroll = next?.let { n -> hours.indexOfFirst { it.id == n.hour } }
            return Timetable.State(hours, scroll)
        }
    }
}
