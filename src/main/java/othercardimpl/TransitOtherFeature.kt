/*
 * Adapts the other-city card feature's child stack into a stack of Destination outcomes the view
 * can draw. Each emission of the feature's stack is mapped again. Outcomes are looked up by child
 * instance in the map kept from the previous emission, and a new one is built only for an instance
 * not seen before. The map is then replaced by one that holds just the current children. The
 * active child and the back stack are rebuilt from that fresh map, with each configuration and key
 * carried over unchanged.
 */
package othercardimpl

import api.TransitOtherFeatureComponent
import api.TransitOtherFeatureComponent.Child
import cardlist.TransitOtherComponentImpl
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import navigation2.Destination
import stops.StopComponent
import com.arkivanov.decompose.Child as StackChild

/**
 * Another city's transport card as the view shows it (stackview/StackViewFactory): the stack of
 * cardlist/TransitOtherComponentImpl for the city [cityId], each child given as the [Destination]
 * outcome the view draws (the list as [ListScreen], adding a card as [InsertScreen], loading as the
 * menu screen).
 */
class TransitOtherFeature(
    context: ComponentContext,
    cityId: Int,
    openMenu: () -> Unit,
) : Destination {

    private val feature: TransitOtherFeatureComponent = TransitOtherComponentImpl(context, cityId, openMenu)

    // Each child keeps its outcome while it stays in the stack, so reading the stack again gives
    // the same screens.
    private var outcomes: Map<Child, Destination.Outcome> = emptyMap()

    private val screen: Value<ChildStack<*, Destination.Outcome>> = feature.getScreen().map { stack ->
        val previous = outcomes
        // previous is read before the reassignment, so a child still in the stack keeps the same
        // outcome object. A child that left is dropped, and if it comes back as a new instance it
        // gets a new outcome.
        outcomes = stack.items.associate { it.instance to (previous[it.instance] ?: outcome(it.instance)) }
        ChildStack(created(stack.active), stack.backStack.map(::created))
    }

    override fun getScreen(): Value<ChildStack<*, Destination.Outcome>> = screen

    /**
     * getValue cannot miss here, because the map was just rebuilt from stack.items, which covers
     * both the active child and the back stack.
     */
    private fun created(child: StackChild.Created<*, Child>): StackChild.Created<Any, Destination.Outcome> =
        StackChild.Created(child.configuration as Any, outcomes.getValue(child.instance), child.key)

    private fun outcome(child: Child): Destination.Outcome = when (child) {
        is Child.MapOutcome -> Destination.Outcome.MapOutcome(ListScreen(child.component))
        is Child.StopOutcome -> Destination.Outcome.StopOutcome(object : StopComponent {
            override fun menu() = child.component.menu()
        })
        is Child.RouteOutcome -> Destination.Outcome.RouteOutcome(InsertScreen(child.component))
    }
}
