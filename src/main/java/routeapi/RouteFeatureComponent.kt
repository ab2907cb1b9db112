/*
 * Defines the route screen's contract and implements the whole MapState view interface with
 * default methods over it. Back listeners go to register and unregister, the map view is the sheet
 * stack re-mapped to each child's sheet state, navigation is the overlay, visibility reads and
 * writes [state], and the child panel is the action component. An implementation supplies only the
 * abstract members; the view never sees RouteFeatureComponent's own types.
 */
package routeapi

import app.childpanel.ChildPanelComponent
import app.mapstate.MapState
import app.navigation.NavigationComponent
import com.arkivanov.decompose.Child as StackChild
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.arkivanov.essenty.backhandler.BackCallback
import overlay.OverlayComponent
import routeaction.ActionComponent
import routedetails.RouteDetailsComponent
import routestop.RouteStopComponent

/**
 * A route on the map with its bottom sheet (route/RouteFeatureComponentImpl). Its view
 * (app/ui/widget/SheetScreenKt) reads it as an app.mapstate.MapState: the stack of the sheet
 * (details, or a stop of the route), the buttons over the map, the side panel, whether the sheet is
 * expanded, and the back callbacks.
 */
interface RouteFeatureComponent : MapState {
    val key: String

    val stack: Value<ChildStack<*, Child>>

    /** Whether the sheet is expanded; null before the view first tells. */
    var state: Boolean?

    val routeOverlay: OverlayComponent

    val actionComponent: ActionComponent

    fun register(callback: BackCallback)

    fun unregister(callback: BackCallback)

    override fun addListener(listener: BackCallback) = register(listener)

    override fun removeListener(listener: BackCallback) = unregister(listener)

    /**
     * Rebuilds the stack on every emission: each child keeps its configuration but its instance is
     * swapped for its sheet state, so the active child and the back stack order are the same as
     * the route stack's.
     */
    override fun getMapView(): Value<ChildStack<*, MapState.State>> =
        stack.map { stack ->
            ChildStack(
                active = StackChild.Created(stack.active.configuration, stack.active.instance.sheet),
                backStack = stack.backStack.map { StackChild.Created(it.configuration, it.instance.sheet) },
            )
        }

    override fun getNavigation(): NavigationComponent = routeOverlay

    /**
     * Visibility is the expanded flag itself, so null passes through unchanged in both directions.
     */
    override fun getVisible(): Boolean? = state

    override fun setVisible(visible: Boolean?) {
        state = visible
    }

    override fun getChildPanel(): ChildPanelComponent = actionComponent

    /** The sheet's content: the route's details, or a stop of the route. */
    sealed class Child {
        /** What the sheet's view draws for this child. */
        abstract val sheet: MapState.State

        class Details(val component: RouteDetailsComponent) : Child() {
            /**
             * Built once when the child is made, so every remapping of the stack hands the view
             * the same sheet object for this child.
             */
            override val sheet: MapState.State = MapState.State.Content(component)
        }

        class Stop(val component: RouteStopComponent) : Child() {
            override val sheet: MapState.State = MapState.State.Failure(component)
        }
    }
}
