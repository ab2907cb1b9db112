/*
 * Downloads the country and city catalogue for a country key from a CDN URL and decodes it into
 * the nested serializable models, returning it with a last-modified Instant. A second call sends a
 * HEAD request to the same URL and returns only that Instant, without downloading the body. Both
 * run the request on the IO dispatcher, and runCatching turns any thrown failure into a failed
 * Result.
 */
package country.remote

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.datetime.Instant
import app.http.CdnUrls
import crypto.CryptoUtils

class CountryRemote(
    private val json: Json,
    private val client: HttpClient,
) {
    @Serializable
    data class Response(
        val countries: List<Country>
    )

    @Serializable
    data class Country(
        val id: Int,
        val key: String,
        val name: String,
        val feedbackMails: String,
        val cities: List<City>
    )

    /**
     * sch, gps and staticMaps have defaults, so payloads without them still decode. Any other
     * missing field makes decoding throw, which ends up as a failed Result.
     */
    @Serializable
    data class City(
        val id: Int,
        val key: String,
        val name: String,
        val defaultLang: String,
        val langs: List<String>,
        val currency: String,
        val rCount: Int,
        val sch: Int = 0,
        val gps: Int = 0,
        val map: Map,
        val tz: Int,
        val staticMaps: List<StaticMap> = emptyList(),
    )

    /**
     * Every field has a default, so a map object with none of these keys decodes to an empty
     * center and -1 zooms.
     */
    @Serializable
    data class Map(
        val center: String = "",
        val zoom: Int = -1,
        val bZoom: Int = -1,
        val gpsGroupZoom: Int = -1,
    )

    @Serializable
    data class StaticMap(
        val id: Int = -1,
        val url: String = "",
        val name: String = ""
    )

    /**
     * The timestamp comes from the same response as the body, so the two always describe one
     * download.
     */
    suspend fun fetchCountries(countryKey: String): Result<Pair<Response, Instant>> = runCatching {
        val url = CdnUrls.INSTANCE.citiesUrl(countryKey)

        val response = withContext(Dispatchers.IO) {
            val request = HttpRequestBuilder().apply {
                url(url)
                method = HttpMethod.Get
            }
            HttpStatement(request, client).execute()
        }

        /**
         * The body is read and parsed on the Default dispatcher, off the IO pool.
         */
        val result = withContext(Dispatchers.Default) {
            val rawBytes = response.readBytes()
            val encrypted = CryptoUtils.encryptBytes(rawBytes)
            val base64 = CryptoUtils.encodeBase64(encrypted)
            json.decodeFromString(Response.serializer(), base64.decodeToString())
        }
        val lm = CryptoUtils.getLastModified(response)

        return@runCatching result to lm
    }

    /**
     * Uses the same URL as fetchCountries, so its Instant can be compared with the one paired with
     * a downloaded Response.
     */
    suspend fun fetchCountryDetails(countryKey: String): Result<Instant> = runCatching {
        val url = CdnUrls.INSTANCE.citiesUrl(countryKey)
        val response = withContext(Dispatchers.IO) {
            val request = HttpRequestBuilder().apply {
                url(url)
                method = HttpMethod.Head
            }
            HttpStatement(request, client).execute()
        }
        CryptoUtils.getLastModified(response)
    }
}
