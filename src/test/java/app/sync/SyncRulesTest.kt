/*
 * Checks the failure path of Gateway.saveItem when the server is down. A token is saved through
 * TokenSync, the server is stopped, and the test then expects a failed result and a syncing flag
 * of false.
 */
package app.sync

import android.app.Application
import app.sync4.TokenSync
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandInCityRule

/** The cloud sync's error path: a sync the server can't be reached for fails and doesn't stay in progress. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncRulesTest {
    @get:Rule
    val rule = StandInCityRule()
    private val standIn get() = rule.city

    @Test
    fun aSyncThatCannotReachTheServerFailsAndEndsItsProgress() = runBlocking {
        val koin = GlobalContext.get()
        // The token is saved while the server is still running; only the sync itself meets the
        // stopped server.
        koin.get<TokenSync>().saveToken("token-1")
        standIn.server.stop()

        val gateway = koin.get<Gateway>()
        assertTrue(gateway.saveItem().isFailure)
        // The flag must be false again after the failure, or the progress indicator would stay on.
        assertFalse(gateway.syncingStateFlow.value)
    }
}
