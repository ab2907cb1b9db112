/*
 * Starts Koin with an application Context, a SharedPrefsProvider and the app's own, push and
 * notification modules, and stops it after each test. receive() builds the real messaging service
 * and feeds it a RemoteMessage made from string pairs, so the path from the platform callback
 * onward runs. Other tests call PushHandler.handle directly with a map. Events are read from
 * CityManager's flow: a coroutine on IO subscribes and the test waits until that subscription is
 * in place before sending the push, so no event can come before a collector exists.
 */
package app.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.notify2.NotificationModule
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.settings2.VehicleAnimationRepository
import app.sync4.TokenSync
import app.sync4.UserCityStore
import com.fenlazo.shared.remote.messaging.EasyWayMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Messages the platform hands to the app's messaging service, on the modules the app starts, and the push handler's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageTest {

    @Before
    fun setUp() {
        startKoin {
            modules(
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                },
                app.di6.AppModules.getModule(), PushModule.getModule(), NotificationModule.getNotificationModule(),
            )
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The pairs become string extras of the Bundle. Each call builds a new service through
     * create(), so its onCreate has run.
     */
    private fun receive(vararg pairs: Pair<String, String>) {
        val service = Robolectric.buildService(EasyWayMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } }))
    }

    @Test
    fun anAlertsPushAsksForTheCitysAlerts() = runBlocking {
        // 185 is stored as the user's city before the push names it.
        GlobalContext.get().get<UserCityStore>().setUserCity(185)
        // Completed inside onSubscription, which runs once the collector is registered on the
        // flow.
        val subscribed = CompletableDeferred<Unit>()
        val event = async(Dispatchers.IO) {
            // first() takes one event and ends the collection.
            GlobalContext.get().get<CityManager>().flow.onSubscription { subscribed.complete(Unit) }.first()
        }
        subscribed.await()
        receive("push_type" to "update_alerts", "city_id" to "185")
        // withTimeout fails the test after 5 s instead of hanging if no event comes.
        assertEquals(PushEvent.Alert(185), withTimeout(5000) { event.await() })
    }

    @Test
    fun aPushWithANotificationShowsIt() {
        receive("gcm.n.e" to "1", "gcm.n.title" to "Detour", "gcm.n.body" to "Route 24 goes by Khreshchatyk")
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Waits up to about 2 s in 20 ms polls. Once a notification exists, the remaining rounds
        // skip the sleep.
        repeat(100) { if (shadowOf(manager).allNotifications.isEmpty()) Thread.sleep(20) }
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Detour", shadowOf(shown).contentTitle)
        assertEquals("Route 24 goes by Khreshchatyk", shadowOf(shown).contentText)
    }

    @Test
    fun gpsAnimationFollowsPushesForTheUsersCityOnly() = runBlocking {
        GlobalContext.get().get<UserCityStore>().setUserCity(185)
        val animation = GlobalContext.get().get<VehicleAnimationRepository>()
        val handler = GlobalContext.get().get<PushHandler>()
        // A push for city 458 while the user's city is 185 leaves the state true. The same push
        // for 185 sets it false.
        handler.handle(mapOf("push_type" to "gps_animation", "city_id" to "458", "value" to "0"))
        assertTrue(animation.state.value)
        handler.handle(mapOf("push_type" to "gps_animation", "city_id" to "185", "value" to "0"))
        assertFalse(animation.state.value)
    }

    @Test
    fun aCityPushWhoseCityIdIsNoNumberIsDropped() = runBlocking {
        val handler = GlobalContext.get().get<PushHandler>()
        val subscribed = CompletableDeferred<Unit>()
        val event = async(Dispatchers.IO) {
            GlobalContext.get().get<CityManager>().flow.onSubscription { subscribed.complete(Unit) }.first()
        }
        subscribed.await()
        // Neither the non-numeric id 10a nor update_messages puts anything on the flow, so the
        // first event collected is the alert for 458.
        handler.handle(mapOf("push_type" to "update_city", "city_id" to "10a"))
        handler.handle(mapOf("push_type" to "update_messages"))
        handler.handle(mapOf("push_type" to "update_alerts", "city_id" to "458"))
        assertEquals(PushEvent.Alert(458), withTimeout(5000) { event.await() })
    }

    @Test
    fun aSignedInUsersAnimationIsNotChangedByPushes() = runBlocking {
        GlobalContext.get().get<UserCityStore>().setUserCity(185)
        // With a saved token, a gps_animation push for the user's own city leaves the state true.
        GlobalContext.get().get<TokenSync>().saveToken("token-1")
        GlobalContext.get().get<PushHandler>().handle(mapOf("push_type" to "gps_animation", "city_id" to "185", "value" to "0"))
        assertTrue(GlobalContext.get().get<VehicleAnimationRepository>().state.value)
    }
}
