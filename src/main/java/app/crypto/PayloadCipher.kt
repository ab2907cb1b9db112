/*
 * Derives a 32-byte key, decrypts data in one doFinal call and returns the plain bytes.
 */
package app.crypto

import crypto.CryptoUtils
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts a vehicle positions message: AES-CBC (PKCS5 padding) under the shared key mixed with
 * the session's secret k (byte by byte, xor), with v as the IV; both are cut or zero-padded to the
 * lengths AES takes, as CryptoUtils does for the other bodies.
 */
object PayloadCipher {
    fun decrypt(data: ByteArray, k: ByteArray, v: ByteArray, key: ByteArray): ByteArray {
        val secret = CryptoUtils.copyBytes(key, 32)
        // k repeats across the 32 bytes: with 8 bytes in k, key byte 8 mixes with k[0] again. An
        // empty k throws ArithmeticException.
        for (i in secret.indices) secret[i] = (secret[i].toInt() xor k[i % k.size].toInt()).toByte()
        // A new Cipher is made per call, so calls share no cipher state.
        return Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(secret, "AES"), IvParameterSpec(CryptoUtils.copyBytes(v, 16)))
            doFinal(data)
        }
    }
}
