package app.http

import strings.ByteStrings

class ClientIdSource {
    override fun toString(): String {
        val value = byteArrayOf()
        return ByteStrings.decode(value)
    }
}
