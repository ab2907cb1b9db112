/*
 * Hands ZipSerializer the Json instance that Essenty's state keeper provides.
 */
package app.zip;

import com.arkivanov.essenty.statekeeper.UtilsKt;

import kotlinx.serialization.json.Json;

/**
 * The Json that ZipSerializer writes and reads values with: Essenty's state-keeper Json, the one its
 * own serialize/deserialize use.
 */
final class SerializersHolder {
    /**
     * Private, so the class is never instantiated and only its static accessor is used.
     */
    private SerializersHolder() {
    }

    static Json serializers() {
        return UtilsKt.getEssentyJson();
    }
}
