/*
 * Exposes the card stack as a Decompose Value, so a view subscribes to it and redraws on each
 * change.
 */
package api

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import insert.InsertComponent
import listing.ListComponent
import loading.LoadingComponent

/**
 * Another city's transport card (cardlist/TransitOtherComponentImpl): a stack of the loading
 * screen, the card list and adding a card.
 */
interface TransitOtherFeatureComponent {
    fun getScreen(): Value<ChildStack<*, Child>>

    /**
     * MapOutcome holds the card list, StopOutcome the loading screen and RouteOutcome the card
     * insert screen.
     */
    sealed class Child {
        class MapOutcome(val component: ListComponent) : Child()
        class StopOutcome(val component: LoadingComponent) : Child()
        class RouteOutcome(val component: InsertComponent) : Child()
    }
}
