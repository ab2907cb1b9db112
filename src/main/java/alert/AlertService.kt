/*
 * Fetches service alerts for a slug from a CdnUrls address, either with a GET whose body is
 * decoded into Alert objects or with a HEAD that yields only the last-modified time. Both public
 * methods wrap every step in runCatching, so network or parsing failures come back as a failed
 * Result. Requests run on Dispatchers.IO and body decoding in AlertFetch on Dispatchers.Default.
 */
package alert

import app.http.CdnUrls
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.datetime.Instant
import crypto.CryptoUtils

/**
 * Loads service alerts over HTTP.
 */
class AlertService(
    private val json: Json,
    private val client: HttpClient,
) {

    @Serializable
    data class Entity(
        val name: String,
        val key: String,
        val value: String,
    )

    @Serializable
    data class Period(
        val fromPosix: Long,
        val toPosix: Long,
    )

    /**
     * informedEntities defaults to empty, so JSON lacking that key still decodes; every other
     * field must be present.
     */
    @Serializable
    data class Alert(
        val id: Int,
        val activePeriods: List<Period>,
        val informedEntities: Map<String, Entity> = emptyMap(),
        val cause: String,
        val effect: String,
        val header: Map<String, String>,
        val description: Map<String, String>,
        val url: Map<String, String>,
    )

    /**
     * Fetches all alerts together with the response's last-modified time.
     */
    suspend fun fetchAlerts(slug: String): Result<Pair<List<Alert>, Instant>> = runCatching {
        val url = CdnUrls.INSTANCE.alertsUrl(slug)
        val response = withContext(Dispatchers.IO) {
            HttpStatement(
                HttpRequestBuilder().apply {
                    url(url)
                    method = HttpMethod.Get
                },
                client,
            ).execute()
        }

        /**
         * The decoding step gets the service itself so it can use the shared Json instance.
         */
        val alerts = withContext(Dispatchers.Default) {
            AlertFetch(response, this@AlertService).invoke()
        }

        /**
         * The time is read from the same GET response once its body has been read.
         */
        val lastModified = CryptoUtils.getLastModified(response)
        Pair(alerts, lastModified)
    }

    /**
     * Fetches only the last-modified time of the alerts URL.
     */
    suspend fun fetchFeed(slug: String): Result<Instant> = runCatching {
        val url = CdnUrls.INSTANCE.alertsUrl(slug)
        val response = withContext(Dispatchers.IO) {
            HttpStatement(
                HttpRequestBuilder().apply {
                    url(url)
                    // HEAD returns headers only, so nothing is downloaded or parsed here.
                    method = HttpMethod.Head
                },
                client,
            ).execute()
        }

        CryptoUtils.getLastModified(response)
    }

    private class AlertFetch(
        private val response: HttpResponse,
        private val service: AlertService,
    ) {
        /**
         * Reads the whole body and passes it through CryptoUtils.encryptBytes and then
         * encodeBase64. It reads that result as UTF-8 text and parses it as a JSON object with
         * string keys.
         */
        suspend operator fun invoke(): List<Alert> {
            val bytes = response.readBytes()
            val encrypted = CryptoUtils.encryptBytes(bytes)
            val encoded = CryptoUtils.encodeBase64(encrypted)
            val decoded = encoded.decodeToString()

            val map = service.json.decodeFromString(
                MapSerializer(String.serializer(), Alert.serializer()),
                decoded,
            )

            // Keys are dropped; only the Alert values are returned, in the map's iteration order.
            return map.values.toList()
        }
    }
}
