/*
 * Opens a server-sent events stream over HTTP and turns its data lines into a cold flow of
 * strings. connect uses createSession to build a GET request with event-stream headers. It then
 * reads the body line by line and emits the payload of each data field. When one request is done
 * it loops to open the next, without end, so collectors must cancel it to stop.
 */
package app.network.sse

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.headers
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.readUTF8Line
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SessionRepository {
    /**
     * Setting all three timeouts to Long.MAX_VALUE lets a stream stay open with no events for any
     * length of time.
     */
    private val client = HttpClient {
        install(HttpTimeout) {
            requestTimeoutMillis = Long.MAX_VALUE
            connectTimeoutMillis = Long.MAX_VALUE
            socketTimeoutMillis = Long.MAX_VALUE
        }
    }

    private suspend fun createSession(client: HttpClient, url: String): HttpStatement =
        client.prepareGet(url) {
            headers {
                append(HttpHeaders.AcceptEncoding, "")
                append(HttpHeaders.Accept, "text/event-stream")
                append(HttpHeaders.CacheControl, "no-cache")
            }
        }

    fun connect(url: String): Flow<String> = flow {
        // Reconnects after the stream ends or fails, emitting an empty value first
        while (true) {
            runCatching {
                createSession(client, url).execute { response ->
                    val channel = response.bodyAsChannel()
                    // Reads until the server closes the body; readUTF8Line gives null at end of
                    // input, and that null is skipped.
                    while (!channel.isClosedForRead) {
                        val line = channel.readUTF8Line()
                        if (line != null) {
                            // Blank lines, which separate events, give null parts. The split limit
                            // of 2 keeps colons inside the value, so "data: a:b" gives key "data"
                            // and value "a:b".
                            val parts = line.takeIf { !it.isBlank() }?.split(":", limit = 2)
                            val key = parts?.getOrNull(0)?.trim()
                            val value = parts?.getOrNull(1)?.trim().orEmpty()
                            // Only the data field is emitted. A line such as "event: ping" is
                            // dropped, and a bare "data" line with no colon emits an empty string.
                            val data = value.takeIf { key == "data" }
                            if (data != null) {
                                emit(data)
                            }
                        }
                    }
                }
            }
            emit(String())
            // The wait is a fixed one second with no backoff, so a server that keeps failing is
            // retried once per second.
            delay(1000)
        }
    }

    private companion object
}
