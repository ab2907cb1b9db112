/*
 * Both names default to null, the state before the stop or its next stop is known.
 */
package calendarapi

import com.arkivanov.decompose.value.Value

/** The timetable's stop bar: the stop the timetable is for and the next stop of the direction. */
interface CalendarStopComponent {
    val state: Value<State>

    fun stop()

    data class State(val stop: String? = null, val nextStop: String? = null)
}
