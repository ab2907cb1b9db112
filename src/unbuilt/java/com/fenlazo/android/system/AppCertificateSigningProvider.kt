/*
 * Supplies the app's signing fingerprint through the SigningProvider interface, starting from
 * certificate bytes that native code returns. The companion object loads the native library when
 * the class is first initialized, so bytesFromJNI can be called. Each instance fetches the bytes
 * lazily once and hashes them with the algorithm named by HashAlgorithms. The result is formatted
 * as colon-separated hex, which getSignatureHash returns unchanged on every call.
 */
package com.fenlazo.android.system

import com.fenlazo.data.crypto.HashAlgorithms
import com.fenlazo.data.signing.provider.SigningProvider
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class AppCertificateSigningProvider : SigningProvider {

    companion object {
        // Loads the native library that backs bytesFromJNI()
        init {
            // The library name is assembled at run time: toString fills ten bytes, each the low
            // eight bits of a shifted int constant, and decodes them as UTF-8.
            System.loadLibrary(object {
                private var bits = 0

                override fun toString(): String {
                    val bytes = ByteArray(10)
                    bits = -1590220027
                    bytes[0] = (bits ushr 15).toByte()
                    bits = 37314840
                    bytes[1] = (bits ushr 8).toByte()
                    bits = -830125170
                    bytes[2] = (bits ushr 21).toByte()
                    bits = -585722269
                    bytes[3] = (bits ushr 12).toByte()
                    bits = 464840204
                    bytes[4] = (bits ushr 19).toByte()
                    bits = 1601883121
                    bytes[5] = (bits ushr 9).toByte()
                    bits = -883693305
                    bytes[6] = (bits ushr 22).toByte()
                    bits = 2062391214
                    bytes[7] = (bits ushr 13).toByte()
                    bits = 950877742
                    bytes[8] = (bits ushr 13).toByte()
                    bits = -812074355
                    bytes[9] = (bits ushr 14).toByte()
                    return String(bytes, Charsets.UTF_8)
                }
            }.toString())
        }
    }

    private external fun bytesFromJNI(): ByteArray

    /**
     * Lazy, so the JNI call happens at most once per instance; both certificate and sha1Cache read
     * these bytes.
     */
    private val certBytes by lazy { bytesFromJNI() }

    // Formats bytes as colon-separated two-digit hex values
    private fun formatFingerprint(bytes: ByteArray):String{
        val md5StrBuff = StringBuilder()
        for (i in bytes.indices) {
            // Masking with 0xFF maps negative bytes into 0..255, so -1 prints as ff. One-digit
            // results get a leading zero, so [0x0A, 0xFF] becomes 0a:ff, and an empty array yields
            // an empty string.
            if(Integer.toHexString(0xFF and bytes[i].toInt()).length==1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF and bytes[i].toInt()));
            }else {
                md5StrBuff.append(Integer.toHexString(0xFF and bytes[i].toInt()));
            }
            if(bytes.size-1!=i) {
                md5StrBuff.append(":")
            }
        }
        return md5StrBuff.toString()
    }

    private val certificate by lazy {
        // Parses certBytes with the certificate type named by CertificateTypes; the cast throws
        // ClassCastException if the factory returns a non-X.509 certificate.
        ByteArrayInputStream(certBytes).let { CertificateFactory.getInstance(CertificateTypes.certificateType()).generateCertificate(it) as X509Certificate }
    }

    private val sha1Cache by lazy {
        // This digests the raw native bytes rather than the parsed certificate, and lazy
        // evaluation means the first getSignatureHash call pays the cost.
        val md = MessageDigest.getInstance(HashAlgorithms.fingerprintAlgorithm())
        md.update(certBytes)
        val publicKey = md.digest()
        formatFingerprint(publicKey).toString()
    }

    override fun getSignatureHash(): String {
        return sha1Cache
    }

}
