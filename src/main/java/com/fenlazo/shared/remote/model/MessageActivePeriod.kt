/*
 * Holds a message's active window as two Long values, from and to, for kotlinx serialization.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageActivePeriod(
    val fromPosix: Long,
    val toPosix: Long,
)
