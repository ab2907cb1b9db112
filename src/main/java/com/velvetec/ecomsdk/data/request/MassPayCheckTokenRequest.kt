/*
 * Serializable envelope for the checkToken call; callers supply only params, since method and id
 * have defaults.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

@Serializable
data class MassPayCheckTokenRequest(
    val method: String = "checkToken",
    val id: String = "1",
    val params: Params<MassPayCheckTokenParams>
)
