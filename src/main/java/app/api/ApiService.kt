package app.api

/** The name some stores give the app's Json. */
typealias ApiService = kotlinx.serialization.json.Json
