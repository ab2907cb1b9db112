/*
 * Maps each colour slot to the custom primary colour resolved for the given context, wrapped in a
 * ColorValue.
 */
package app.vehicle

import android.content.Context
import app.color.ColorValue
import app.registry.Labels

/** The colour of a route of the nearby filter: the primary colour its vehicles' markers have. */
fun CustomType.color(context: Context): ColorValue = ColorValue(
    when (this) {
        // The when lists every constant with no else, so adding a constant to CustomType stops
        // compilation here until it gets a colour.
        CustomType.CUSTOM_1 -> Labels.getCustom1PrimaryColor()
        CustomType.CUSTOM_2 -> Labels.getCustom2PrimaryColor()
        CustomType.CUSTOM_3 -> Labels.getCustom3PrimaryColor()
        CustomType.CUSTOM_4 -> Labels.getCustom4PrimaryColor()
        CustomType.CUSTOM_5 -> Labels.getCustom5PrimaryColor()
        CustomType.CUSTOM_6 -> Labels.getCustom6PrimaryColor()
        CustomType.CUSTOM_7 -> Labels.getCustom7PrimaryColor()
    }.getColor(context)
)
