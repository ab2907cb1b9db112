/*
 * When the dialog is shown, sets its tvCity view, if it exists, to the show_push_message_text_2
 * string. This overrides the text the layout supplies.
 */
package com.fenlazo.android.ui.city

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenlazo.R

internal class ShowDialogListener(private val dialog: AlertDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(p0: DialogInterface?) {
        dialog.findViewById<TextView>(R.id.tvCity)
            ?.setText(R.string.show_push_message_text_2)
    }
}
