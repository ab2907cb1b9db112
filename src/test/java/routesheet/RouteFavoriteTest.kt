/*
 * Starts the real launcher on a first launch choosing Kyiv and opens route 24 from the side menu's
 * route list. It then presses the star on the route's card and checks the favourites screen after
 * each press: once the star is on, then again after it is taken off. Last, it presses the link
 * beside the star and reads the started activity from the shadow application. Every search runs
 * over the launched activity's decor view, and every wait is a settle.
 */
package routesheet

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import com.fenlazo.R
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.LauncherStandIn
import testsupport.firstLaunchChoosingKyiv
import testsupport.settle
import testsupport.shownTexts
import testsupport.tap
import testsupport.views

/**
 * The route card's header (route/header): from the app's start, the star on a route's screen adds
 * the route to the favourites' routes page and takes it off again; its link opens the route's page.
 */
@RunWith(RobolectricTestRunner::class)
class RouteFavoriteTest {
    /**
     * Stopped after the test by tearDown.
     */
    private val standIn = LauncherStandIn()

    @After
    fun tearDown() = standIn.stop()

    /**
     * Launches on first use, which is inside the test body rather than when the class is
     * constructed.
     */
    private val activity by lazy { firstLaunchChoosingKyiv().get() }
    private val root by lazy { activity.window.decorView }

    private fun openFromMenu(title: String) {
        val menu = views(root).filterIsInstance<NavigationView>().single().menu as MenuBuilder
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == title }, 0)
    }

    // The star on the shown route's card.
    private fun star(): View {
        // single() after the wait fails unless exactly one shown view carries the star's id.
        settle { views(root).any { it.id == R.id.itemView && it.isShown } }
        return views(root).single { it.id == R.id.itemView && it.isShown }
    }

    // The favourites from the side menu (on their routes page) once they list the route, or after about 5 s; then back.
    private fun favouriteRoutes(): List<String> {
        openFromMenu("Favourites")
        // When the route is not a favourite the text never appears, so this waits out settle's
        // whole time limit.
        settle { "Station - Maidan" in shownTexts(root) }
        // The texts are read before back is pressed, since also runs after shownTexts has
        // returned.
        return shownTexts(root).also { activity.onBackPressedDispatcher.onBackPressed() }
    }

    @Test
    fun aRouteStarredOnItsScreenIsAFavouriteUntilUnstarred() {
        // Side menu -> Routes -> route 24 (Station - Maidan).
        openFromMenu("Routes")
        tap(root, "24")
        // The star names the favourite by the route's description: it is pressed once the card shows it.
        settle { views(root).any { it.id == R.id.groupView && it.isShown && (it as? TextView)?.text?.toString() == "Station - Maidan" } }
        val star = star()
        // On a first launch the route is not starred yet.
        assertFalse(star.isSelected)
        star.performClick()
        settle { star.isSelected }
        assertTrue(star.isSelected)
        favouriteRoutes().let { assertTrue(it.toString(), "Station - Maidan" in it) }

        // The star is looked up again after the trip to the favourites and back, rather than
        // reusing the earlier view.
        val again = star()
        assertTrue(again.isSelected)
        again.performClick()
        settle { !again.isSelected }
        favouriteRoutes().let { assertFalse(it.toString(), "Station - Maidan" in it) }

        // The link beside the star opens the route's page.
        views(root).single { it.id == R.id.backButton && it.isShown }.performClick()
        // The shadow application records each started activity. Peeking leaves it queued, so the
        // next line can take it.
        settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A view intent whose data is the route's page address.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.citybus.example/ua/cities/kyiv/routes/1", opened.dataString)
    }
}
