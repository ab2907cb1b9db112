/*
 * Holds the text style for an offer button as an ARGB colour int and a font resource id; it
 * implements Serializable, and the copy constructor duplicates both fields.
 */
package com.velvetec.ecomsdk.data.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.fenlazo.R

import java.io.Serializable

class OfferButtonStyle : Serializable {

    constructor(buttonStyle: OfferButtonStyle) {
        textColor = buttonStyle.textColor
        textFont = buttonStyle.textFont
    }

    constructor()

    /**
     * Color.Black converted to an ARGB Int.
     */
    var textColor: Int = Color.Black.toArgb()
    var textFont: Int = R.font.roboto_500
}
