/*
 * Restores a stored Base64 user image as a file at the user path and clears the preference only
 * after a successful write.
 */
package app.coroutine

import app.filestore.FileStore
import app.filestore.StoragePaths
import app.prefs.PrefsReader
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

internal class UserImageUploaderWithImpl(
    private val storage: PrefsReader,
    private val fileSystem: StoragePaths,
    private val fileManager: FileStore,
) : SuspendAction {

    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun invoke() {
        val image = storage.getString("USER_IMAGE") ?: return
        val userImagePath = fileSystem.getUserPath() ?: return
        // The stored image is Base64-encoded
        fileManager.write(userImagePath, Base64.decode(image))
            .onFailure { return }
        storage.remove(key = "USER_IMAGE")
    }
}
