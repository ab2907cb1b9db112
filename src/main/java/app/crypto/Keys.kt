/*
 * Reads the key bytes from SecretStore's instance on every call.
 */
package app.crypto

import app.http.SecretStore

/** The app's shared secret, the key material of the vehicle positions session. */
object Keys {
    fun key(): ByteArray = SecretStore.INSTANCE.keyBytes
}
