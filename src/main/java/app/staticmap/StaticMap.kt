package app.staticmap

import app.filestore.FileStore
import app.filestore.StoragePaths

/**
 * The downloaded static (offline) maps in the app's files folder.
 */
class StaticMap(
    private val paths: StoragePaths,
    private val fileStore: FileStore,
) {
    /**
     * Reads the list of stored map files once at start; a missing files folder leaves nothing to
     * read.
     */
    suspend fun preload() {
        val folder = paths.filesPath ?: return
        fileStore.list(folder)
    }
}
