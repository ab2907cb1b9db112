/*
 * Shared Json config that skips unknown keys, parses leniently, and always writes nulls and
 * default values.
 */
package com.velvetec.ecomsdk.util

import kotlinx.serialization.json.Json

internal val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    explicitNulls = true
    encodeDefaults = true
}
