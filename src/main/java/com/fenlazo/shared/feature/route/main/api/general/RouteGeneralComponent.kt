/*
 * Exposes a route's summary as observable State. Every field defaults to null or to an empty list,
 * so the screen can render before any data arrives.
 */
package com.fenlazo.shared.feature.route.main.api.general

import app.details.RouteDetails
import com.arkivanov.decompose.value.Value

/** The route's summary page (app/route4/RouteComponent): price, interval, length, ends, working days and hours, operator. */
interface RouteGeneralComponent {
    val state: Value<State>

    data class State(
        val details: RouteDetails? = null,
        val start: String? = null,
        val end: String? = null,
        val days: List<WorkDay> = emptyList(),
        val hours: String? = null,
        val company: String? = null,
        val phone: String? = null,
    )

    /**
     * Flags each day's label as a working day, a weekend day, or neither.
     */
    data class WorkDay(val text: String, val isWork: Boolean, val isWeekend: Boolean)
}
