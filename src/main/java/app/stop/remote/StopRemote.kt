/*
 * Fetches arrival data for one stop in a city from a remote transit server and maps it onto
 * serializable data classes. fetchStopInfo sends the request on the IO dispatcher, then passes the
 * body bytes through CryptoUtils.encryptBytes and encodeBase64 and parses the text as a JSON list
 * of Item, which nests Arrival, Left and Workload. Any exception in either step becomes a failed
 * Result instead of being thrown.
 */
package app.stop.remote

import app.serialization.InstantSerializer
import crypto.CryptoUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class StopRemote(private val json: Json, private val client: HttpClient) {

    suspend fun fetchStopInfo(city: String, stop: Int): Result<List<Item>> = runCatching {
        val response = withContext(Dispatchers.IO) {
            // The setting "transit.api" (a system property) points the call at another server.
            client
                .get(System.getProperty("transit.api", "https://app.transit.example") + "/?v=2.2&func=getStopInfo") {
                    // city, stop and show_out are appended as query parameters after the fixed
                    // query, and show_out is always sent as true.
                    parameter("city", city)
                    parameter("stop", stop)
                    parameter("show_out", true)
                }
        }
        // The byte transformation and JSON parsing run on the Default dispatcher, off the IO
        // threads used for the request.
        withContext(Dispatchers.Default) {
            response.readBytes()
                .let { CryptoUtils.encryptBytes(it) }
                .let { CryptoUtils.encodeBase64(it) }
                .decodeToString()
                .let { json.decodeFromString(ListSerializer(Item.serializer()), it) }
        }
    }

    /**
     * Only "id" is required and is read as routeId; a missing direction becomes 0, missing
     * arrivals null and a missing out an empty list.
     */
    @Serializable
    data class Item(
        @SerialName("id") val routeId: Int,
        val direction: Int = 0,
        val first: Arrival? = null,
        val second: Arrival? = null,
        val out: List<Left> = emptyList(),
    )

    /**
     * time has no default, so an arrival object without it fails the whole decode.
     */
    @Serializable
    data class Arrival(
        @SerialName("bort") val vehicleNumber: String? = null,
        @Serializable(with = InstantSerializer::class)
        val time: kotlinx.datetime.Instant,
        @SerialName("ac") val airCondition: Int? = null,
        @SerialName("hc") val handicapped: Int? = null,
        @SerialName("wf") val wifi: Int? = null,
        @SerialName("vi") val vehicleId: Int? = null,
        @SerialName("occup") val workload: Workload? = null,
    )

    /**
     * Property names match the JSON keys directly; time, out_since and out_stop are required.
     */
    @Serializable
    data class Left(
        @Serializable(with = InstantSerializer::class)
        val time: kotlinx.datetime.Instant,
        @Serializable(with = InstantSerializer::class)
        val out_since: kotlinx.datetime.Instant,
        val out_stop: Int,
        val bort: String? = null,
    )

    /**
     * Every field is required, so an "occup" object missing any of them makes the whole list fail
     * to parse.
     */
    @Serializable
    data class Workload(
        val capacity: Int,
        val seats: Int,
        val people: Int,
        @Serializable(with = InstantSerializer::class)
        val time: kotlinx.datetime.Instant
    )
}
