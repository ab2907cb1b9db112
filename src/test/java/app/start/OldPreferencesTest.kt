/*
 * Checks that MainActivity's first start moves four entries from the old preferences file into the
 * settings repositories it gets from Koin, and that it deletes the old keys. The test writes the
 * old keys and starts the activity until onboarding shows "Skip". It then reads each repository
 * and changes every setting through them. Finally it compares the raw new keys before and after a
 * second start. The LauncherStandIn belongs to the test instance and is stopped after each test.
 */
package app.start

import android.content.Context
import app.settings.model.FirstScreen
import app.settings.model.TimeFormat
import app.settings2.NearbyLinesSettings
import app.settings2.ScreenSettingsStore
import app.settings2.TimeFormatRepository
import com.fenlazo.android.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.LauncherStandIn
import testsupport.await
import testsupport.waitFor

/** An update from an older version: the first start moves its preferences into the new settings once. */
@RunWith(RobolectricTestRunner::class)
class OldPreferencesTest {
    private val standIn = LauncherStandIn()

    @After
    fun tearDown() = standIn.stop()

    // The splash hands on to onboarding only after its settings step.
    private fun startAndWaitForOnboarding() = waitFor(Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView, "Skip")

    @Test
    fun theFirstStartMigratesTheOldPreferencesOnce() {
        // This is the preferences file the old values live in; commit() writes them before the
        // activity is built, so the first start reads them.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.fenlazo", Context.MODE_PRIVATE)
        // SEND_CRASH is only checked for removal below; no new setting is asserted for it.
        prefs.edit().putString("TIME_FORMAT", "ABSOLUTE").putString("FIRST_SCREEN", "ROUTES")
            .putBoolean("NEARBY_LINES", false).putBoolean("SEND_CRASH", true).commit()

        startAndWaitForOnboarding()
        assertEquals(TimeFormat.ABSOLUTE, get<TimeFormatRepository>(TimeFormatRepository::class.java).state.value)
        assertEquals(FirstScreen.ROUTES, get<ScreenSettingsStore>(ScreenSettingsStore::class.java).screenFlow.value)
        assertFalse(get<NearbyLinesSettings>(NearbyLinesSettings::class.java).nearbyLines.value)
        listOf("TIME_FORMAT", "FIRST_SCREEN", "NEARBY_LINES", "SEND_CRASH").forEach { assertFalse(it, prefs.contains(it)) }
        // Each old entry is moved only while it stands and removed once moved: a later start leaves the settings
        // as the user then chose them.
        val keys = listOf("settings_time_format", "settings_screen", "settings_nearby_lines")
        // A snapshot of the raw values the migration wrote under the new keys, read from the same
        // file; a key that is absent maps to null.
        val migrated = keys.associateWith { prefs.all[it] }
        // await runs the three suspending updates, so the new choices are stored before the second
        // snapshot is taken.
        await {
            get<TimeFormatRepository>(TimeFormatRepository::class.java).updateFormat(TimeFormat.RELATIVE)
            get<ScreenSettingsStore>(ScreenSettingsStore::class.java).setScreen(FirstScreen.NEARBY)
            get<NearbyLinesSettings>(NearbyLinesSettings::class.java).setNearbyLines(true)
        }
        val chosen = keys.associateWith { prefs.all[it] }
        // This makes the last check meaningful: if the user's choices equalled the migrated
        // values, a second migration that overwrote them would go unseen.
        assertNotEquals(migrated, chosen)

        // The old keys are gone by now, so this start must leave the new keys exactly as chosen.
        startAndWaitForOnboarding()
        assertEquals(chosen, keys.associateWith { prefs.all[it] })
    }
}
