/*
 * Drives the card-adding screen against a local gateway whose URL is published as a system
 * property before Koin starts. Each test builds the component directly on a resumed lifecycle and
 * calls its input methods. It then uses waitFor to wait for the later state, callback or toast.
 * Afterwards Koin is stopped, the gateway is closed and the property is cleared.
 */
package transit.insert.other

import android.app.Application
import android.content.Context
import app.data.TransitCard
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.registry.ConstantRegistry
import app.strings.StringProvider
import app.sync3.SyncRepository4
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import notifications.Notifier
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.velvetec.GatewayStandIn

/** Adding another city's transport card: the operator checks its number, then it is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherCardTest {
    private lateinit var gateway: GatewayStandIn

    @Before
    fun start() {
        gateway = GatewayStandIn()
        System.setProperty("velvetec.base_url", gateway.baseUrl())
        startKoin {
            modules(
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single<Json> { Json }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single { StringProvider(get()) }
                    single { Notifier(get()) }
                },
                app.di6.AppModules.getModule(),
                app.di4.ModulesKt.getModule(),
                app.di4.AppModules.getModule(),
                TransitModule.getModule(),
            )
        }
    }

    @After
    fun stop() {
        stopKoin()
        gateway.close()
        System.clearProperty("velvetec.base_url")
    }

    /**
     * Polls the condition for up to 10 seconds and idles the main looper between checks, so work
     * posted to it runs. On timeout it returns quietly, and the assertions that follow report the
     * failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aCardWithACheckedNumberIsSavedUnderItsName() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        var created: TransitCard? = null
        // 42 is passed here and used again below as the key for fetchItem, so the saved card is
        // read back under the same id. The last callback captures the created card.
        val screen = TransitInsertOtherComponentImpl(DefaultComponentContext(lifecycle), ConstantRegistry.activeImage(), 42, {}, { created = it })

        // The number is typed with spaces, but the card is expected to carry 123456789, the digits
        // alone.
        screen.onNumberInput("123 456 789")
        // Naming and submitting wait until the state enables submit. The second test shows that
        // submit stays off for a rejected number.
        waitFor { screen.state.value.submitEnabled }
        screen.onNameInput("Work")
        screen.onSubmit()
        waitFor { created != null }

        assertEquals("123456789", created!!.number)
        assertEquals("Work", created!!.name)
        // Reads the card back through the repository Koin holds, so the test checks storage and
        // not just the callback. getOrThrow turns a failed fetch into a test error.
        val saved = runBlocking { GlobalContext.get().get<SyncRepository4>().fetchItem(42) }.getOrThrow()
        assertEquals("123456789", saved.number)
    }

    @Test
    fun aNumberTheOperatorRejectsCannotBeSubmitted() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val screen = TransitInsertOtherComponentImpl(DefaultComponentContext(lifecycle), ConstantRegistry.activeImage(), 42, {}, {})

        screen.onNumberInput("12345678a")
        // The rejection is observed through the latest toast, so the test waits for one to appear.
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Card not found", ShadowToast.getTextOfLatestToast())
        assertEquals(false, screen.state.value.submitEnabled)
    }
}
