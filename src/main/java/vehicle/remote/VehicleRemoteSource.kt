/*
 * Turns a live stream of encrypted vehicle-position messages into lists of Vehicle models for the
 * map. vehicleFlow opens a socket session for each URL from the city repository. Each text message
 * is Base64-decoded, decrypted with the request body bytes as the secret, and parsed as protobuf.
 * mapVehicles then joins each route's positions with that route's extra information and applies
 * the label rule for the current filter.
 */
package vehicle.remote

import app.crypto.Keys
import app.crypto.PayloadCipher
import app.geo.Coordinate
import app.geo.Speed
import app.model.transport.TransportKey
import app.network.sse.SessionRepository
import app.settings2.AppConfig
import kotlinx.datetime.Instant
import app.vehicle.Vehicle
import app.vehicle.VehicleFilter
import app.vehicle.VehicleStatus
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.protobuf.ProtoBuf
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Shares no mutable state, so each vehicleFlow call builds its own independent pipeline.
 */
class VehicleRemoteSource(
    private val socket: SessionRepository,
    private val urlFactory: CityRepository,
    private val preference: AppConfig,
) {

    /**
     * Both maps use the same integer route key, and mapVehicles joins them on that key.
     */
    @Serializable
    @SerialName("com.fenlazo.shared.feature.map.vehicle.remote.VehicleRemote.Response")
    private data class Response(
        val timestamp: Int = 0,
        val vehiclePosition: Map<Int, ResponsePositions> = emptyMap(),
        val additionInformation: Map<Int, ResponseVehicleAddition> = emptyMap()
    )

    @Serializable
    @SerialName("com.fenlazo.shared.feature.map.vehicle.remote.VehicleRemote.ResponsePositions")
    private data class ResponsePositions(
        val position: List<ResponseVehicle> = emptyList()
    )

    @Serializable
    @SerialName("com.fenlazo.shared.feature.map.vehicle.remote.VehicleRemote.ResponseVehicle")
    private data class ResponseVehicle(
        val status: VehicleStatus = VehicleStatus.OK,
        val handicapped: Boolean = false,
        val wifi: Boolean = false,
        val ariCond: Boolean = false,
        val direction: Int = 0,
        val vehicleId: Int = 0,
        val vehicleNumber: String = "",
        val angle: Int = 0,
        val tripId: Int = 0,
        val index: Int = 0,
        val timestamp: Int = 0,
        val speed: Int = 0,
        val speedRaw: Int = 0,
        val speedAi: Int = 0,
        val latitude: Int = 0,
        val longitude: Int = 0,
    )

    /**
     * Only wire fields 2 and 3 are mapped; anything else in this message is not read.
     */
    @Serializable
    @SerialName("com.fenlazo.shared.feature.map.vehicle.remote.VehicleRemote.ResponseVehicleAddition")
    private data class ResponseVehicleAddition(
        @ProtoNumber(2) val routeNumber: String = "",
        @ProtoNumber(3)
        val transportKey: TransportKey = TransportKey.BUS,
    )

    // Messages are Base64 text holding an encrypted protobuf payload; any failure yields null.
    @OptIn(ExperimentalEncodingApi::class)
    private fun decodeResponse(message: String, secret: ByteArray): Response? = runCatching {

        // Malformed Base64 throws here, and runCatching turns that into a null result.
        val decode = Base64.decode(message)
        val k = secret
        val v = secret
        // The same secret bytes are passed as both k and v.
        val content = PayloadCipher.decrypt(decode, k, v, Keys.key())
        ProtoBuf.decodeFromByteArray<Response>(content)
    }.getOrNull()

    private fun mapVehicles(response: Response, filter: VehicleFilter): List<Vehicle> = response
        .vehiclePosition
        .keys
        .flatMap {
            // A route with positions but no additional information is dropped entirely, not
            // emitted without a label.
            val info = response.additionInformation[it] ?: return@flatMap emptyList()
            val positions = response.vehiclePosition[it] ?: return@flatMap emptyList()
            // The heading is computed as (540 - angle) % 360 in Double, so angle 0 gives 180.0, 90
            // gives 90.0, and 180 gives 0.0.
            positions.position.map { vehicle ->
                Vehicle(
                    vehicle.vehicleId,
                    it,
                    vehicle.status,
                    // Coordinates arrive as integer micro-degrees.
                    Coordinate(
                        vehicle.latitude / 1_000_000.0,
                        vehicle.longitude / 1_000_000.0
                    ),
                    info.transportKey,
                    when (filter) {
                        is VehicleFilter.Line -> info.routeNumber
                        is VehicleFilter.Nearby -> vehicle.vehicleNumber.takeIf {
                            // Nearby vehicles get their own number as the label only while this
                            // setting is on, and null otherwise; it is read again for every
                            // message.
                            preference.showBortNumbers.value
                        }

                        is VehicleFilter.Route -> info.routeNumber
                    },
                    Speed.ofMetersPerSecond(vehicle.speedAi.toDouble()),
                    Instant.fromEpochSeconds(vehicle.timestamp.toLong()),
                    (540 - vehicle.angle) % 360.toDouble(),
                    vehicle.tripId,
                    vehicle.index,
                    vehicle.handicapped,
                    null,
                )
            }
        }

    fun vehicleFlow(filter: VehicleFilter): Flow<List<Vehicle>> {
        // The request body is built once per call, and its UTF-8 bytes serve as the decryption
        // secret for every message in this flow.
        val body = VehicleRequest.body()
        val plain = body.encodeToByteArray()

        return urlFactory.urls()
            .transformLatest {
                // A new URL cancels the previous socket collection, so only the latest city's
                // stream feeds the pipeline.
                emitAll(socket.connect(it))
            }
            .flowOn(Dispatchers.IO)
            .map {
                // Messages that fail to decode become null here and are filtered out by
                // mapNotNull, so one bad message does not end the flow.
                decodeResponse(it, plain)
            }
            .flowOn(Dispatchers.Default)
            .conflate()
            .mapNotNull { response ->
                response?.let { mapVehicles(it, filter) }
            }
    }

}
