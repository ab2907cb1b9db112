/*
 * Fetches geocoding results from a remote server, either matching an address text or
 * reverse-matching a coordinate. Each method builds and runs a GET request on the IO dispatcher
 * with the shared client, then, on the Default dispatcher, passes the body bytes through
 * CryptoUtils and decodes the result as JSON into Response. Any network, crypto or parsing
 * exception is caught by runCatching and returned as a failed Result instead of being thrown.
 */
package com.fenlazo.shared.remote.core.server

import app.geo.Coordinate
import app.geo.NamedLocation
import crypto.CryptoUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import locale.LanguageManager

class GeocodeRemote(
    private val json: Json,
    private val client: HttpClient,
    private val languageManager: LanguageManager
) {
    suspend fun geocode(address: String, country: String?, city: String?): Result<List<Response>> = runCatching {
        withContext(Dispatchers.IO) {
            HttpStatement(
                HttpRequestBuilder().apply {
                    // The setting "transit.api" (a system property) points the call at another server.
                    url(System.getProperty("transit.api", "https://app.transit.example") + "/?v=2.2&func=geocode")
                    // Ktor's parameter() leaves out null values, so a null city or country is
                    // simply missing from the query.
                    parameter("term", address)
                    parameter("city", city)
                    parameter("country", country)
                    // The language is read from the manager's current state on every call, so a
                    // change of language affects the next request.
                    parameter("lang", languageManager.state.value.code)
                    method = HttpMethod.Get
                },
                client
            ).execute()
        }.let { response ->
                withContext(Dispatchers.Default) {
                    // The whole body is read into memory before it is transformed and parsed.
                    var encrypted = CryptoUtils.encodeBase64(CryptoUtils.encryptBytes(response.readBytes()))
                    json.decodeFromString(ListSerializer(Response.serializer()), encrypted.decodeToString())
                }
            }
    }

    suspend fun geocodeReverse(coordinate: Coordinate, country: String?): Result<Response> = runCatching {
        withContext(Dispatchers.IO) {
            HttpStatement(
                HttpRequestBuilder().apply {
                    // The setting "transit.api" (a system property) points the call at another server.
                    url(System.getProperty("transit.api", "https://app.transit.example") + "/?v=2.2&func=geocodeReverse")
                    parameter("lat", coordinate.lat)
                    // The coordinate's lon property is sent under the name "lng".
                    parameter("lng", coordinate.lon)
                    parameter("country", country)
                    parameter("lang", languageManager.state.value.code)
                    method = HttpMethod.Get
                },
                client
            ).execute()
        }.let { response ->
                withContext(Dispatchers.Default) {
                    val encrypted = CryptoUtils.encodeBase64(CryptoUtils.encryptBytes(response.body<ByteArray>()))
                    json.decodeFromString(Response.serializer(), encrypted.decodeToString())
                }
            }
    }

    /**
     * lat, lng and address must be present in each JSON object or decoding fails; city falls back
     * to null when absent.
     */
    @Serializable
    data class Response(
        val lat: Double,
        val lng: Double,
        val address: String,
        val city: String? = null,
    ) {
        companion object {
            /**
             * && binds tighter than ||, so "Main St (North)" and "Main St, 5" are true, while
             * "Main St (North" is false.
             */
            val Response.looksLikeAddress get() = '(' in address && ')' in address || ',' in address
            /**
             * The address text becomes the location's name.
             */
            val Response.place get() = NamedLocation(Coordinate(lat, lng), address)
        }
    }
}
