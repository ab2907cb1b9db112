/*
 * Has the same shape as the GPS dialog: Dismissible plus one confirm call, and no state of its
 * own.
 */
package app.map.dialog

import app.dialog6.Dismissible

/**
 * The map controls' dialog shown when the location permission is refused: confirm opens the app settings, dismiss closes it.
 */
interface PermissionDeniedDialog : Dismissible {
    fun confirm()
}
