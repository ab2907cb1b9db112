package app.strings

import android.content.Context
import deps.SettingsDependencies
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc

/** The app's texts as strings, for the stores and components that build text outside a view. */
class StringProvider(private val context: Context) : SettingsDependencies {
    override fun getString(resource: StringResource): String = resource.getString(context)

    override fun resolve(desc: StringDesc): String = desc.toString(context)
}
