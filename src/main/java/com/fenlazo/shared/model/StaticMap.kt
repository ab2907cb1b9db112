/*
 * Serializable map record holding an id, URL and name, built from the remote model.
 */
package com.fenlazo.shared.model

import com.fenlazo.shared.remote.model.StaticMapsRemote
import kotlinx.serialization.Serializable

@Serializable
data class StaticMap(
    val id: Int,
    val url: String,
    val name: String
) {
    companion object {
        /**
         * Copies the three fields as they are, with no checks or conversion.
         */
        fun fromRemote(remote: StaticMapsRemote): StaticMap {
            return StaticMap(
                id = remote.id,
                url = remote.url,
                name = remote.name
            )
        }
    }
}
