package app.travelcard2

import crypto.CryptoUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

class TravelCardRepository(
    private val json: Json,
    private val client: HttpClient
) {

    /**
     * Network, decryption and parsing failures are all caught and returned as a failed Result
     * instead of thrown.
     */
    suspend fun checkCardNumber(cardNumber: String, pin: String): Result<CheckResult> {
        return runCatching {
            val response = withContext(Dispatchers.IO) {
                client.get {
                    url("https://api.transit.example/?v=2.2&func=travelCardCheckNumber")
                    parameter("city", "kyiv")
                    parameter("cardNumber", cardNumber)
                    parameter("pin", pin)
                }
            }

            // The body is read, decrypted, unpacked and parsed off the IO dispatcher; each step
            // feeds the next, so order matters.
            withContext(Dispatchers.Default) {
                val bytes = response.readBytes()
                val decrypted = CryptoUtils.decrypt(bytes)
                val unpacked = CryptoUtils.unpack(decrypted)
                json.decodeFromString(CheckResult.serializer(), unpacked.decodeToString())
            }
        }
    }

    /**
     * Decoding goes through the custom CheckResultCompanion serializer, since the two variants are
     * plain objects.
     */
    @Serializable(with = CheckResultCompanion::class)
    sealed interface CheckResult {
        data object Success : CheckResult
        data object NotFound : CheckResult
        companion object
    }
}
