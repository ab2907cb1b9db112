/*
 * Downloads a city's transit dataset and reads when it was last modified. fetchCity resolves the
 * address through CdnUrls, fetches the body on the IO dispatcher, and passes the bytes through
 * CryptoUtils. It then decodes the resulting text as JSON into Response on the Default dispatcher
 * and pairs that with the timestamp CryptoUtils.getLastModified takes from the response.
 * fetchSchedule resolves the same address but sends only a HEAD request to get that timestamp.
 * Both wrap every step in runCatching, so failures come back as Result.failure instead of being
 * thrown.
 */
package city

import app.http.CdnUrls
import crypto.CryptoUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.head
import io.ktor.client.statement.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.datetime.Instant

/**
 * The injected Json instance sets the decoding options, such as how unknown keys are treated; the
 * nested types only supply defaults for absent keys.
 */
class CityRemote(
    private val json: Json,
    private val client: HttpClient
) {

    /**
     * Any list missing from the payload decodes as empty, so a payload with no "stops" key yields
     * an empty stops list instead of a decoding error.
     */
    @Serializable
    data class Response(
        @SerialName("routes")
        val routes: ArrayList<Route> = arrayListOf(),

        @SerialName("places")
        val places: ArrayList<Place> = arrayListOf(),

        @SerialName("stops")
        val stops: ArrayList<Stop> = arrayListOf(),

        @SerialName("transports")
        val transports: ArrayList<Transport> = arrayListOf(),
    ) {
        /**
         * The empty companion gives the type a target for companion extension functions.
         */
        companion object
    }

    /**
     * A default of -1 or an empty string marks a field that was absent from the JSON. isSuburban
     * is an Int, not a Boolean, so a missing value reads as -1.
     */
    @Serializable
    data class Transport(
        @SerialName("id")
        val id: Int = -1,

        @SerialName("key")
        val key: String = "",

        @SerialName("name")
        val name: String = "",

        @SerialName("color")
        val color: String? = "",

        @SerialName("index")
        val index: Int = -1,

        @SerialName("speed")
        val speed: Double = -1.0,

        @SerialName("isSuburban")
        val isSuburban: Int = -1
    ) {
        companion object
    }

    @Serializable
    data class Place(
        @SerialName("id")
        val id: Int = -1,

        @SerialName("name")
        val name: String = "",

        @SerialName("pos")
        val position: String = "",

        @SerialName("addr")
        val address: String = ""
    ) {
        companion object
    }

    @Serializable
    data class Stop(
        @SerialName("id")
        val id: Int = -1,

        @SerialName("name")
        val name: String = "",

        @SerialName("pos")
        val position: String = "",

        @SerialName("routes")
        val routes: List<Int> = emptyList(),
    ) {
        companion object
    }

    /**
     * agencies, calendars and scheme stay as raw JSON trees, so their inner structure is not
     * checked at decode time. The gps, sch, night, circle and disabled flags are Ints that default
     * to -1 when missing.
     */
    @Serializable
    data class Route(
        @SerialName("id")
        val id: Int = -1,

        @SerialName("price")
        val price: Double = -1.0,

        @SerialName("interval")
        val interval: String = "",

        @SerialName("workTime")
        val workTime: String = "",

        @SerialName("days")
        val days: Int = -1,

        @SerialName("distance")
        val distance: Double = -1.0,

        @SerialName("agencies")
        val agencies: JsonArray = JsonArray(emptyList()),

        @SerialName("name")
        val name: String = "",

        @SerialName("shortDescr")
        val description: String = "",

        @SerialName("trID")
        val transportId: Int = -1,

        @SerialName("calendars")
        val calendars: JsonArray = JsonArray(emptyList()),

        @SerialName("color")
        val color: String = "",

        @SerialName("gps")
        val containsGps: Int = -1,

        @SerialName("sch")
        val containsSch: Int = -1,

        @SerialName("night")
        val nightRoute: Int = -1,

        @SerialName("circle")
        val circleRoute: Int = -1,

        @SerialName("disabled")
        val disabled: Int = -1,

        @SerialName("speed")
        val speed: Double = -1.0,

        @SerialName("line_color")
        val colorLine: String = "",

        @SerialName("scheme")
        val scheme: JsonObject = JsonObject(emptyMap())
    ) {
        companion object
    }

    suspend fun fetchCity(
        cityName: String,
        cityUrl: String
    ): Result<Pair<Response, Instant>> {
        return runCatching {
            // This local cityUrl shadows the parameter, so from here on it holds the address
            // resolved by CdnUrls, not the caller's value.
            val cityUrl = CdnUrls.INSTANCE.cityDataUrl(cityName, cityUrl)
            val response = withContext(Dispatchers.IO) {
                client.get(cityUrl)
            }
            withContext(Dispatchers.Default) {
                // The body bytes go through CryptoUtils.encryptBytes and then encodeBase64, and
                // the result is read as UTF-8 text before parsing. If that text is not a valid
                // Response, the exception becomes the failed Result.
                json.decodeFromString(
                    deserializer = Response.serializer(),
                    string = CryptoUtils.encodeBase64(CryptoUtils.encryptBytes(response.readBytes()))
                        .decodeToString()
                )
            } to CryptoUtils.getLastModified(response)
        }
    }

    /**
     * Returns only the kind of timestamp that fetchCity pairs with its data, without downloading
     * the body.
     */
    suspend fun fetchSchedule(
        cityName: String,
        cityUrl: String
    ): Result<Instant> {
        return runCatching {
            val cityUrl = CdnUrls.INSTANCE.cityDataUrl(cityName, cityUrl)
            // HEAD request: only the response metadata is needed, not the body
            val response = withContext(Dispatchers.IO) {
                client.head(cityUrl)
            }
            CryptoUtils.getLastModified(response)
        }
    }

}
