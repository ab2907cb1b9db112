/*
 * True only when the whole string matches the platform EMAIL_ADDRESS pattern.
 */
package com.velvetec.ecomsdk.util

import android.util.Patterns

internal fun String.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
