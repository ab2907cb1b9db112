/*
 * Reads a moko file resource's whole text through the held Context; the file is read again on
 * every call.
 */
package app.resources

import android.content.Context
import dev.icerock.moko.resources.FileResource

/**
 * Reads a raw text resource, such as a map style file.
 */
class TypeSource(private val context: Context) {
    fun read(file: FileResource): String = file.readText(context)
}
