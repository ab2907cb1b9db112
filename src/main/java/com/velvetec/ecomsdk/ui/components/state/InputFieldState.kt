/*
 * Describes an input field's display states, each fixing the hint size, an indicator color read
 * from the SDK app style, and the error flag.
 */
package com.velvetec.ecomsdk.ui.components.state

import com.velvetec.ecomsdk.VelvetecSDK

sealed class InputFieldState(
    val hintSize: Float,
    val indicatorColor: Int,
    val isError: Boolean
) {

    /**
     * An empty unfocused field gives a 16f hint; every other state uses 12f.
     */
    class Unfocused(
        val isFieldEmpty: Boolean,
        isError: Boolean = false,
    ) : InputFieldState(
        hintSize = if (isFieldEmpty) 16f else 12f,
        indicatorColor =
            if (isError)
                VelvetecSDK.getAppStyle().editTextStyle.errorTextColor
            else
                VelvetecSDK.getAppStyle().editTextStyle.hintTextColor,
        isError = isError
    )

    object Focused : InputFieldState(
        hintSize = 12f,
        indicatorColor = VelvetecSDK.getAppStyle().editTextStyle.hintTextColor,
        isError = false
    )
}
