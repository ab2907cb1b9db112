package api

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import loading.LoadingComponent
import transit.insert.other.TransitInsertOtherComponent
import transit.other.api.OtherComponent

/** Another city's transport card: a stack of the loading screen, the card list and adding a card. */
interface TransitOtherFeatureComponent {
    val screen: Value<ChildStack<*, Child>>

    sealed class Child {
        /** The card list. */
        class MapOutcome(val component: OtherComponent) : Child()

        /** Loading the saved cards. */
        class StopOutcome(val component: LoadingComponent) : Child()

        /** Adding a card. */
        class RouteOutcome(val component: TransitInsertOtherComponent) : Child()
    }
}
