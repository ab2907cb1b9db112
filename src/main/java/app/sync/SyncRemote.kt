/*
 * Keeps the user's settings bundle in step with a remote copy, using two HTTP clients: `storage`
 * reads the bundle from a CDN address derived from a key, and `server` receives uploads. Reads
 * come in two kinds: a full download that parses the JSON into `Package`, and a HEAD probe that
 * only reports the last-modified value. Network calls run on the IO dispatcher, while encoding and
 * parsing run on Default. Each public method wraps its work in `runCatching`, so callers get a
 * `Result` instead of an exception.
 */
package app.sync

import crypto.CryptoUtils
import app.http.CdnUrls
import app.settings.model.ColorSchema
import app.settings.model.FirstScreen
import app.settings.model.StopOrder
import app.settings.model.TimeFormat
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.head
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SyncRemote(
    private val json: Json,
    private val server: HttpClient,
    private val storage: HttpClient,
) {

    /**
     * None of these fields has a default, so a payload missing any of the four keys fails to
     * decode.
     */
    @Serializable
    data class Package(
        val settings: Settings,
        val bankCards: List<BankCard>,
        val travelCards: List<TransitCard>,
        val favourites: List<Favorite>,
    )

    /**
     * Each field has a default, so keys absent from a downloaded payload fall back to these values
     * instead of failing.
     */
    @Serializable
    data class Settings(
        @SerialName("timeFormat")
        val timeFormat: TimeFormat = TimeFormat.RELATIVE,
        @SerialName("firstScreen")
        val firstScreen: FirstScreen = FirstScreen.NEARBY,
        @SerialName("showGps")
        val showGps: Boolean = true,
        @SerialName("gpsAnimation")
        val gpsAnimation: Boolean = true,
        @SerialName("showBortNumbers")
        val showBortNumbers: Boolean = true,
        @SerialName("stopTimeSortOrder")
        val stopTimeSortOrder: StopOrder = StopOrder.GPS_TIME,
        @SerialName("nearbyDisplayFilteredRoutes")
        val nearbyDisplayFilteredRoutes: Boolean = true,
        @SerialName("theme")
        val theme: ColorSchema = ColorSchema.System,
    )

    @Serializable
    data class TransitCard(
        val cityId: Int,
        val number: String,
        val name: String,
    )

    @Serializable
    data class Favorite(
        val cityId: Int,
        val type: String,
        val name: String,
        val value: String,
        val index: Int? = null,
    )

    @Serializable
    data class BankCard(
        val mask: String,
        val token: String,
    )

    /**
     * On success the result pairs the last-modified value from the response with the parsed
     * package.
     */
    suspend fun fetchPackage(key: String) = runCatching {
        val r = withContext(Dispatchers.IO) {
            storage.get(CdnUrls.INSTANCE.settingsUrl(key))
        }
        withContext(Dispatchers.Default) {
            val body = CryptoUtils.encodeBase64(CryptoUtils.encryptBytes(r.readBytes())).decodeToString()
            // drop anything that follows the closing brace of the JSON payload
            val data = body.removeRange(body.lastIndexOf('}') + 1, body.length)
            val parsed = json.decodeFromString(Package.serializer(), data)
            CryptoUtils.getLastModified(r) to parsed
        }
    }

    suspend fun fetchSettings(key: String) = runCatching {
        val r = withContext(Dispatchers.IO) {
            storage.head(CdnUrls.INSTANCE.settingsUrl(key))
        }
        // A 404 yields success with null, meaning no remote copy; any other status is read for its
        // last-modified value.
        if (r.status == HttpStatusCode.NotFound) null else CryptoUtils.getLastModified(r)
    }

    suspend fun savePackage(token: String, pkg: Package): Result<Unit> = runCatching {
        val data = withContext(Dispatchers.Default) {
            json.encodeToString(pkg)
        }
        withContext(Dispatchers.IO) {
            // The setting "transit.api" (a system property) points the call at another server.
            server.post(System.getProperty("transit.api", "https://api.example") + "/?v=2.2&func=saveUserSettings") {
                setBody(data)
                // The token travels as a query parameter, while the JSON text is the request body.
                parameter("token", token)
                headers { append("Accept", "application/json") }
            }
        }
    }

}
