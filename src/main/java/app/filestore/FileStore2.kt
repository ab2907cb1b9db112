/*
 * Implements the FileStore operations on the local file system, resolving each name to a File
 * through FileUtilsKt.toFile. Each operation runs on Dispatchers.IO inside runCatching, so I/O
 * exceptions and failed non-null assertions return as a failed Result instead of propagating.
 */
package app.filestore

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileStore2 : FileStore {

    /**
     * Builds a listing entry from the file's base name, resolved path, extension and directory
     * flag, leaving the last field null.
     */
    private fun createEntry(file: File) = FileInfo(
        file.nameWithoutExtension,
        FileUtilsKt.absolutePathOf(file),
        file.extension,
        file.isDirectory,
        null,
    )

    override suspend fun write(
        name: String,
        bytes: ByteArray
    ): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            val target = FileUtilsKt.toFile(name)
            // A target with no parent throws here, and the caller receives that as a failure.
            val parent = target.parentFile!!
            if (!parent.exists()) {
                parent.mkdirs()
            }
            target.writeBytes(bytes)
        }
    }

    override suspend fun read(
        name: String
    ): Result<ByteArray> = runCatching {
        withContext(Dispatchers.IO) {
            FileUtilsKt.toFile(name).readBytes()
        }
    }

    override suspend fun delete(
        name: String
    ): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            FileUtilsKt.toFile(name).delete()
        }
    }

    override suspend fun list(
        name: String
    ): Result<List<FileInfo>> = runCatching {
        withContext(Dispatchers.IO) {
            // listFiles returns null for a non-directory or unreadable path, so the assertion
            // makes list fail in that case.
            FileUtilsKt.toFile(name).listFiles()!!
                .mapNotNull { createEntry(it) }
        }
    }

    override suspend fun exists(
        name: String
    ): Result<Boolean> = runCatching {
        withContext(Dispatchers.IO) {
            FileUtilsKt.toFile(name).exists()
        }
    }
}
