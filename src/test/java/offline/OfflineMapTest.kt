/*
 * Checks that the offline map is fetched once and kept while the served file's modification time
 * stays the same. open builds the screen and polls until a ZoomImageView appears, failing after
 * 200 rounds of 50 ms. stored is the file the screen is expected to write, and it is compared byte
 * for byte with the served map. The test then changes the served bytes, first keeping the
 * modification time and then moving it forward.
 */
package offline

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.host.ParentViewContext
import app.ui.dialog2.ComponentViewsKt
import app.zoom.ZoomImageView
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInCityRule
import java.io.File

/** The offline city map: downloaded from the stand-in CDN, shown, and not downloaded again while unchanged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineMapTest {
    @get:Rule
    val rule = StandInCityRule { syncCities() }
    private val standIn get() = rule.city

    // Opens the city's offline map screen and waits until it shows the map.
    private fun open(): Pair<ZoomImageView, LifecycleRegistry> {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val screen = OfflineMapFeatureComponentImpl(DefaultComponentContext(lifecycle), 185) {}
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        parent.addView(ComponentViewsKt.createComponentView(ParentViewContext(parent, lifecycle), screen))
        repeat(200) {
            ShadowLooper.idleMainLooper()
            find(parent)?.let { return it to lifecycle }
            Thread.sleep(50)
        }
        error("the offline map was not shown")
    }

    private fun find(view: View): ZoomImageView? = when (view) {
        is ZoomImageView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(40) {
            ShadowLooper.idleMainLooper()
            // Returns as soon as done holds; otherwise it stops after 40 rounds of 50 ms, about 2
            // s, without failing.
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun stored(): File = File(RuntimeEnvironment.getApplication().filesDir, "185/1.png")

    @Test
    fun theMapDownloadsOnceAndShows() {
        val (view, lifecycle) = open()
        assertNotNull(view.drawable)
        val first = stored().readBytes()
        assertArrayEquals(File(standIn.data, "maps/kyiv-metro.png").readBytes(), first)
        // Destroying the lifecycle ends this screen before the next open builds a new one.
        lifecycle.destroy()

        // The CDN's file changes its bytes but not its Last-Modified time: the stored map stays.
        val served = File(standIn.data, "maps/kyiv-metro.png")
        val modified = served.lastModified()
        // One extra zero byte makes the served file one byte longer, so a new download shows up as
        // a length of first.size + 1.
        served.writeBytes(first + byteArrayOf(0))
        served.setLastModified(modified)
        open()
        // done is never true, so this waits the full 2 s to give a download the chance to happen.
        idleUntil { false }
        assertArrayEquals(first, stored().readBytes())

        // A newer file on the CDN is downloaded.
        served.setLastModified(modified + 60_000)
        open()
        idleUntil { stored().length() > first.size }
        assertEquals(first.size + 1, stored().readBytes().size)
    }
}
