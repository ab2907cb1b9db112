package travel.history

import com.fenlazo.shared.remote.model.TransportCardHistoryResponse
import crypto.CryptoUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class TravelCardHistory(
    private val json: Json,
    private val client: HttpClient,
) {

    /**
     * Any network or parsing exception comes back as a failed Result instead of being thrown.
     */
    suspend fun fetchHistory(card: String, offset: Int, count: Int): Result<TransportCardHistoryResponse> = runCatching {
        withContext(Dispatchers.IO) {
            // These parameters are added to the query string that BASE_URL already carries, so v
            // and func are always sent.
            // The setting "transit.api" (a system property) points the call at another server.
            client.get(System.getProperty("transit.api", "https://api.transport.example") + BASE_URL) {
                parameter("city", CITY)
                parameter("cardNumber", card)
                // Offset and count are passed through as given, with no range check.
                parameter("offset", offset)
                parameter("count", count)
            }
        }.let { response ->
            withContext(Dispatchers.Default) {
                CryptoUtils.encodeBase64(CryptoUtils.encryptBytes(response.readBytes()))
                    .decodeToString()
                    .let { json.decodeFromString(TransportCardHistoryResponse.serializer(), it) }
            }
        }
    }

    private companion object {
        const val BASE_URL = "/?v=2.2&func=travelCardGetHistory"
        const val CITY = "kyiv"
    }
}
