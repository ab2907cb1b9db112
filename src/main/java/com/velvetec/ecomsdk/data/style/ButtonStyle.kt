/*
 * Holds a button's colours for normal, pressed and disabled states as ARGB ints, plus a font
 * resource and a corner radius. All fields are mutable and have defaults.
 */
package com.velvetec.ecomsdk.data.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.fenlazo.R
import java.io.Serializable

/** The SDK's buttons: colours per state, font and corner radius (dp). */
class ButtonStyle : Serializable {
    var backgroundColor: Int = Color(0xFF212121).toArgb()
    var backgroundColorPressed: Int = Color.Black.toArgb()
    var disabledBackgroundColor: Int = Color(0xFFBDBDBD).toArgb()
    var textColor: Int = Color.White.toArgb()
    var textColorPressed: Int = Color.White.toArgb()
    var textColorDisabled: Int = Color(0xFF757575).toArgb()
    var textFont: Int = R.font.roboto_500
    var cornerRadius: Int = 8
}
