/*
 * Serializable record whose fields all have defaults, so any missing field decodes as -1 or an
 * empty string.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticMapsRemote(
    val id: Int = -1,
    val url: String = "",
    val name: String = "",
)
