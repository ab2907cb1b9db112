/*
 * save suspends while the flag is written to the default preferences; for example, a field with
 * resource id 42 uses the key card_field_42.
 */
package app.cards

import app.prefs.PrefsProvider
import dev.icerock.moko.resources.StringResource

/** Whether each field of the card screens stands open, kept in the app's preferences under the field's resource id. */
class CardRepository(private val prefs: PrefsProvider) {
    suspend fun save(field: StringResource, opened: Boolean) =
        prefs.defaultPrefs.setBoolean("card_field_${field.resourceId}", opened)
}
