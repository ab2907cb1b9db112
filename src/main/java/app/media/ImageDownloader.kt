/*
 * Keeps a locally cached user image in step with a stored image URL. syncImages reads the URL and
 * the cache path, then either deletes the cached file or downloads and writes it, depending on
 * whether a URL exists and whether the file is present. Each successful write or delete emits a
 * Unit on a shared flow that observers reach through getEventFlow. Failures anywhere in syncImages
 * are absorbed by runCatching, so callers learn of changes only through those events.
 */
package app.media

import app.filestore.FileStore
import app.filestore.StoragePaths
import app.sync4.UserImageStore
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class ImageDownloader(
    private val remote: HttpClient,
    private val fileSystem: StoragePaths,
    private val fileManager: FileStore,
    private val imagePreference: UserImageStore
) {
    /**
     * There is no replay or buffer, so an event emitted while nothing is collecting is dropped,
     * and emit suspends until every current subscriber has taken it.
     */
    private val events = MutableSharedFlow<Unit>()
    private val eventFlow = events.asSharedFlow()

    fun getEventFlow() = eventFlow

    private suspend fun storeImage(path: String, url: String) {
        val bytes = withContext(Dispatchers.IO) {
            HttpStatement(
                builder = HttpRequestBuilder().apply {
                    url(url)
                    method = HttpMethod.Get
                },
                client = remote
            ).execute().readBytes()
        }
        // getOrThrow turns a failed write into an exception, so no event is emitted and
        // syncImages' runCatching absorbs the failure.
        fileManager.write(path, bytes).getOrThrow()
        events.emit(Unit)
    }

    private suspend fun clearCachedImage(path: String) {
        fileManager.delete(path).getOrThrow()
        events.emit(Unit)
    }

    suspend fun getCachedPath(): String? {
        val cached = fileSystem.getUserPath() ?: return null
        // A failed exists check gives null from getOrNull, which counts as a missing file, so null
        // is returned.
        return if (fileManager.exists(cached).getOrNull() == true) cached else null
    }

    // Removes the cached image when no URL is stored and downloads it when it is missing.
    suspend fun syncImages() {
        runCatching {
            val imageUrl = imagePreference.getImageUrl()
            // A missing user path ends the sync quietly, because the labelled return leaves only
            // the runCatching lambda.
            val cached = fileSystem.getUserPath() ?: return@runCatching

            val exists = fileManager.exists(cached).getOrThrow()

            if (imageUrl == null && exists) {
                clearCachedImage(cached)
            }

            // A file that is already present is kept as is, even if the stored URL has changed.
            if (imageUrl != null && !exists) {
                storeImage(cached, imageUrl)
            }
        }
    }
}
