/*
 * Queries a transit server for ways between two coordinates in a city and turns the reply into a
 * Response. getWays reads the current search settings and sends them as query parameters on the IO
 * dispatcher. It then decodes the body on the Default dispatcher into nested lists of Transfer
 * records. Any failure comes back as a failed Result instead of a thrown exception.
 */
package compile

import crypto.CryptoUtils
import app.geo.Coordinate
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
import app.compile.CompileSearchType
import app.compile.CompileTransfers
import app.compile.CompileTransportAccess
import app.settings.model.RoutePriority

class CompileRemote(
  private val json: Json,
  private val client: HttpClient,
  private val preferenceType: CompileSearchType,
  private val preferenceTransfers: CompileTransfers,
  private val preferenceTransport: CompileTransportAccess,
) {
  /**
   * Only the three ids are required: an object without dirFrom, dirTo or gps decodes with those
   * fields as 0, while a missing id or stop id fails decoding.
   */
  @Serializable
  @SerialName("com.fenlazo.shared.feature.compile.root.impl.remote.CompileRemote.Transfer")
  data class Transfer(
    @SerialName("id") val routeId: Int,
    @SerialName("stopIDFrom") val stopStart: Int,
    @SerialName("stopIDTo") val stopFinish: Int,
    @SerialName("dirFrom") val directionStart: Int = 0,
    @SerialName("dirTo") val directionFinish: Int = 0,
    @SerialName("gps") val gps: Int = 0
  )

  data class Response(
    val type: RoutePriority,
    val start: Coordinate,
    val finish: Coordinate,
    val items: List<List<Transfer>>
  )

  suspend fun getWays(city: String, start: Coordinate, finish: Coordinate) = runCatching {
    /**
     * The priority is read once so the returned Response reports the same type that was sent, even
     * if the setting changes mid-request.
     */
    val type = preferenceType.flow.value
    withContext(Dispatchers.IO) {
      // The setting "transit.api" (a system property) points the call at another server.
      client.get(System.getProperty("transit.api", "https://api.transit.example") + "/?v=2.2&func=getWays") {
        parameter("city", city)
        parameter("fromLat", start.lat)
        parameter("fromLng", start.lon)
        parameter("toLat", finish.lat)
        parameter("toLng", finish.lon)
        parameter("type", type.value)
        // The flag is the inverse of the setting: allowing transfers (true) sends direct=0, and
        // disallowing them sends direct=1.
        parameter("direct", if (!preferenceTransfers.flow.value) 1 else 0)
        // With no transport restriction (null) the parameter is left out; otherwise the elements
        // are comma-joined, so [2, 5] becomes "2,5".
        preferenceTransport.flow.value?.let {
          parameter("transports", it.joinToString(","))
        }
      }
    }.let { response ->
      withContext(Dispatchers.Default) {
        response.readBytes().let {
          CryptoUtils.encodeBase64(CryptoUtils.encryptBytes(it)).decodeToString()
        }.let {
          // The text must be a JSON array of arrays of transfer objects; anything else throws and
          // ends up as the failed Result.
          json.decodeFromString(ListSerializer(ListSerializer(Transfer.serializer())), it)
        }.let {
          Response(type, start, finish, it)
        }
      }
    }
  }
}
