/*
 * Click listener that only dismisses the dialog it is attached to, if there is one.
 */
package com.fenlazo.android.ui.transportCard

import android.content.DialogInterface

internal object DismissListener: DialogInterface.OnClickListener {
    override fun onClick(builder: DialogInterface?, which: Int) {
        builder?.dismiss()
    }
}
