/*
 * Tests how the content store and the sync row take part in cloud sync on a StandInApp that signs
 * in. setUp builds the app graph and starts the content store. logIn drives the login screen until
 * it shows its item child. The first test saves three kinds of data and pushes them with the sync
 * row. It then reinstalls the app and logs in again, expecting everything back from the server.
 * The second test serves a settings file and checks that a later sync applies a changed package
 * only when the file's modified time changes.
 */
package app.sync

import android.app.Application
import app.content.ContentStoreFactory
import app.data.FavoriteStop
import app.login.LoginComponentImpl
import app.login3.LoginComponent as SyncRow
import app.model.id.FavoriteStopId
import app.registry.ConstantRegistry
import app.sync2.SyncController
import app.sync3.SyncRepository3
import app.sync3.SyncRepository4
import app.data.BankCard
import app.data.TransitCard
import app.model.id.TransitCardId
import app.settings.model.TimeFormat
import app.settings2.TimeFormatRepository
import java.math.BigInteger
import java.security.MessageDigest
import app.sync4.RemoteTimeSync
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.shared.feature.login.api.LoginComponent
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandInApp
import testsupport.await
import testsupport.settle
import java.io.File

/** The cloud sync as the running app joins it: the content store syncs on login, the sync row on request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudSyncTest {
    private lateinit var app: StandInApp
    private val koin get() = GlobalContext.get()

    // The app's graph, then the content store as the root starts it.
    @Before
    fun setUp() {
        app = StandInApp(signIn = true)
        // The content store is created and started before any login, so it reacts to the login
        // below.
        ContentStoreFactory().createStore().init()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Calls login() on the Callbacks child, then returns once the slot has moved on to ItemChild.
     */
    private fun logIn() {
        val screen = LoginComponentImpl(DefaultComponentContext(LifecycleRegistry().apply { resume() }), {}, ConstantRegistry.backIcon())
        (screen.childSlot.value.active.instance as LoginComponent.Child.Callbacks).component.login()
        settle { screen.childSlot.value.active.instance is LoginComponent.Child.ItemChild }
    }

    /**
     * Reads the favourite stops straight from the shared database, bypassing any cache.
     */
    private fun favouriteStops() = koin.get<app.sync3.AppDatabase>().favoriteStopQueries.getAllStops().executeAsList()

    @Test
    fun favouritesSavedWhileLoggedInComeBackOnAFreshInstall() {
        logIn()
        // SyncRow is the sync row component, imported under that alias.
        val row = SyncRow(DefaultComponentContext(LifecycleRegistry().apply { resume() })) {}
        // The login's sync has stored the (empty) settings package.
        settle { koin.get<RemoteTimeSync>().timeFlow.value != null }
        val id = FavoriteStopId.companion.ofStop(185, 100)
        // Each kind of data goes through its own repository: the favourite through
        // SyncRepository3, the transit card through SyncRepository4, and the bank card through
        // app.sync3.SyncRepository; each write must succeed.
        assertTrue(await { koin.get<SyncRepository3>().insertItem(FavoriteStop(id, 100, 185, "Maidan Nezalezhnosti", null, null)) }.isSuccess)
        val card = TransitCard(TransitCardId.companion.ofNumber(185, "1234"), 185, "1234", "Work", null, null)
        assertTrue(await { koin.get<SyncRepository4>().saveAndSync(card) }.isSuccess)
        assertTrue(await { koin.get<app.sync3.SyncRepository>().syncWith(BankCard("card-token-1", "4111 **** 1111")) }.isSuccess)
        // These local changes leave the row in RequestSync; requestSync uploads them, and the row
        // returns to Empty.
        settle { row.state.value == SyncController.SyncState.RequestSync.INSTANCE }
        assertEquals(SyncController.SyncState.RequestSync.INSTANCE, row.state.value)
        row.requestSync()
        settle { row.state.value == SyncController.SyncState.Empty.INSTANCE }
        assertEquals(SyncController.SyncState.Empty.INSTANCE, row.state.value)

        // After the reinstall the favourite list is empty, so anything present after the second
        // login came from the server.
        app.freshInstall()
        ContentStoreFactory().createStore().init()
        assertTrue(favouriteStops().isEmpty())

        logIn()
        settle { favouriteStops().isNotEmpty() }
        assertEquals(listOf("Maidan Nezalezhnosti"), favouriteStops().map { it.name })
        val common = koin.get<app.sync3.AppDatabase>()
        assertEquals(listOf("Work"), common.transitCardQueries.selectAll().executeAsList().map { it.name })
        assertEquals(listOf("4111 **** 1111"), common.miscQueries.listCards().executeAsList().map { it.cardMask })
    }

    @Test
    fun theSettingsPackageIsDownloadedAgainOnlyWhenItsLastModifiedChanges() {
        // The package the server holds for the account the stand-in signs in (its token is the MD5 of the account).
        val token = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest("facebook:1001".toByteArray())))
        val file = File(app.data, "settings/$token.json").apply { parentFile.mkdirs() }
        fun serve(format: TimeFormat) = file.writeText(
            Json.encodeToString(SyncRemote.Package.serializer(), SyncRemote.Package(SyncRemote.Settings(timeFormat = format), emptyList(), emptyList(), emptyList()))
        )
        // Rounded down to whole seconds and one minute in the past, so the file keeps exactly this
        // stamp; later stamps are set relative to it.
        val stamp = System.currentTimeMillis() / 1000 * 1000 - 60_000
        serve(TimeFormat.ABSOLUTE)
        file.setLastModified(stamp)
        val timeFormat = koin.get<TimeFormatRepository>().state

        logIn()
        settle { timeFormat.value == TimeFormat.ABSOLUTE && koin.get<RemoteTimeSync>().timeFlow.value != null }
        assertEquals(TimeFormat.ABSOLUTE, timeFormat.value)

        // The content changes, but the modified time is set back to the same stamp, so saveItem
        // treats the package as unchanged and ABSOLUTE stays.
        serve(TimeFormat.RELATIVE)
        file.setLastModified(stamp)
        assertTrue(await { koin.get<Gateway>().saveItem() }.isSuccess)
        assertEquals(TimeFormat.ABSOLUTE, timeFormat.value)

        // Moving the stamp 30 seconds later changes the last-modified time, so the package is
        // downloaded and RELATIVE is applied.
        file.setLastModified(stamp + 30_000)
        assertTrue(await { koin.get<Gateway>().saveItem() }.isSuccess)
        assertEquals(TimeFormat.RELATIVE, timeFormat.value)
    }
}
