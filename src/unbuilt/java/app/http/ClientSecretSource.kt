package app.http

import strings.ByteStrings

class ClientSecretSource {
    override fun toString(): String {
        val value = byteArrayOf()
        return ByteStrings.decode(value)
    }
}
