/*
 * Generic serializable wrapper that nests any payload under a single data property when encoded.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

@Serializable
data class Params<T>(
    val data: T,
)
