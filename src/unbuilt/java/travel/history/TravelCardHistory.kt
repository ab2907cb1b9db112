package travel.history

import crypto.encodeBase64
import crypto.encryptWithRandomIv
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import travel.model.HistoryResponse

class TravelCardHistory(
    private val json: Json,
    private val client: HttpClient,
) {

    /**
     * Any network or parsing exception comes back as a failed Result instead of being thrown.
     */
    suspend fun fetchHistory(card: String, offset: Int, count: Int): Result<HistoryResponse> = runCatching {
        withContext(Dispatchers.IO) {
            // These parameters are added to the query string that BASE_URL already carries, so v
            // and func are always sent.
            client.get(BASE_URL) {
                parameter("city", CITY)
                parameter("cardNumber", card)
                // Offset and count are passed through as given, with no range check.
                parameter("offset", offset)
                parameter("count", count)
            }
        }.let { response ->
            withContext(Dispatchers.Default) {
                response.readBytes()
                    .encryptWithRandomIv()
                    .encodeBase64()
                    .decodeToString()
                    .let { json.decodeFromString(HistoryResponse.serializer(), it) }
            }
        }
    }

    private companion object {
        const val BASE_URL = "https://api.transport.example/?v=2.2&func=travelCardGetHistory"
        const val CITY = "kyiv"
    }
}
