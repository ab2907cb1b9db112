/*
 * Hosts a SupportMapFragment inside a root FrameLayout, binds its map to MapComponent, and adds
 * the map control view built from MapControlComponentImpl to the same root. Buttons are found by
 * the text of their string resources and clicked, and idle(10) after each click lets the resulting
 * work run. The zoom button is checked against the map's camera. The my-location button is checked
 * against the latest AlertDialog and the activity started from that dialog's positive button.
 */
package app.map.control

import android.app.AlertDialog
import android.app.Application
import android.provider.Settings
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.host.ParentViewContext
import app.map.MapComponent
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import controls.createComponentView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.startMapGraph
import testsupport.idle

/**
 * The map control buttons: zoom in moves the map's camera one level closer, and my location with
 * location off opens the GPS-off dialog, whose Settings button opens the location settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapControlsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun zoomInAndTheGpsOffDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before any views are built, so the buttons and the dialog resolve the
        // app's style.
        activity.setTheme(R.style.AppTheme)
        // The graph is started with granted = true before any component reads it.
        startMapGraph(activity, granted = true)
        val lifecycle = LifecycleRegistry().apply { resume() }
        val root = FrameLayout(activity)
        // id 1 is the container that the fragment transaction targets.
        val mapContainer = FrameLayout(activity).apply { id = 1 }
        root.addView(mapContainer)
        activity.setContentView(root)
        val fragment = SupportMapFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().replace(1, fragment).commitNow()
        val mapChild = MapComponent(DefaultComponentContext(lifecycle))
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it; mapChild.bindMap(it, activity.lifecycleScope) }
        // Lets getMapAsync deliver and bind the map before the controls are added, since the
        // asserts below dereference it.
        idle(10)

        val controls = MapControlComponentImpl(DefaultComponentContext(lifecycle), MapControlStoreHolder(1).createStore())
        root.addView(ParentViewContext(root, lifecycle).createComponentView(controls))
        idle(10)
        // The zoom is read after the controls are added, as the baseline for the click.
        val zoom = map!!.cameraPosition.zoom

        root.findButton(R.string.map_zoom_in).performClick()
        idle(10)
        // Compared exactly, the camera must be one zoom level closer.
        assertEquals(zoom + 1, map!!.cameraPosition.zoom)

        root.findButton(R.string.map_my_location).performClick()
        idle(10)
        // Location is off in this setup, so the click shows the GPS-disabled dialog instead of
        // moving the camera.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.map_gps_disabled), shadowOf(dialog).message.toString())

        // Its Settings button opens the device's location settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(10)
        // nextStartedActivity returns the intent that the application recorded as started, and its
        // action must be the location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity.application).nextStartedActivity?.action)
    }

    /**
     * findViewsWithText matches views whose text contains the string, ignoring case. The first
     * Button among them is returned, and first() throws if there is none.
     */
    private fun FrameLayout.findButton(text: Int): Button {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, context.getString(text), android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<Button>().first()
    }
}
