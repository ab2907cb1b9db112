/*
 * Resolves moko resources to plain text through StringResolver: format takes a bare resource, and
 * formatRange takes a StringDesc that carries its own arguments.
 */
package app.format

import app.text.StringResolver
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc

/** The texts of the planner's details in the app's language. */
class Formatter(private val strings: StringResolver) {
    fun format(resource: StringResource): String = strings.getString(resource)

    /** A text with its values, a plural among them (app.registry.Options.range). */
    fun formatRange(text: StringDesc): String = strings.resolve(text)
}
