package app.geocode

import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import locale.LanguageManager

/** Address search on the app's server (func=geocode / geocodeReverse), in the user's language. */
class GeocodeService(
    private val json: Json,
    private val httpClient: HttpClient,
    private val languageManager: LanguageManager,
)
