/*
 * Fetches the message list for a city from a CDN URL and reports the response's last-modified
 * time, either alongside the decoded messages or alone via a HEAD request. Network calls run on
 * the IO dispatcher and body processing on Default, and any exception thrown along the way ends up
 * in the returned Result instead of propagating.
 */
package app.message.remote

import kotlinx.datetime.Instant
import crypto.CryptoUtils
import app.http.CdnUrls
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.head
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import io.ktor.client.statement.readBytes

class MessageRemote(
    private val json: Json,
    private val client: HttpClient
) {

    /**
     * The fixed serial name keeps this type's descriptor name independent of the Kotlin package it
     * lives in.
     */
    @Serializable
    @SerialName("com.fenlazo.shared.repository.message.MessageRemote.Period")
    data class Period(
        val fromPosix: Long,
        val toPosix: Long
    )

    @Serializable
    @SerialName("com.fenlazo.shared.repository.message.MessageRemote.Message")
    data class Message(
        val id: Int,
        val activePeriod: Period,
        val header: Map<String, String>,
        val description: Map<String, String>,
        val url: String = ""
    )

    suspend fun fetchMessages(city: String): Result<Pair<List<Message>, Instant>> {
        return runCatching {
            val url = CdnUrls.INSTANCE.messagesUrl(city)
            val response = withContext(Dispatchers.IO) {
                client.get(url)
            }
            // The body is transformed twice before it is parsed as JSON
            val messages = withContext(Dispatchers.Default) {
                // The body is read into memory in full before processing.
                val rawData = response.readBytes()
                val encrypted = CryptoUtils.encryptBytes(rawData)
                val encryptedBase64 = CryptoUtils.encodeBase64(encrypted)
                json.decodeFromString(ListSerializer(Message.serializer()), encryptedBase64.decodeToString())
            }
            // The timestamp comes from the same GET response whose body was decoded.
            messages to CryptoUtils.getLastModified(response)
        }
    }

    // HEAD request; only the last-modified time of the response is read
    suspend fun fetchMessageResult(city: String): Result<Instant> {
        return runCatching {
            val url = CdnUrls.INSTANCE.messagesUrl(city)
            val response = withContext(Dispatchers.IO) {
                client.head(url)
            }
            CryptoUtils.getLastModified(response)
        }
    }
}
