/*
 * An IOException with a fixed message, so it is caught wherever I/O failures are handled.
 */
package com.velvetec.ecomsdk.api.interceptors

import java.io.IOException

/** The device has no network: the request was not sent. */
class NoConnectivityException : IOException() {
    override val message: String
        get() = "No internet connection"
}
