/*
 * Covers three first-launch paths through MainActivity. Two start from firstLaunchChoosingKyiv:
 * one reads the side menu's titles and visibility, and the other reads the alert badge's count and
 * then the Kyiv database in the Koin scope named after the user's city id. The third drives
 * onboarding by hand with location on and waits for the activity's permission request. It answers
 * that request with every permission denied and expects the country list to lead to Kyiv.
 */
package app.start

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.widget.RelativeLayout
import android.widget.TextView
import app.pages2.AppDatabase
import app.sync4.UserCityStore
import com.fenlazo.android.app.MainActivity
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.LauncherStandIn
import testsupport.firstLaunchChoosingKyiv
import testsupport.settle
import testsupport.tap
import testsupport.views
import testsupport.waitFor

/** The app from the launcher on the stand-in server: a first launch, from onboarding to the chosen city's screen. */
@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest {
    private val standIn = LauncherStandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun aFirstLaunchGoesFromOnboardingThroughThePermissionsToTheChosenCity() {
        val root = firstLaunchChoosingKyiv().get().window.decorView

        // single() needs exactly one NavigationView in the window.
        val menu = views(root).filterIsInstance<NavigationView>().single().menu
        assertEquals("Nearby", menu.getItem(0).title.toString())
        // Kyiv has a transport card: its item shows.
        assertTrue(menu.getItem(6).isVisible)
        assertTrue(views(root).any { it is TextView && it.text.toString() == "Kyiv" })
    }

    // Without opening the route list: the city's stops are in its database and the menu's badge counts its alert.
    @Test
    fun theChosenCitySyncsItsDataAndAlertsAsItOpens() {
        val root = firstLaunchChoosingKyiv().get().window.decorView

        // The alerts item's action view is a RelativeLayout holding the badge, and waitFor waits
        // for a text inside it reading 1.
        val alerts = views(root).filterIsInstance<NavigationView>().single().menu.getItem(3).actionView as RelativeLayout
        waitFor(alerts) { it.text.toString() == "1" }
        // The city's objects live in a Koin scope whose id is the user city number as a string, so
        // user city 7 would use scope "7".
        val city = GlobalContext.get().getScope(GlobalContext.get().get<UserCityStore>().userCity.toString())
        val stops = city.get<AppDatabase>().stopQueries
        // settle waits for the stops table to fill, and the assert then reads it again.
        settle { stops.getAll().executeAsList().isNotEmpty() }
        assertTrue(stops.getAll().executeAsList().isNotEmpty())
    }

    // With location on, a granted permission would lead to predicting the city; a denied one leads to the list.
    @Test
    fun aDeniedLocationPermissionLeadsToChoosingTheCityByHand() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Set after setup but before the taps, so location is on by the time Allow is handled.
        shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val root = activity.window.decorView
        tap(root, "Skip")
        tap(root, "Not now")
        tap(root, "Allow")
        // Polls up to about 5 s for the activity to record a permission request. If none comes,
        // request is null and the next lines throw.
        repeat(100) { if (shadowOf(activity).lastRequestedPermission == null) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        val request = shadowOf(activity).lastRequestedPermission
        // Answers through the activity with the same request code, denying each requested
        // permission as the system dialog would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })

        tap(root, "Ukraine")
        waitFor(root, "Kyiv")
    }
}
