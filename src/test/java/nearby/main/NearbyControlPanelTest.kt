/*
 * Tests the nearby screen's control panel in two ways. The first test builds only the overlay
 * component from its stores and checks its callbacks. The other tests use showNearby, which binds
 * a MapComponent to the map so camera commands reach it, then builds the whole nearby child stack.
 * They find the panel's buttons by ViewIds: the compass (control), the low-floor button (list),
 * the clear button beside them (button) and the map settings button (dialog). Each test presses a
 * button and waits with settle until the map or the button shows the result.
 */
package nearby.main

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.host.ParentViewContext
import app.map.MapComponent
import app.nearby.NearByFeatureComponent
import app.route3.RouteComponent
import app.map.control.MapControlStoreHolder
import app.ui.ChildStackViewsKt
import app.ui.ViewIds
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import lines.ComponentMapStore
import nearby.NearByFeatureComponentImpl
import nearby.NearByStoreFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.Shadows.shadowOf
import testsupport.StandInCityRule
import testsupport.idle
import testsupport.settle
import testsupport.shownTexts

/**
 * The nearby map's control panel: menu opens the menu; a message to read is flagged and opens the messages; the compass
 * turns the map north, the low-floor button switches its filter on, the own route filter's clear button takes it off,
 * and the map settings menu switches the map's type and its places.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyControlPanelTest {
    @get:Rule
    val rule = StandInCityRule { syncKyiv() }
    private val standIn get() = rule.city

    @Test
    fun menuAndMessageButtons() {
        var menus = 0
        var messages = 0
        val lifecycle = LifecycleRegistry().apply { resume() }
        // Callbacks in order: menu counter, two no-ops, message counter. They are followed by a
        // new nearby store, a map control store and the map preference.
        val overlay = NearByOverlayComponentImpl(
            DefaultComponentContext(lifecycle), { menus++ }, {}, {}, { messages++ },
            NearByStoreFactory(185).newStore(), MapControlStoreHolder(185).createStore(), ComponentMapStore(185).getPreference(),
        )
        // Waits up to 100 rounds for the message flag. return@repeat only ends the current round,
        // so once the flag is set the remaining rounds still idle the looper but skip the 50 ms
        // sleep.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (overlay.getState().value.message) return@repeat
            Thread.sleep(50)
        }
        assertTrue(overlay.getState().value.message)
        // load is expected to call the messages callback once, and pause to call the menu callback
        // once.
        overlay.load()
        assertEquals(1, messages)
        overlay.pause()
        assertEquals(1, menus)
    }

    // The nearby screen's views on the stand-in map (as NearbyChildStackViewTest shows them), with the map child applying camera moves.
    private fun showNearby(map: GoogleMap): Pair<FrameLayout, NearByFeatureComponentImpl> {
        val lifecycle = LifecycleRegistry()
        // The map child is bound to the test's map on the main dispatcher, so camera commands from
        // the nearby components move that map.
        MapComponent(DefaultComponentContext(lifecycle)).bindMap(map, CoroutineScope(Dispatchers.Main.immediate))
        val nearby = NearByFeatureComponentImpl(DefaultComponentContext(lifecycle), 185, {}, {}, {}, { _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any? -> })
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        parent.addView(ChildStackViewsKt.createChildStack(ParentViewContext(parent, lifecycle), nearby))
        lifecycle.resume()
        settle(parent) { false }
        return parent to nearby
    }

    @Test
    fun theCompassTurnsTheMapNorthAndTheLowFloorButtonShowsItsFilter() {
        val map = standIn.showMap()
        val (parent, _) = showNearby(map)
        val compass = parent.findViewById<View>(ViewIds.control)!!
        val lowFloor = parent.findViewById<View>(ViewIds.list)!!

        // A turned map shows the compass; pressing it turns the map north again.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(50.45, 30.52), 14f, 0f, 90f)))
        settle(parent) { compass.visibility == View.VISIBLE }
        compass.performClick()
        // Both conditions must hold: the map is back at bearing 0, and the compass is hidden with
        // GONE rather than INVISIBLE.
        settle(parent) { map.cameraPosition.bearing == 0f && compass.visibility == View.GONE }
        assertEquals(0f, map.cameraPosition.bearing)
        assertEquals(View.GONE, compass.visibility)

        // The low-floor button switches the low-floor filter on and shows it on.
        assertFalse(lowFloor.isActivated)
        lowFloor.performClick()
        settle(parent) { lowFloor.isActivated }
        assertTrue(lowFloor.isActivated)
    }

    @Test
    fun theOwnFiltersClearButtonTakesItsLineOffTheMap() {
        val map = standIn.showMap()
        val (parent, nearby) = showNearby(map)
        // Route 24 chosen in the filter screen: its line is on the map.
        ((nearby.stack.value as ChildStack<*, *>).active.instance as NearByFeatureComponent.Content.Overlay).content.filterHost.refresh()
        settle(parent) { "Station - Maidan" in shownTexts(parent) }
        val filter = ((nearby.stack.value as ChildStack<*, *>).active.instance as NearByFeatureComponent.Content.Screen).content
        val pages = (filter.childStack.value.active.instance as RouteComponent.Child.Tabs).config
        pages.showPage(1)
        pages.apply()
        settle(parent) { map.polylines.isNotEmpty() }

        // The clear button is looked up inside the compass's parent panel, so the button pressed
        // is the one in this panel.
        val panel = parent.findViewById<View>(ViewIds.control)!!.parent as ViewGroup
        panel.findViewById<View>(ViewIds.button)!!.performClick()
        settle(parent) { map.polylines.isEmpty() }
        assertEquals(0, map.polylines.size)
    }

    @Test
    fun theMapSettingsMenuSwitchesTheMapTypeAndItsPlaces() {
        val map = standIn.showMap()
        val (parent, _) = showNearby(map)
        // The map settings button's menu; [title]'s item pressed, the menu's checked items after.
        fun choose(title: String): List<String> {
            parent.findViewById<View>(ViewIds.dialog)!!.performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            // Calls the popup's click listener for the item with this exact title, as a tap would;
            // first throws if no item has that title.
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick((0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == title })
            idle()
            // The menu is opened again to read its checked items, because the state after the
            // choice shows in a new popup.
            parent.findViewById<View>(ViewIds.dialog)!!.performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu().menu
            return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isChecked }.map { it.title.toString() }
        }

        assertEquals(listOf("Hybrid"), choose("Hybrid"))
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType)
        // Places becomes checked beside Hybrid and does not change the map type; the list keeps
        // the menu's order.
        assertEquals(listOf("Hybrid", "Places"), choose("Places"))
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType)
    }
}
