/*
 * Each file operation suspends and takes a name. Even exists and list wrap their value in a
 * Result, and list yields FileInfo entries.
 */
package app.filestore

/**
 * Files under the app's own folders, by absolute path; failures come back as a failed Result.
 */
interface FileStore {
    suspend fun write(name: String, bytes: ByteArray): Result<Unit>

    suspend fun read(name: String): Result<ByteArray>

    suspend fun delete(name: String): Result<Unit>

    suspend fun list(name: String): Result<List<FileInfo>>

    suspend fun exists(name: String): Result<Boolean>
}
