/*
 * Holds one optional accessibility string, for the CVV tooltip image; it defaults to null.
 */
package com.velvetec.ecomsdk.data.style

import java.io.Serializable

/** Accessibility descriptions the host may give the SDK's images; null leaves an image undescribed. */
class StyleContentDescription : Serializable {
    var cvvTooltipImageDescription: String? = null
}
