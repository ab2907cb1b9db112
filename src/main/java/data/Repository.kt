/*
 * Fetches CDN files with Ktor on the IO dispatcher and returns each outcome as a Result instead of
 * throwing. fetchSyncTime sends a HEAD request and fetchFile a GET. Each fails on a non-2xx status
 * and reads the Last-Modified time through CryptoUtils.
 */
package data

import crypto.CryptoUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.head
import io.ktor.client.statement.readBytes
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant

/**
 * Files on the CDN (the offline city maps): a file's Last-Modified time, and the file with it.
 */
class Repository(
    private val client: HttpClient,
) {
    suspend fun fetchSyncTime(url: String): Result<Instant> = runCatching {
        val response = withContext(Dispatchers.IO) { client.head(url) }
        // check throws an IllegalStateException carrying the URL and status, which runCatching
        // turns into a failed Result.
        check(response.status.isSuccess()) { "HEAD $url: ${response.status}" }
        CryptoUtils.getLastModified(response)
    }

    suspend fun fetchFile(url: String): Result<Pair<ByteArray, Instant>> = runCatching {
        val response = withContext(Dispatchers.IO) { client.get(url) }
        check(response.status.isSuccess()) { "GET $url: ${response.status}" }
        // The whole body is read into memory, then paired with the parsed time; a failure in
        // either fails the Result.
        Pair(response.readBytes(), CryptoUtils.getLastModified(response))
    }
}
