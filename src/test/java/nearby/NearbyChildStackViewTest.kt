/*
 * Builds the nearby screen as a child stack view in a themed FrameLayout over the rule's map, then
 * drives it. With the camera over stop 100, a marker tagged with that stop appears, and clicking
 * it shows the stop's name. Calling filterHost.refresh on the Overlay child makes the filter
 * Screen active and fires the third callback. Showing page 1 of the filter's Tabs and applying it
 * returns to the Overlay with one polyline drawn; schemeLine decodes the expected line from the
 * city JSON for that comparison.
 */
package nearby

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.geo.Polyline
import app.host.ParentViewContext
import app.mapmarker.MarkerEvent
import app.nearby.NearByFeatureComponent
import app.pages2.PageRepository
import app.route3.RouteComponent
import app.ui.ChildStackViewsKt
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.StandInCityRule
import testsupport.settle
import testsupport.shownTexts
import java.io.File

/**
 * The city's nearby screen: the stops around the map's centre are markers, and pressing one shows its stop panel;
 * the routes chosen in its filter have their lines on the map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyChildStackViewTest {
    @get:Rule
    val rule = StandInCityRule { syncKyiv() }
    private val standIn get() = rule.city

    @Test
    fun pressingAStopMarkerShowsItsPanel() {
        val maidan = runBlocking { standIn.kyiv.get<PageRepository>().loadPage(100).getOrThrow() }
        val map = standIn.showMap()

        val lifecycle = LifecycleRegistry()
        val nearby = NearByFeatureComponentImpl(DefaultComponentContext(lifecycle), 185, {}, {}, {}, { _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any? -> })
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        parent.addView(ChildStackViewsKt.createChildStack(ParentViewContext(parent, lifecycle), nearby))
        // The lifecycle is resumed only after the view is attached, so the view is in the parent
        // before the components start.
        lifecycle.resume()
        // The condition is never true, so settle has no early exit and its whole wait goes to
        // building the views.
        settle(parent) { false }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(maidan.location.lat, maidan.location.lon), 14f))
        settle(parent) { map.markers.any { it.tag == MarkerEvent.Stop(100) } }
        // The name must be absent before the click, so finding it afterwards shows that the click
        // opened the panel.
        assertFalse(shownTexts(parent).contains("Maidan Nezalezhnosti"))

        map.click(map.markers.first { it.tag == MarkerEvent.Stop(100) })
        settle(parent) { "Maidan Nezalezhnosti" in shownTexts(parent) }
        assertTrue(shownTexts(parent).toString(), "Maidan Nezalezhnosti" in shownTexts(parent))
    }

    @Test
    fun openingTheFilterAsksForAnInterstitial() {
        var interstitials = 0
        val lifecycle = LifecycleRegistry().apply { resume() }
        val nearby = NearByFeatureComponentImpl(DefaultComponentContext(lifecycle), 185, {}, {}, { interstitials++ }, { _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any? -> })
        val main = ((nearby.stack.value as ChildStack<*, *>).active.instance as NearByFeatureComponent.Content.Overlay).content
        assertEquals(0, interstitials)

        // refresh is expected to do two things: replace the active child with the filter Screen,
        // and call the third constructor callback exactly once.
        main.filterHost.refresh()
        assertTrue((nearby.stack.value as ChildStack<*, *>).active.instance is NearByFeatureComponent.Content.Screen)
        assertEquals(1, interstitials)
    }

    // The line of route [id] in the stand-in's city data.
    private fun schemeLine(id: Int): List<Pair<Double, Double>> {
        // Reads the same JSON file the city data comes from and takes its routes array. getValue
        // throws if a key is missing, and first throws if no route has the id.
        val routes = standIn.json.parseToJsonElement(File(standIn.data, "city-kyiv-en.json").readText()).jsonObject.getValue("routes").jsonArray
        val route = routes.map { it.jsonObject }.first { it.getValue("id").jsonPrimitive.int == id }
        val line = route.getValue("scheme").jsonObject.getValue("line").jsonPrimitive.content
        // decode is called inside runBlocking. The points are turned into (lat, lon) pairs so that
        // containsAll can compare them with the drawn points by value.
        return runBlocking { Polyline.decode(line) }.points.map { it.lat to it.lon }
    }

    @Test
    fun theFilterLeavesTheChosenRoutesLineAloneOnTheMap() {
        val map = standIn.showMap()
        val lifecycle = LifecycleRegistry()
        val nearby = NearByFeatureComponentImpl(DefaultComponentContext(lifecycle), 185, {}, {}, {}, { _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any? -> })
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        parent.addView(ChildStackViewsKt.createChildStack(ParentViewContext(parent, lifecycle), nearby))
        lifecycle.resume()
        settle(parent) { false }
        // No filter yet: no route's line.
        assertEquals(0, map.polylines.size)

        // The filter screen from the nearby sheet: route 24 chosen and applied.
        ((nearby.stack.value as ChildStack<*, *>).active.instance as NearByFeatureComponent.Content.Overlay).content.filterHost.refresh()
        settle(parent) { "Station - Maidan" in shownTexts(parent) }
        val filter = ((nearby.stack.value as ChildStack<*, *>).active.instance as NearByFeatureComponent.Content.Screen).content
        val pages = (filter.childStack.value.active.instance as RouteComponent.Child.Tabs).config
        // Page index 1 of the Tabs config is shown. apply is then expected to hand the choice back
        // and return to the Overlay.
        pages.showPage(1)
        pages.apply()
        settle(parent) { map.polylines.isNotEmpty() }

        // Back on the map: one line, on route 24's way; M1's is not drawn.
        assertTrue((nearby.stack.value as ChildStack<*, *>).active.instance is NearByFeatureComponent.Content.Overlay)
        val drawn = map.polylines.single().points.map { it.latitude to it.longitude }
        // Every drawn point must equal a point of the decoded line of route id 1. containsAll
        // needs exact Double equality, so a line built from another route's points fails. An empty
        // line is rejected separately, because containsAll of nothing is true.
        assertTrue(drawn.toString(), drawn.isNotEmpty() && schemeLine(1).containsAll(drawn))
    }
}
