package app.start

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.settings.model.FirstScreen
import app.settings.model.TimeFormat
import app.settings2.NearbyLinesSettings
import app.settings2.ScreenSettingsStore
import app.settings2.TimeFormatRepository
import com.fenlazo.android.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.TransitServer
import java.io.File

/** An update from an older version: the first start moves its preferences into the new settings once. */
@RunWith(RobolectricTestRunner::class)
class OldPreferencesTest {
    private val server = TransitServer.start(File("../stubs/data/cdn"), 0).also { System.setProperty("transit.cdn", it.cdnUrl()) }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    // The splash hands on to onboarding only after its settings step.
    private fun startAndWaitForOnboarding() {
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (views(root).any { it.isShown && it is TextView && it.text.toString() == "Skip" }) return
            Thread.sleep(50)
        }
        throw AssertionError("the splash did not hand on to onboarding")
    }

    @Test
    fun theFirstStartMigratesTheOldPreferencesOnce() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.fenlazo", Context.MODE_PRIVATE)
        prefs.edit().putString("TIME_FORMAT", "ABSOLUTE").putString("FIRST_SCREEN", "ROUTES")
            .putBoolean("NEARBY_LINES", false).putBoolean("SEND_CRASH", true).commit()

        startAndWaitForOnboarding()
        assertEquals(TimeFormat.ABSOLUTE, get<TimeFormatRepository>(TimeFormatRepository::class.java).state.value)
        assertEquals(FirstScreen.ROUTES, get<ScreenSettingsStore>(ScreenSettingsStore::class.java).screenFlow.value)
        assertFalse(get<NearbyLinesSettings>(NearbyLinesSettings::class.java).nearbyLines.value)
        listOf("TIME_FORMAT", "FIRST_SCREEN", "NEARBY_LINES", "SEND_CRASH").forEach { assertFalse(it, prefs.contains(it)) }
        val migrated = listOf("settings_time_format", "settings_screen", "settings_nearby_lines").associateWith { prefs.all[it] }

        startAndWaitForOnboarding()
        assertEquals(migrated, listOf("settings_time_format", "settings_screen", "settings_nearby_lines").associateWith { prefs.all[it] })
    }
}
