/*
 * Serializable envelope holding an id and either a list result or error data.
 */
package com.velvetec.ecomsdk.data.response

import com.velvetec.ecomsdk.data.error.SdkException
import java.util.ArrayList
import kotlinx.serialization.Serializable

@Serializable
data class ApiMassPayPayResponse<T>(
    val id: String = "",
    val result: ArrayList<T>? = null,
    val error: ErrorData? = null,
) {
    /**
     * A non-null result wins even when error is also set.
     */
    @Throws(SdkException::class)
    fun getOrThrowAR(): ArrayList<T> = result ?: throw error.toARException()
}
