/*
 * A shared click listener object whose click handler does nothing.
 */
package com.fenlazo.android.ui.city

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
    }
}
