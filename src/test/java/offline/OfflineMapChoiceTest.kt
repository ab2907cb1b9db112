/*
 * Opens the offline map screen and waits for its image, then calls choose on its transition to
 * show the map choice as an AlertDialog. The first test checks the list's first entry and clicks
 * it, expecting the dialog to close. It then reopens the choice until that entry shows as checked.
 * The second test expects the first entry to be checked straight after the download.
 */
package offline

import android.app.AlertDialog
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.host.ParentViewContext
import app.ui.dialog2.ComponentViewsKt
import app.zoom.ZoomImageView
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInCityRule

/** The offline map's choice (app/picker2/PickerPresenter): the city's maps listed; a choice closes it and marks that map next time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineMapChoiceTest {
    @get:Rule
    val rule = StandInCityRule { syncCities() }

    /**
     * Depth-first search of the view tree that returns the first ZoomImageView found, or null; its
     * appearance is taken as the image being shown.
     */
    private fun find(view: View): ZoomImageView? = when (view) {
        is ZoomImageView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** The offline map screen, shown until its downloaded image is on screen. */
    private fun openWithItsImage(): OfflineMapFeatureComponentImpl {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val screen = OfflineMapFeatureComponentImpl(DefaultComponentContext(lifecycle), 185) {}
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        parent.addView(ComponentViewsKt.createComponentView(ParentViewContext(parent, lifecycle), screen))
        // Up to 200 rounds of idling the main looper and sleeping 50 ms, about 10 s. It returns
        // the screen even if no image showed.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (find(parent) != null) break
            Thread.sleep(50)
        }
        return screen
    }

    @Test
    fun theChoiceListsTheMapsAndMarksTheChosenOne() {
        val screen = openWithItsImage()

        screen.getTransition().choose()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val list = dialog.listView
        assertEquals("Metro", list.adapter.getItem(0))

        // performItemClick needs a view for position 0, which is built from the adapter; the id
        // passed is 0.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)

        var marked = -1
        // The mark may appear only after background work. So the choice is reopened up to 100
        // times, each dialog dismissed before the next, until position 0 is checked.
        for (i in 0 until 100) {
            screen.getTransition().choose()
            ShadowLooper.idleMainLooper()
            val again = ShadowDialog.getLatestDialog() as AlertDialog
            marked = again.listView.checkedItemPosition
            again.dismiss()
            ShadowLooper.idleMainLooper()
            if (marked == 0) break
            Thread.sleep(50)
        }
        assertEquals(0, marked)
    }

    @Test
    fun theFirstMapStaysMarkedAfterItsDownload() {
        val screen = openWithItsImage()

        screen.getTransition().choose()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(0, dialog.listView.checkedItemPosition)
    }
}
