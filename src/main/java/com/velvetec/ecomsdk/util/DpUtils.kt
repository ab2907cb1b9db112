package com.velvetec.ecomsdk.util

import android.content.res.Resources

/** Pixels of this screen to whole dp. */
internal fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
