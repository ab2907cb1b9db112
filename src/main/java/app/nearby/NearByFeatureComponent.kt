/*
 * The stack's active child decides what shows: Overlay holds the nearby sheet, and Screen holds
 * the filter's RouteComponent.
 */
package app.nearby

import app.route3.RouteComponent
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import sheet.SheetComponent

/** The city's first screen: the nearby sheet over the map, or the nearby filter in front of it. */
interface NearByFeatureComponent {
    val stack: Value<ChildStack<*, Content>>

    sealed class Content {
        class Overlay(val content: SheetComponent) : Content()

        class Screen(val content: RouteComponent) : Content()
    }
}
