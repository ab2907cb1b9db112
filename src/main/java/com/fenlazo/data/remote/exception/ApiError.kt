/*
 * Runtime exception that carries a numeric status code beside its message, with 404 exposed as the
 * shared not-found value.
 */
package com.fenlazo.data.remote.exception

class ApiError(msg: String, val statusCode: Int) : RuntimeException(msg) {

    companion object {
        val notFoundCode: Int = 404
    }
}
