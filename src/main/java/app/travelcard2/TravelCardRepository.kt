/*
 * Checks a travel card number and PIN against a remote service and reports whether the card was
 * found. checkCardNumber sends the GET on the IO dispatcher. Then, on the Default dispatcher, it
 * passes the body bytes through CryptoUtils.encryptBytes and CryptoUtils.encodeBase64 and decodes
 * the resulting UTF-8 text as JSON with CheckResultCompanion. Any exception thrown along this path
 * becomes a failed Result instead of propagating to the caller.
 */
package app.travelcard2

import crypto.CryptoUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class TravelCardRepository(
    private val json: Json,
    private val client: HttpClient
) {

    suspend fun checkCardNumber(cardNumber: String, pin: String): Result<CheckResult> {
        return runCatching {
            val response = withContext(Dispatchers.IO) {
                client.get {
                    // The setting "transit.api" (a system property) points the call at another server.
                    url(System.getProperty("transit.api", "https://api.transit.example") + "/?v=2.2&func=travelCardCheckNumber")
                    // The city is fixed; only the card number and PIN change from call to call.
                    parameter("city", "kyiv")
                    parameter("cardNumber", cardNumber)
                    parameter("pin", pin)
                }
            }

            withContext(Dispatchers.Default) {
                val bytes = response.readBytes()
                // encryptBytes acts on the raw body and encodeBase64 on its output, and the JSON
                // parser receives the bytes from the second step.
                val decrypted = CryptoUtils.encryptBytes(bytes)
                val unpacked = CryptoUtils.encodeBase64(decrypted)
                json.decodeFromString(CheckResult.serializer(), unpacked.decodeToString())
            }
        }
    }

    @Serializable(with = CheckResultCompanion::class)
    sealed interface CheckResult {
        data object Success : CheckResult
        data object NotFound : CheckResult
        companion object
    }
}

/** The server's answer {"result": "success"} is a found card; any other result is NotFound. */
object CheckResultCompanion : KSerializer<TravelCardRepository.CheckResult> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    /**
     * This only works with the Json format, because the decoder is cast to JsonDecoder. A missing
     * "result" key gives NotFound, while a body that is not an object, or a "result" that is not a
     * primitive, throws.
     */
    override fun deserialize(decoder: Decoder): TravelCardRepository.CheckResult =
        if ((decoder as JsonDecoder).decodeJsonElement().jsonObject["result"]?.jsonPrimitive?.content == "success") {
            TravelCardRepository.CheckResult.Success
        } else {
            TravelCardRepository.CheckResult.NotFound
        }

    /**
     * NotFound is written as "notFound", and deserialize reads that back as NotFound, so both
     * values survive a round trip.
     */
    override fun serialize(encoder: Encoder, value: TravelCardRepository.CheckResult) =
        JsonObject.serializer().serialize(encoder, JsonObject(mapOf("result" to JsonPrimitive(
            if (value == TravelCardRepository.CheckResult.Success) "success" else "notFound"))))
}
