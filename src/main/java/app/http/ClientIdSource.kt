/*
 * Produces a client identifier by decoding a byte array as UTF-8.
 */
package app.http

class ClientIdSource {
    override fun toString(): String {
        val value = byteArrayOf()
        return value.decodeToString()
    }
}
