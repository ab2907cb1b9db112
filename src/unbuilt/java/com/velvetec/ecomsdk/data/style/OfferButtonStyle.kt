package com.velvetec.ecomsdk.data.style

import c1.h1_2
import c1.j1_2

import com.fenlazo.R

import java.io.Serializable

/**
 * Serializable so the style can be passed inside Intent extras or a Bundle.
 */
class OfferButtonStyle : Serializable {

    /**
     * Copy constructor: copies both fields from the given style.
     */
    constructor(buttonStyle: OfferButtonStyle) {
        textColor = buttonStyle.textColor
        textFont = buttonStyle.textFont
    }

    constructor()

    var textColor: Int = j1_2.j(h1_2.b.d())
    var textFont: Int = R.font.roboto_500
}
