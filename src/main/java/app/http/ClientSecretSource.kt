/*
 * Produces a client secret by decoding a byte array as UTF-8.
 */
package app.http

class ClientSecretSource {
    override fun toString(): String {
        val value = byteArrayOf()
        return value.decodeToString()
    }
}
