/*
 * Lets `val code by uri` read the query parameter named after the property, or null when that
 * parameter is absent.
 */
package com.velvetec.ecomsdk.util

import android.net.Uri
import kotlin.reflect.KProperty

internal operator fun Uri.getValue(thisRef: Any?, property: KProperty<*>) = getQueryParameter(property.name)
