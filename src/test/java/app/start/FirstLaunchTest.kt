package app.start

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.drawer.LockableDrawerLayout
import com.fenlazo.android.app.MainActivity
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.TransitServer
import java.io.File

/** The app from the launcher on the stand-in server: a first launch, from onboarding to the chosen city's screen. */
@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest {
    private val server = TransitServer.start(File("../stubs/data/cdn"), 0).also { System.setProperty("transit.cdn", it.cdnUrl()) }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(root: View) = views(root).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    private fun waitFor(root: View, text: String): View {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("'$text' not shown; the screen shows ${texts(root)}")
    }

    private fun tap(root: View, text: String) {
        var view = waitFor(root, text)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    @Test
    fun aFirstLaunchGoesFromOnboardingThroughThePermissionsToTheChosenCity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        tap(root, "Skip")
        tap(root, "Not now")
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tap(root, "Allow")
        tap(root, "Ukraine")
        tap(root, "Kyiv")
        tap(root, "Choose")
        repeat(100) { if (views(root).none { it is LockableDrawerLayout }) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }

        val menu = views(root).filterIsInstance<NavigationView>().single().menu
        assertEquals("Nearby", menu.getItem(0).title.toString())
        assertTrue(views(root).any { it is TextView && it.text.toString() == "Kyiv" })
    }

    // With location on, a granted permission would lead to predicting the city; a denied one leads to the list.
    @Test
    fun aDeniedLocationPermissionLeadsToChoosingTheCityByHand() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val root = activity.window.decorView
        tap(root, "Skip")
        tap(root, "Not now")
        tap(root, "Allow")
        repeat(100) { if (shadowOf(activity).lastRequestedPermission == null) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })

        tap(root, "Ukraine")
        waitFor(root, "Kyiv")
    }
}
