/*
 * Serializable error payload; when decoded without fields, code becomes -1 and message empty.
 */
package com.velvetec.ecomsdk.data.response

import kotlinx.serialization.Serializable

@Serializable
data class ErrorData(val code: Long = -1, val message: String = "")
