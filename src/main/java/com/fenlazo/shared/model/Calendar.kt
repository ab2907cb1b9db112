/*
 * Serializable root of a nested tree: each calendar holds trips, and each trip holds stops.
 */
package com.fenlazo.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class Calendar(
    val id: Int,
    val days: Int,
    val trips: List<CalendarTrip>
)
