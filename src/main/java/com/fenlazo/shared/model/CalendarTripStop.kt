/*
 * Serializable leaf record that pairs an integer id with a string sch.
 */
package com.fenlazo.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class CalendarTripStop(
    val id: Int,
    val sch: String,
)
