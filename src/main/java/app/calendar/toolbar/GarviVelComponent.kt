/*
 * A view-facing contract: the toolbar reads state, whose fields default to null or false until
 * set, and forwards its actions to dismiss and refresh.
 */
package app.calendar.toolbar

import app.content.Icon
import com.arkivanov.decompose.value.Value

/** The timetable's toolbar: the route's icon, number and transport, its GPS and timetable marks, the favourite star. */
interface GarviVelComponent {
    val state: Value<State>

    fun dismiss()

    fun refresh()

    data class State(
        val icon: Icon? = null,
        val gps: Boolean = false,
        val schedule: Boolean = false,
        val transport: String? = null,
        val route: String? = null,
        val favorite: Boolean = false,
    )
}
