/*
 * Checks the settings screen through its real views. setUp starts Koin with the app modules and a
 * module giving the Android context, a SharedPrefsProvider, a store factory and the
 * LanguageManager from english(); tearDown stops it. open() shows the screen for city 185 in a
 * resumed activity, texts() reads what the screen shows, and settle waits for a condition. Saved
 * values are read back through new repositories over the same PrefsReader, which proves the choice
 * reached preferences and not only the view.
 */
package ui.ids

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.data.City
import app.geo.Coordinate
import app.host.ParentViewContext
import app.prefs.PrefsProvider
import app.prefs.PrefsReader
import app.prefs.SharedPrefsProvider
import app.registry.FieldRegistry
import app.settings.model.TimeFormat
import app.settings2.TimeFormatRepository
import app.settings2.VehicleAnimationRepository
import app.settings3.SettingsComponentImpl
import app.stop.StopComponent
import app.strings.StringProvider
import app.ui.panel.createPanel
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.R
import locale.LanguageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInCity
import testsupport.english
import testsupport.settle
import testsupport.shownTexts
import java.io.File

/** The settings screen (CityConfig.Settings): its sections show the stored settings, and a choice made in its dialog is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewTest {

    private val language = english()

    @Before
    fun setUp() {
        startKoin {
            modules(
                app.di4.ModulesKt.getModule(), app.di4.AppModules.getModule(), app.di6.AppModules.getModule(),
                app.base.BaseModule.module, app.billing.BillingModule.getModule(),
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single<LanguageManager> { language }
                },
            )
        }
    }

    /**
     * startKoin throws while a global Koin is running, so each test's Koin must be stopped here.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Collects the text of every TextView in the tree, depth first and with children in order.
     * Buttons and EditTexts count as TextViews, and other leaf views add nothing. A FrameLayout
     * holding a TextView "Kyiv" and a LinearLayout with "Relative" gives [Kyiv, Relative].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Builds a resumed FragmentActivity with a FrameLayout as its content, then creates the
     * settings view for city 185 and attaches it, so lookups by id and clicks work on the returned
     * view.
     */
    private fun open(): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val lifecycle = LifecycleRegistry().apply { resume() }
        val component = SettingsComponentImpl(DefaultComponentContext(lifecycle), 185, {}, {}, {})
        val view = ComponentViewsKt.createView(ParentViewContext(parent, lifecycle), component)
        parent.addView(view)
        return view
    }

    @Test
    fun aTimeFormatChosenInItsDialogIsShownAndSaved() {
        val koin = GlobalContext.get()
        // Adds a city row with id 185, the id that open() passes, so the screen has a name to
        // show.
        koin.get<app.sync3.AppDatabase>().cityQueries.insert(
            City(185, 1, "kyiv", "Kyiv", true, true, "UAH", 3, Coordinate(50.0, 30.0), 12.0, 10, "en", listOf("en"), null)
        )
        // Expected labels come from the same string resources the screen uses, so the test does
        // not depend on their wording.
        val strings = StringProvider(RuntimeEnvironment.getApplication())
        val absolute = strings.getString(FieldRegistry.timeAbsolute)

        val view = open()
        settle { "Kyiv" in texts(view) }
        // Before any choice, the relative format is the one shown. The list of texts serves as the
        // failure message.
        assertTrue(texts(view).toString(), "Kyiv" in texts(view) && strings.getString(FieldRegistry.timeRelative) in texts(view))

        view.findViewById<View>(R.id.itemFour)!!.performClick()
        // Lets the work posted by the click run, so the dialog exists before the latest dialog is
        // read.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 is the dialog's second entry, which the assertions below expect to be the
        // absolute format.
        dialog.listView.performItemClick(null, 1, 1)
        settle { absolute in texts(view) }

        assertTrue(texts(view).toString(), absolute in texts(view))
        assertEquals(TimeFormat.ABSOLUTE, TimeFormatRepository(koin.get<PrefsReader>(), koin.get()).state.value)
    }

    // The time format chosen here shows on a stop's live arrivals at the next start: the time of day, not minutes.
    @Test
    fun theChosenTimeFormatShowsOnAStopsArrivalsAfterARestart() {
        open().findViewById<View>(R.id.itemFour)!!.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val koin = GlobalContext.get()
        // Waiting until the saved value reads ABSOLUTE makes sure the choice is in preferences
        // before Koin is stopped.
        settle { TimeFormatRepository(koin.get<PrefsReader>(), koin.get()).state.value == TimeFormat.ABSOLUTE }

        // A new start on the same preferences, with route 24's bus 4 minutes from Maidan (stop 100).
        stopKoin()
        val standIn = StandInCity()
        try {
            File(standIn.data, "live-kyiv.json").writeText("""{"vehicles": [{"route": 1, "d": 0, "bort": "AA1", "stops": {"100": 4}}], "out": []}""")
            standIn.syncKyiv()
            val lifecycle = LifecycleRegistry().apply { resume() }
            val panel = StopComponent(DefaultComponentContext(lifecycle), 185, 100, {}, {}, {}, {}, { _: Any?, _: Any?, _: Any? -> }, null)
            // Wraps the application context in AppTheme, so views that resolve theme attributes
            // can be inflated without an activity.
            val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
            parent.addView(createPanel(ParentViewContext(parent, lifecycle), panel))
            // True when the first "24" shown is preceded by a time of day such as 14:05 or 9:30.
            // ["14:05", "24"] passes and ["4", "24"] fails. indexOf > 0 also fails a missing "24"
            // (-1) or one shown first (0).
            val clock = { shown: List<String> -> shown.indexOf("24") > 0 && shown[shown.indexOf("24") - 1].matches(Regex("\\d{1,2}:\\d{2}")) }
            settle(parent) { clock(shownTexts(parent)) }
            assertTrue(shownTexts(parent).toString(), clock(shownTexts(parent)))
        } finally {
            // Placed in finally so standIn.stop() runs even when the assertion fails.
            standIn.stop()
        }
    }

    // The check list's first row is the vehicle animation: a tap turns it off and saves that.
    @Test
    fun theVehicleAnimationRowTurnsTheAnimationOff() {
        val view = open()
        val row = view.findViewById<View>(R.id.firstOption)!!
        val toggle = row.findViewById<android.widget.CompoundButton>(R.id.toggle)!!
        // Waits until the stored setting shows the switch on, so the tap below is what turns it
        // off.
        settle { toggle.isChecked }
        row.performClick()
        settle { !toggle.isChecked }

        assertEquals(false, toggle.isChecked)
        val koin = GlobalContext.get()
        assertEquals(false, VehicleAnimationRepository(koin.get<PrefsReader>(), koin.get()).state.value)
    }

    // The second row is the board numbers (off until chosen), the third the vehicles on the map (on): each switch shows its own setting.
    @Test
    fun theBoardNumbersAndVehiclesRowsShowTheirOwnSettings() {
        val view = open()
        val numbers = view.findViewById<View>(R.id.secondOption)!!
        val vehicles = view.findViewById<View>(R.id.thirdOption)!!
        // A filled summary is taken as the sign that the rows are bound before both switches are
        // read.
        settle { numbers.findViewById<TextView>(R.id.summary)!!.text.isNotEmpty() }

        assertEquals(false, numbers.findViewById<android.widget.CompoundButton>(R.id.toggle)!!.isChecked)
        assertEquals(true, vehicles.findViewById<android.widget.CompoundButton>(R.id.toggle)!!.isChecked)
    }
}
