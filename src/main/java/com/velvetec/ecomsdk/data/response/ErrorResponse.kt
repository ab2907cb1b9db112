/*
 * Wraps an optional ErrorData, which stays null unless one is supplied.
 */
package com.velvetec.ecomsdk.data.response

data class ErrorResponse(val error: ErrorData? = null)
