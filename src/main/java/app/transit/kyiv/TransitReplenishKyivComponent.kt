/*
 * Makes the Kyiv top-up an amount picker: the picked amount passes unchanged into purchase as the
 * trip count. A factory function builds the implementation from a component context, the card
 * number and a dismiss callback.
 */
package app.transit.kyiv

import app.amount.AmountPickerComponent
import com.arkivanov.decompose.ComponentContext

/** Topping up a Kyiv card: the [AmountPickerComponent] whose chosen amount is the number of trips bought. */
interface TransitReplenishKyivComponent : AmountPickerComponent {
    fun purchase(count: String)

    override fun select(amount: String) = purchase(amount)
}

/** The top-up of the Kyiv card [number]; [onDismiss] closes it. */
fun TransitReplenishKyivComponent(
    context: ComponentContext,
    number: String,
    onDismiss: () -> Unit,
): TransitReplenishKyivComponent = TransitReplenishKyivComponentImpl(context, number, onDismiss)
