/*
 * Renders the settings component into a plain FragmentActivity and opens the colour-scheme dialog
 * from its first row. It clicks the entry whose text matches the app's night-theme string, then
 * waits until AppCompat's default night mode is MODE_NIGHT_YES. To act as a new process it stops
 * Koin, clears the mode and reruns the Application's onCreate, which must set night mode again
 * from what was saved. tearDown resets the mode to follow-system, because the default night mode
 * is static and would otherwise carry into later tests.
 */
package app.settings3

import android.app.AlertDialog
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import app.host.ParentViewContext
import app.registry.FieldRegistry
import app.strings.StringProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ui.ids.ComponentViewsKt
import testsupport.settle

/** The colour scheme chosen on the settings screen turns the app dark at once and again on the next start. */
@RunWith(RobolectricTestRunner::class)
class ThemeSettingTest {

    @After
    fun tearDown() {
        stopKoin()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun theNightSchemeIsAppliedAndSurvivesARestart() {
        // The app's own start (MainApplication) has built the Koin graph.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val lifecycle = LifecycleRegistry().apply { resume() }
        val settings = SettingsComponentImpl(DefaultComponentContext(lifecycle), 185, {}, {}, {})
        parent.addView(ComponentViewsKt.createView(ParentViewContext(parent, lifecycle), settings))

        parent.findViewById<View>(R.id.firstItem)!!.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The entry is found by its text through the same StringProvider and field, not by its
        // position in the list.
        val night = StringProvider(RuntimeEnvironment.getApplication()).getString(FieldRegistry.getThemeNight())
        val items = dialog.listView.adapter
        // first() throws if no entry matches the night text.
        val index = (0 until items.count).first { items.getItem(it).toString() == night }
        // The found index serves as both the position and the id.
        dialog.listView.performItemClick(null, index, index.toLong())
        // settle polls until the mode changes, and the assert then reports the value if it never
        // does.
        settle { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // A new start of the process: nothing set yet, then the Application's start.
        stopKoin()
        // UNSPECIFIED clears the mode, so a YES after onCreate can only come from the
        // Application's start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
