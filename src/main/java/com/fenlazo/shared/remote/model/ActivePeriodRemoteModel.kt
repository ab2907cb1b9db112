/*
 * Serializable time window whose bounds are each held as a String and a Long.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ActivePeriodRemoteModel(
    val from: String,
    var to: String,
    var fromPosix: Long,
    var toPosix: Long
)
