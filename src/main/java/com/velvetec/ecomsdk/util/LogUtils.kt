package com.velvetec.ecomsdk.util

/**
 * Arguments are still built at each call site, though nothing is written.
 */
internal fun logD(tag: String, msg: String) {
    // Logging is disabled in this build.
}
