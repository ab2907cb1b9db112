/*
 * Shows a short toast for a string resource id, using this Context.
 */
package com.velvetec.ecomsdk.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

internal fun Context.shortToast(@StringRes messageRes: Int) =
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
