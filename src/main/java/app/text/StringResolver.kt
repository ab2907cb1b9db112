package app.text

import android.content.Context
import app.strings.StringProvider
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.format

/**
 * Turns resource texts into strings in the app's current language.
 */
interface StringResolver {
    fun getString(resource: StringResource): String

    fun resolve(desc: StringDesc): String

    fun string(resource: StringResource): String = getString(resource)

    /** `cache[desc]`, as the card history ([app.cache.Cache]) asks for a text. */
    operator fun get(desc: StringDesc): String = resolve(desc)
}

/** The app's resolver ([StringProvider]) for [context]. */
fun StringResolver(context: Context): StringResolver = StringProvider(context)

/** A string resource with its format arguments. */
fun formatted(resource: StringResource, vararg args: Any): StringDesc = resource.format(*args)

/** A plural resource for [number], with its format arguments. */
fun pluralText(resource: PluralsResource, number: Int, vararg args: Any): StringDesc = resource.format(number, *args)
