package crypto

import app.http.SecretStore
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.format.DateTimeComponents
import Pf.a_2 as Pf_a_2
import Pf.i_2
import Qf.b_2 as Qf_b_2
import Wf.b_2 as Wf_b_2
import Xf.c_2 as Xf_c_2

object CryptoUtils {
    fun copyBytes(target: ByteArray, size: Int): ByteArray = target.resizeBytes(size)

    // Truncates or zero-pads to exactly targetSize bytes.
    private fun ByteArray.resizeBytes(targetSize: Int): ByteArray {
        val result = ByteArray(targetSize)
        if (targetSize < size) {
            return copyOfRange(0, targetSize)
        }

        var i = 0
        while (i < size) {
            result[i] = this[i]
            i++
        }

        return result
    }

    suspend fun ByteArray.encodeBase64() = withContext(Dispatchers.Default) {
        Wf_b_2.d(this@encodeBase64, Xf_c_2.c)
    }


    suspend fun encryptBytes(plainBytes: ByteArray): ByteArray = withContext(Dispatchers.Default) {
        val initialVector = copyBytes(SecretStore.getKeyBytes(), 16)
        val key = copyBytes(SecretStore.getKeyBytes(), 32)
        Pf_a_2.g.a(
            plainBytes,
            key,
            initialVector,
            i_2.a.a()
        )
    }

    // The key bytes are also used as the IV.
    suspend fun encryptWithKeyAsIv(source: ByteArray): ByteArray = withContext(Dispatchers.Default) {
        val key = Qf_b_2.a(SecretStore.getKeyString())
        Pf_a_2.g.a(
            source,
            key,
            key,
            i_2.a.b()
        )
    }

    suspend fun HttpResponse.getLastModified(): Instant {
        return withContext(Dispatchers.Default) {
            var lastModified = this@getLastModified.headers["Last-Modified"]
            if (lastModified == null) {
                lastModified = ""
            }
            Instant.parse(lastModified, DateTimeComponents.Formats.RFC_1123)
        }
    }
}
