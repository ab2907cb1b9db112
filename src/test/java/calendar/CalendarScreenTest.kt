package calendar

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.city.CityDataSource
import app.data.city.CityModule
import app.drawer.DrawerViewFactory
import app.host.ParentViewContext
import app.http.NetworkModule
import app.key.FavoriteKey
import app.media.ImageDownloader
import app.metadata.AppMetadata
import app.pages2.AppDatabase
import app.prefs.PrefsProvider
import app.prefs.PrefsReader
import app.prefs.SharedPrefsProvider
import app.schedule2.StopTimeConverter
import app.settings.model.Language
import app.sync3.SyncRepository2
import city.CityComponentImpl
import city.CityRemote
import city.WeatherRepository
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.R
import com.google.android.material.tabs.TabLayout
import country.remote.CountryRemote
import country.remote.TransitSyncRepositoryImpl
import email.EmailSender
import io.ktor.client.HttpClient
import java.io.File
import java.time.DayOfWeek
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import locale.LanguageManager
import navigation.CityConfig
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.TransitServer
import storage.sync.SyncCityLanguageStore
import storage.sync.SyncCityTimeStore

/** The city's timetable screen (CityConfig.Calendar): route 24 at Maidan, its calendars from the stand-in as pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarScreenTest {
    private lateinit var server: TransitServer
    private val json = Json { ignoreUnknownKeys = true }
    private val language = object : LanguageManager {
        override val state = MutableStateFlow(LanguageManager.LanguageState("en", "en"))
        override val languageChanges = MutableSharedFlow<Unit>()
        override suspend fun setLanguage(language: Language) = Unit
    }

    @Before
    fun start() {
        server = TransitServer.start(File("../stubs/data/cdn"), 0)
        System.setProperty("transit.cdn", server.cdnUrl())
        startKoin {
            modules(
                app.di6.AppModules.getModule(), app.di4.ModulesKt.getModule(), app.di4.AppModules.getModule(),
                app.base.BaseModule.module, alert.impl.AlertModule.module, offline.OfflineModule.module,
                app.repository.RepositoryModule.module,
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { json }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<LanguageManager> { language }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single { AppMetadata(get()) }
                    single { EmailSender(get()) }
                    single { ImageDownloader(HttpClient(), get(), get(), get()) }
                    single(NetworkModule.getServerKey()) { HttpClient() }
                },
            )
        }
        val koin = GlobalContext.get()
        runBlocking {
            TransitSyncRepositoryImpl(CountryRemote(json, HttpClient()), koin.get(), language, koin.get(), koin.get()).update()
            val city = koin.getOrCreateScope("10", CityModule.getCityQualifier())
            val cityPrefs = city.get<PrefsReader>(CityModule.getCityQualifier())
            WeatherRepository(
                CityRemote(json, HttpClient()), city.get<AppDatabase>(), city.get<CityDataSource>(), language,
                SyncCityTimeStore(cityPrefs), SyncCityLanguageStore(cityPrefs),
            ).getForecast()
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> if (view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        else -> emptyList()
    }

    private fun <T> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun <T> findAll(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it), type) } else emptyList())

    // The city screen opened on the timetable of route 24 towards Maidan at Maidan (stop 100).
    private fun showTimetable(until: (ViewGroup) -> Boolean): ViewGroup {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val city = CityComponentImpl(DefaultComponentContext(lifecycle), 10, null, listOf(CityConfig.Calendar(1, 0, 100)), {}, {}, {}, {}, {})
        // In an activity's window: the pager makes its pages only once attached.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(ContextThemeWrapper(activity, R.style.AppTheme))
        activity.setContentView(parent)
        parent.addView(DrawerViewFactory.createDrawerView(ParentViewContext(parent, lifecycle), city))
        settle(parent) { until(parent) }
        return parent
    }

    private fun settle(parent: ViewGroup, done: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            parent.layout(0, 0, 1080, 1920)
            if (done()) break
            Thread.sleep(50)
        }
    }

    @Test
    fun theTimetableShowsTheRoutesCalendarsWithTodaysPageSelected() {
        // Today's page is the one whose days hold today in the city's time zone; its departures
        // at the stop start at 06 on weekdays and at 08 at weekends.
        val zone = StopTimeConverter.toStopTime(GlobalContext.get().getScope("10").get<CityDataSource>().city.value!!)
        val today = Clock.System.now().toLocalDateTime(zone).dayOfWeek
        val weekend = today == DayOfWeek.SATURDAY || today == DayOfWeek.SUNDAY
        val firstHour = if (weekend) "08" else "06"

        val parent = showTimetable { find(it, TabLayout::class.java)?.tabCount == 2 && texts(it).containsAll(listOf("Maidan Nezalezhnosti", firstHour)) }

        val tabs = find(parent, TabLayout::class.java)!!
        assertEquals(listOf("WEEKDAYS", "WEEKEND"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(if (weekend) 1 else 0, find(parent, ViewPager::class.java)!!.currentItem)
        // The route's row names the route, the stop bar the stop; the page lists the departures by hour.
        val shown = texts(parent)
        assertTrue(shown.toString(), shown.containsAll(listOf("24", "Maidan Nezalezhnosti", firstHour)))
    }

    @Test
    fun theStarKeepsTheTimetableAmongTheFavourites() {
        val parent = showTimetable { find(it, TabLayout::class.java)?.tabCount == 2 }
        // The route's row: back, the route, the star at its end.
        val star = findAll(parent, ImageButton::class.java).last { "24" in texts(it.parent as View) }
        star.performClick()
        settle(parent) { star.isSelected }

        assertTrue(star.isSelected)
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast())
        val favourite = runBlocking { GlobalContext.get().get<SyncRepository2>().find(FavoriteKey.create(10, 1, 0, 100)).getOrThrow() }
        assertEquals("Maidan Nezalezhnosti", favourite.name)
    }
}
