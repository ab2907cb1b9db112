package app.push

import android.app.Application
import android.content.Context
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.settings2.VehicleAnimationRepository
import app.sync4.TokenSync
import app.sync4.UserCityStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The push handler's rules: which data pushes it drops. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushRulesTest {

    @Before
    fun setUp() {
        startKoin {
            modules(
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                },
                app.di6.AppModules.getModule(), PushModule.getModule(),
            )
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aCityPushWhoseCityIdIsNoNumberIsDropped() = runBlocking {
        val handler = GlobalContext.get().get<PushHandler>()
        val subscribed = CompletableDeferred<Unit>()
        val event = async(Dispatchers.IO) {
            GlobalContext.get().get<CityManager>().flow.onSubscription { subscribed.complete(Unit) }.first()
        }
        subscribed.await()
        handler.handle(mapOf("push_type" to "update_city", "city_id" to "10a"))
        handler.handle(mapOf("push_type" to "update_messages"))
        handler.handle(mapOf("push_type" to "update_alerts", "city_id" to "11"))
        assertEquals(PushEvent.Alert(11), withTimeout(5000) { event.await() })
    }

    @Test
    fun aSignedInUsersAnimationIsNotChangedByPushes() = runBlocking {
        GlobalContext.get().get<UserCityStore>().setUserCity(10)
        GlobalContext.get().get<TokenSync>().saveToken("token-1")
        GlobalContext.get().get<PushHandler>().handle(mapOf("push_type" to "gps_animation", "city_id" to "10", "value" to "0"))
        assertTrue(GlobalContext.get().get<VehicleAnimationRepository>().state.value)
    }
}
