/*
 * The planner sheet's component, adapted to ScreenState through default methods that forward to
 * its own members. The store is the child stack, the router is the map controller and the map is
 * the overlay controller. Loading reads and writes go to the pending result. Implementors supply
 * only the properties and the two pending-result methods.
 */
package compile.api

import app.navigation.NavigationController
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import map.control.MapController
import state.ScreenState

/**
 * The route planner's sheet over the map: the from/to bar, the map controls and the stack of the
 * sheet's content (nothing, loading, the ways, an error, a way's details). The sheet's view reads
 * it as a [ScreenState].
 */
interface CompileComponent : ScreenState {
    val key: String

    val overlayComponent: NavigationController

    val controlComponent: MapController

    /**
     * Every child instance in the stack is a ScreenState.State, so the sheet's view can render any
     * of them through one type.
     */
    val childStack: Value<ChildStack<*, ScreenState.State>>

    /** Whether the sheet was expanded when the screen was left, once; then null. */
    fun consumePendingResult(): Boolean?

    fun setPendingResult(result: Boolean?)

    /**
     * getStore returns childStack as an untyped Value, so callers must cast before reading
     * children.
     */
    override fun getStore(): Value<*> = childStack

    override fun getRouter(): MapController = controlComponent

    override fun getMap(): NavigationController = overlayComponent

    /**
     * Reading loading calls consumePendingResult, so each read has whatever effect that call has.
     */
    override fun getLoading(): Boolean? = consumePendingResult()

    /**
     * setLoading(null) passes null straight through to setPendingResult.
     */
    override fun setLoading(bool: Boolean?) = setPendingResult(bool)
}
