/*
 * Builds the city's drawer and menu screen over a full Koin graph, then drives menu items through
 * MenuBuilder.performItemAction while watching the alerts badge and the city's navigation stack.
 * Alerts are written straight into the scope-185 AppDatabase, so the badge count depends only on
 * which rows are unread and active at the current clock time. Each test starts and stops Koin
 * itself, and the drawer and CityComponentImpl share one resumed lifecycle. The tests address menu
 * items by index: 3 for alerts, 5 for the offline map and 6 for the transport card.
 */
package city.menu

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import app.alert.AlertPeriod
import app.data.Alert
import app.data.City
import app.geo.Coordinate
import app.data.city.CityModule
import app.settings.model.Language
import city.CityComponentImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import locale.LanguageManager
import navigation.CityConfig
import app.drawer2.DrawerKt
import app.host.ParentViewContext
import app.media.ImageDownloader
import app.metadata.AppMetadata
import app.pages2.AppDatabase
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.R
import com.google.android.material.navigation.NavigationView
import email.EmailSender
import io.ktor.client.HttpClient
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import kotlin.time.Duration.Companion.hours
import testsupport.settle

/** The city's side menu: the alerts item shows the count of unread active alerts, opens the city's alerts screen and clears once they are read; feedback writes an e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityMenuTest {

    /**
     * Events the MenuScreen reports through its last callback. The feedback test records them but
     * asserts only on the activity it starts.
     */
    private val opened = mutableListOf<MenuEvent>()

    /**
     * Language state is fixed to English and setLanguage does nothing, so the badge and intent
     * texts are always English.
     */
    private val language = object : LanguageManager {
        override val state = MutableStateFlow(LanguageManager.LanguageState("en", "en"))
        override val languageChanges = MutableSharedFlow<Unit>()
        override suspend fun setLanguage(language: Language) = Unit
    }

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        startKoin {
            // Every module the drawer, alerts and offline features draw on. The inline module
            // supplies Context, Json, prefs, a DefaultStoreFactory and two separate HttpClient
            // instances under the server and storage keys.
            modules(
                app.di4.ModulesKt.getModule(), app.di4.AppModules.getModule(), app.di6.AppModules.getModule(),
                app.base.BaseModule.module, alert.impl.AlertModule.module, offline.OfflineModule.module, app.di.ModuleKt.getModule(),
                module {
                    single<Context> { context }
                    single { kotlinx.serialization.json.Json { ignoreUnknownKeys = true } }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single { AppMetadata(get()) }
                    single { EmailSender(get()) }
                    single { ImageDownloader(HttpClient(), get(), get(), get()) }
                    single(app.http.NetworkModule.getServerKey()) { HttpClient() }
                    single(app.http.NetworkModule.getStorageKey()) { HttpClient() }
                    single<LanguageManager> { language }
                },
            )
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds an Alert with one period from..to, no entities, an English title "Alert <id>" and the
     * given read flag. The remaining positional fields are fixed strings or empty maps.
     */
    private fun alert(id: Int, from: Instant, to: Instant, read: Boolean) =
        Alert(id, listOf(AlertPeriod(from, to)), emptyList<Any>(), "cause", "effect", mapOf("en" to "Alert $id"),
            emptyMap<String, String>(), emptyMap<String, String>(), read)

    @Test
    fun theAlertsItemCountsUnreadAlertsAndOpensTheAlerts() {
        val now = Clock.System.now()
        GlobalContext.get().getOrCreateScope("185", CityModule.getCityQualifier()).get<AppDatabase>().alertQueries.run {
            // Only alert 1 counts: alert 2 is already read and alert 3 ended an hour ago, so the
            // badge must read "1".
            insertOrReplace(alert(1, now - 1.hours, now + 1.hours, read = false))
            insertOrReplace(alert(2, now - 1.hours, now + 1.hours, read = true))
            insertOrReplace(alert(3, now - 2.hours, now - 1.hours, read = false))
        }
        val lifecycle = LifecycleRegistry().apply { resume() }
        // The city opens on the offline screen, so the alerts screen is not showing while the
        // badge is first counted.
        val city = CityComponentImpl(DefaultComponentContext(lifecycle), 185, null, listOf(CityConfig.Offline.INSTANCE), {}, {}, {}, {}, {})
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val drawer = DrawerKt.createDrawer(ParentViewContext(parent, lifecycle), city.drawer) as NavigationView

        val alertsItem = drawer.menu.getItem(3)
        // The badge is the first child of the alerts item's RelativeLayout action view; any other
        // layout there would fail these casts.
        val badge = (alertsItem.actionView as RelativeLayout).getChildAt(0) as TextView
        settle { badge.text.toString() == "1" }
        assertEquals("1", badge.text.toString())

        (drawer.menu as MenuBuilder).performItemAction(alertsItem, 0)
        // Selecting the alerts item makes the Alert configuration the active entry of the city's
        // stack.
        assertEquals(CityConfig.Alert.INSTANCE, city.stack.value.active.configuration)

        // The alerts are shown, so read: the badge clears.
        settle { badge.visibility != android.view.View.VISIBLE }
        // A cleared badge is INVISIBLE rather than GONE.
        assertEquals(android.view.View.INVISIBLE, badge.visibility)
    }

    // The alerts screen left under the offline map: an alert arriving then is counted until the list shows it.
    @Test
    fun anAlertArrivingWhileTheAlertsAreUnderAnotherScreenIsCountedUntilShown() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val city = CityComponentImpl(DefaultComponentContext(lifecycle), 185, null, listOf(CityConfig.Offline.INSTANCE), {}, {}, {}, {}, {})
        val drawer = DrawerKt.createDrawer(ParentViewContext(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), lifecycle), city.drawer) as NavigationView
        val menu = drawer.menu as MenuBuilder
        val badge = (menu.getItem(3).actionView as RelativeLayout).getChildAt(0) as TextView
        // The alerts screen is opened, then the offline map (item 5) on top of it, leaving the
        // alerts screen in the stack underneath.
        menu.performItemAction(menu.getItem(3), 0)
        menu.performItemAction(menu.getItem(5), 0)

        val now = Clock.System.now()
        // The alert is inserted only after both screens are set up, so none of them has seen it
        // before.
        GlobalContext.get().getOrCreateScope("185", CityModule.getCityQualifier()).get<AppDatabase>().alertQueries
            .insertOrReplace(alert(1, now - 1.hours, now + 1.hours, read = false))
        // A second for the screen under the offline map to see the alert.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        settle { badge.text.toString() == "1" }
        assertEquals("1", badge.text.toString())

        // Bringing the alerts screen forward again shows the alert. That marks it read, so the
        // badge must clear.
        menu.performItemAction(menu.getItem(3), 0)
        settle { badge.visibility != android.view.View.VISIBLE }
        assertEquals(android.view.View.INVISIBLE, badge.visibility)
    }

    @Test
    fun feedbackWritesAnEmailNamingTheCity() {
        // The feedback body names the city by its code, so Kyiv's row is inserted into the
        // app-wide database before the menu screen is built.
        GlobalContext.get().get<app.sync3.AppDatabase>().cityQueries.insert(
            City(185, 1, "kyiv", "Kyiv", true, true, "UAH", 3, Coordinate(50.0, 30.0), 12.0, 10, "en", listOf("en"), null)
        )
        val lifecycle = LifecycleRegistry().apply { resume() }
        // Menu screen for city 185. Its last callback casts every event to MenuEvent, so an event
        // of any other type would throw.
        val menu = MenuScreen(DefaultComponentContext(lifecycle), 185, {}, {}) { opened.add(it as MenuEvent) }

        // unmute is the only action the test takes; the activity it leads to is the only result
        // checked.
        menu.controller.unmute()

        val application = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // nextStartedActivity removes and returns the next recorded start, or null when there is
        // none, so the loop stops at the first intent started.
        settle { intent = application.nextStartedActivity; intent != null }
        // The intent must be ACTION_SENDTO with a mailto URI, and its text must end with the
        // city's code line.
        assertEquals(Intent.ACTION_SENDTO, intent!!.action)
        assertEquals("mailto:support@mail.example", intent!!.data.toString())
        assertTrue(intent!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("City: kyiv"))
    }

    // A city opened at the start (a saved city, not one just picked) hands the screen no city object: Kyiv's
    // transport-card item still opens Kyiv's own card.
    @Test
    fun kyivsTransportCardItemOpensKyivsCard() {
        // Kyiv's row goes in first because the transport-card item is resolved from the stored
        // city, the component having been given no city object.
        GlobalContext.get().get<app.sync3.AppDatabase>().cityQueries.insert(
            City(185, 1, "kyiv", "Kyiv", true, true, "UAH", 3, Coordinate(50.0, 30.0), 12.0, 10, "en", listOf("en"), null)
        )
        val lifecycle = LifecycleRegistry().apply { resume() }
        val city = CityComponentImpl(DefaultComponentContext(lifecycle), 185, null, listOf(CityConfig.Offline.INSTANCE), {}, {}, {}, {}, {})
        val drawer = DrawerKt.createDrawer(ParentViewContext(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), lifecycle), city.drawer) as NavigationView

        (drawer.menu as MenuBuilder).performItemAction(drawer.menu.getItem(6), 0)

        // Item 6 makes Transit the active configuration, and its instance must be a
        // StackComponentChild; on failure the message prints the actual instance.
        assertEquals(CityConfig.Transit.INSTANCE, city.stack.value.active.configuration)
        assertTrue(city.stack.value.active.instance.toString(), city.stack.value.active.instance is app.ui.component.ImageComponent.Child.StackComponentChild)
    }
}
