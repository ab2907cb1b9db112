/*
 * Holds an input field's look as mutable fields with defaults. Text, hint and error each get a
 * colour, a font and a size. The border gets a focused and an unfocused colour and thickness.
 */
package com.velvetec.ecomsdk.data.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.fenlazo.R
import java.io.Serializable

/** An input field's text, hint and error look, and its border in the additional style. */
class EditTextStyle : Serializable {
    var textColor: Int = Color.Black.toArgb()
    var textFont: Int = R.font.roboto_500
    var hintTextColor: Int = Color.Gray.toArgb()
    var hintFont: Int = R.font.roboto_500
    var errorTextColor: Int = Color(0xFFD32F2F).toArgb()
    var errorFont: Int = R.font.roboto_500
    var errorTextFont: Int = R.font.roboto_500
    var statusColorError: Int = Color(0xFFD32F2F).toArgb()
    var focusedBorderColor: Int = Color.Black.toArgb()
    var unfocusedBorderColor: Int = Color.Gray.toArgb()
    /**
     * Text sizes are floats; the border thicknesses and the corner size below are ints.
     */
    var sizeTextFont: Float = 16f
    var sizeHintFont: Float = 14f
    var sizeHintTextFont: Float = 12f
    var sizeErrorFont: Float = 12f
    var sizeErrorTextFont: Float = 12f
    var sizeFocusedBorderThickness: Int = 2
    var sizeUnfocusedBorderThickness: Int = 1
    var sizeRoundedCornerShape: Int = 8
}
