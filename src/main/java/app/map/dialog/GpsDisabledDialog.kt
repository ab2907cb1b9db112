/*
 * Extends Dismissible with a single confirm call, so each of the dialog's two outcomes maps to one
 * method.
 */
package app.map.dialog

import app.dialog6.Dismissible

/**
 * The map controls' dialog shown when location is off: confirm opens the location settings, dismiss closes it.
 */
interface GpsDisabledDialog : Dismissible {
    fun confirm()
}
