/*
 * Provides byte resizing, AES-CBC decryption with keys from SecretStore, Base64 decoding and a
 * Last-Modified header parser. Both key-based methods go through aesCbc in DECRYPT_MODE, so
 * despite their names they turn ciphertext back into plain bytes, and encodeBase64 likewise
 * decodes. The CPU-bound work runs on Dispatchers.Default, so callers may use any dispatcher.
 */
package crypto

import app.http.SecretStore
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.format.DateTimeComponents
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    fun copyBytes(target: ByteArray, size: Int): ByteArray = target.resizeBytes(size)

    // Truncates or zero-pads to exactly targetSize bytes.
    private fun ByteArray.resizeBytes(targetSize: Int): ByteArray {
        val result = ByteArray(targetSize)
        // Example: 10 bytes resized to 16 keeps all 10 and appends six zero bytes, while 40 bytes
        // resized to 32 keeps only the first 32.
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

    // AES in CBC mode over the given key and IV; the transformation names the padding.
    private fun aesCbc(data: ByteArray, key: ByteArray, iv: ByteArray, transformation: String): ByteArray =
        Cipher.getInstance(transformation).run {
            // The key length selects AES-128, -192 or -256, and the IV must be 16 bytes, or init
            // throws.
            init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            doFinal(data)
        }

    // The decrypted body is Base64 text; this gives its bytes.
    suspend fun encodeBase64(bytes: ByteArray): ByteArray = withContext(Dispatchers.Default) {
        Base64.getDecoder().decode(bytes)
    }

    suspend fun encryptBytes(plainBytes: ByteArray): ByteArray = withContext(Dispatchers.Default) {
        // Both values come from the same keyBytes, so the IV always equals the key's first 16
        // bytes. With 24 key bytes, the key becomes those 24 plus eight zero bytes, which gives
        // AES-256.
        val initialVector = copyBytes(SecretStore.INSTANCE.keyBytes, 16)
        val key = copyBytes(SecretStore.INSTANCE.keyBytes, 32)
        aesCbc(
            plainBytes,
            key,
            initialVector,
            "AES/CBC/PKCS5Padding"
        )
    }

    // The key bytes (the MD5 of the key string, 16 bytes) are also used as the IV.
    suspend fun encryptWithKeyAsIv(source: ByteArray): ByteArray = withContext(Dispatchers.Default) {
        // An MD5 digest is always 16 bytes, so this is AES-128 and the same bytes also fit the
        // 16-byte IV.
        val key = MessageDigest.getInstance("MD5").digest(SecretStore.INSTANCE.keyString.encodeToByteArray())
        aesCbc(
            source,
            key,
            key,
            "AES/CBC/PKCS5Padding"
        )
    }

    suspend fun getLastModified(response: HttpResponse): Instant {
        return withContext(Dispatchers.Default) {
            var lastModified = response.headers["Last-Modified"]
            if (lastModified == null) {
                lastModified = ""
            }
            // RFC 1123 expects the HTTP date form: weekday, day, month, year, time and GMT. Text
            // in any other form makes parse throw.
            Instant.parse(lastModified, DateTimeComponents.Formats.RFC_1123)
        }
    }
}
