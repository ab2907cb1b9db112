/*
 * Serializable trip with an id, an integer d and its ordered stop list.
 */
package com.fenlazo.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class CalendarTrip(
    val id: Int,
    val d: Int,
    val stops: List<CalendarTripStop>
)
