/*
 * Drives a first launch into Kyiv, opens the nearby filter from the second floating button, ticks
 * the Maidan row's check box with a real touch, saves, and reads the texts of the nearby panel.
 * The touch helper sends down and up events through the root view, so the check box gets them as
 * it would from a finger rather than through performClick.
 */
package app.nearby.filter

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import app.ui.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.LauncherStandIn
import testsupport.firstLaunchChoosingKyiv
import testsupport.layOut
import testsupport.settle
import testsupport.shownTexts
import testsupport.tap
import testsupport.views
import testsupport.waitFor

/** The nearby filter after a first launch: a route ticked by a tap on its check box becomes the map's own filter. */
@RunWith(RobolectricTestRunner::class)
class NearbyFilterFromStartTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own LauncherStandIn and
     * tearDown stops it.
     */
    private val standIn = LauncherStandIn()

    @After
    fun tearDown() = standIn.stop()

    // A finger's tap at the middle of [view], through the window's views.
    private fun touch(view: View) {
        // The window position plus half the size gives the centre: a 100×40 view at (20, 300) is
        // touched at (70, 320).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Both events use this one time as their down time and event time.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Dispatching from the root lets the hierarchy hit-test the point, so a view lying
            // over the check box would take the touch instead.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    @Test
    fun aTapOnARowsCheckBoxChoosesTheRoute() {
        val root = firstLaunchChoosingKyiv().get().window.decorView
        root.findViewById<View>(ViewIds.fabSecond)!!.performClick()

        // The station's text sits inside its row, and its parent is that row. single() below fails
        // if the row holds no CheckBox or more than one.
        val row = waitFor(root, "Station - Maidan").parent as View
        touch(views(row).filterIsInstance<CheckBox>().single())
        tap(root, "Save")

        // The nearby panel shows route 24 as its own filter.
        settle { layOut(root); root.findViewById<View>(ViewIds.panel)?.isShown == true }
        assertEquals(listOf("24"), shownTexts(root.findViewById(ViewIds.panel)!!))
    }
}
