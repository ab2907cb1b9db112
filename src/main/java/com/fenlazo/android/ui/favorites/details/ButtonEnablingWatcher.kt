/*
 * A TextWatcher that keeps an AlertDialog's positive button in step with the edited text; only
 * onTextChanged does anything, and it sets the button's enabled flag on each change.
 */
package com.fenlazo.android.ui.favorites.details

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog

// Enables the dialog's positive button only while the text is not blank
class ButtonEnablingWatcher(private val dialog: AlertDialog) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) = Unit

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // trim() drops leading and trailing whitespace, so "  " disables the button while " a "
        // enables it.
        if (s.trim().isNotEmpty())
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
        else
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
    }

}
