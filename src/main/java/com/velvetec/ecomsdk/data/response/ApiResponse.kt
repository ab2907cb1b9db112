/*
 * Generic serializable envelope whose getOrThrow returns a non-null result, or else throws the
 * exception converted from error.
 */
package com.velvetec.ecomsdk.data.response

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val id: String = "",
    val result: T? = null,
    val error: ErrorData? = null,
) {
    fun getOrThrow(): T = result ?: throw error.toException()
}
