/*
 * Completes the Single emitter with true when the dialog button is clicked, ignoring both
 * arguments.
 */
package com.fenlazo.android.ui.city

import android.content.DialogInterface
import io.reactivex.SingleEmitter

internal class ConfirmClickListener(private val emitter: SingleEmitter<Boolean>) :
    DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        emitter.onSuccess(true)
    }
}
