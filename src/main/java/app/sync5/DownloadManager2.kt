/*
 * Loads a static map's file, downloading it when there is no local path and otherwise only when
 * the remote sync time is later than the stored one. Each download writes the bytes under the
 * files directory, then saves the map with its new relative path and sync time. load wraps any
 * thrown error in a Result.
 */
package app.sync5

import app.data.StaticMap
import app.filestore.FilePath
import app.filestore.FileStore
import app.filestore.StoragePaths
import app.sync3.ItemRepository2
import data.Repository
import kotlinx.datetime.Instant

class DownloadManager2(
    private val remote: Repository,
    private val database: ItemRepository2,
    private val fileSystem: StoragePaths,
    private val fileManager: FileStore
) {
    private suspend fun refreshIfNewer(map: StaticMap): StaticMap {
        // A map without a stored sync time has nothing to compare, so it is always downloaded
        // again.
        val currentSyncTime = map.syncTime ?: return downloadAndStore(map)

        val newSyncTime: Instant? = remote.fetchSyncTime(map.url).getOrNull()
        // A failed or null remote sync-time lookup keeps the current map instead of failing.
        val needsUpdate = newSyncTime != null && newSyncTime > currentSyncTime

        return if (needsUpdate) downloadAndStore(map)
        else map
    }

    private suspend fun downloadAndStore(map: StaticMap): StaticMap {
        val (bytes, syncTime) = remote.fetchFile(map.url).getOrThrow()
        val relativePath = buildCachePath(map)
        val absolutePath = FilePath.COMPANION.resolve(fileSystem.filesPath!!, relativePath)
        fileManager.write(absolutePath, bytes).getOrThrow()
        val updated = map.copy(map.id, map.remoteId, map.cityId, map.url, map.name, relativePath, map.isSelected, syncTime)
        database.insertItem(updated)
        return updated
    }

    /**
     * For example, cityId 3, remoteId 7 and a URL ending in "map.png" give "3/7.png".
     */
    private fun buildCachePath(map: StaticMap) =
        "${map.cityId}/${map.remoteId}.${map.url.substringAfterLast('.')}"

    suspend fun load(map: StaticMap): Result<StaticMap> = runCatching {
        if (map.path == null)
            downloadAndStore(map)
        else
            refreshIfNewer(map)
    }
}
