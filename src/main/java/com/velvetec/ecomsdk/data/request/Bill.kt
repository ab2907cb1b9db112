package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

/** One bill of a mass payment as the gateway takes it: its id and amount. */
@Serializable
data class Bill(
    val id: String,
    val billAmount: String,
)
