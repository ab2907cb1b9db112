package com.fenlazo.android.ui.city

import android.content.DialogInterface
import i2.a.w

internal class CancelClickListener(private val emitter: w<Boolean>) :
    DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        // Emits false, completing the confirmation Single with refusal.
        emitter.onSuccess(false)
    }
}
