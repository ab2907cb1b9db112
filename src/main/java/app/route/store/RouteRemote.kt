package app.route.store

import app.serialization.InstantSerializer
import crypto.CryptoUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class RouteRemote(
    private val json: Json,
    private val client: HttpClient
) {

    suspend fun fetchArrivals(
        city: String,
        route: Int,
        direction: Int
    ): Result<List<Arrival>> = runCatching {
        val call = withContext(Dispatchers.IO) {
            HttpStatement(
                HttpRequestBuilder().apply {
                    // The URL already carries the v and func query parameters. The parameter calls
                    // below add city, route and direction to them.
                    // The setting "transit.api" (a system property) points the call at another server.
                    url(System.getProperty("transit.api", "https://app.transit.example") + "/?v=2.2&func=getRouteArrivalTime")
                    parameter("city", city)
                    parameter("route", route)
                    parameter("direction", direction)
                    method = HttpMethod.Get
                },
                client
            ).execute()
        }
        // Decoding and parsing are CPU work, so they run on Default after the network call
        // finishes on IO. The steps must run in this order: decrypt, then Base64-decode, then read
        // as UTF-8 text, then parse JSON.
        withContext(Dispatchers.Default) {
            // The response body goes through two byte transforms before it is JSON text
            json.decodeFromString(
                ListSerializer(Arrival.serializer()),
                CryptoUtils.encodeBase64(
                    CryptoUtils.encryptBytes(call.readBytes())
                ).decodeToString()
            )
        }
    }

    @Serializable
    @SerialName("com.fenlazo.shared.feature.route.main.impl.remote.RouteRemote.Arrival")
    data class Arrival(
        @SerialName("id") val stopId: Int,
        @SerialName("time") @Serializable(with = InstantSerializer::class) val time: kotlinx.datetime.Instant,
        @SerialName("bort") val bortNumber: String? = null,
        @SerialName("hc") val handicapped: Int? = null,
        @SerialName("wf") val wifi: Int? = null
    )

}
