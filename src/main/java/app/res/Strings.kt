/*
 * Exposes one registry text on the Strings object; the getter reads the registry on each access.
 */
package app.res

import app.registry.FieldRegistry
import dev.icerock.moko.resources.StringResource

/** The app's texts (app/registry/FieldRegistry). */
object Strings {
    val shortcutRemoved: StringResource get() = FieldRegistry.shortcutRemoved
}
