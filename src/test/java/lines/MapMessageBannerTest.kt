package lines

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.banner.BannerComponent
import app.base.BaseModule
import app.data.city.CityModule
import app.host.ParentViewContext
import app.http.NetworkModule
import app.pages2.AppDatabase
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.settings.model.Language
import app.ui.MessageBannerKt
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import country.remote.CountryRemote
import country.remote.TransitSyncRepositoryImpl
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.TransitServer
import java.io.File

/** The server's message shows as a banner over the map; a tap opens its link, the cross closes it for good. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapMessageBannerTest {
    private lateinit var server: TransitServer

    private val language = object : LanguageManager {
        override val state = MutableStateFlow(LanguageManager.LanguageState("en", "en"))
        override val languageChanges = MutableSharedFlow<Unit>()
        override suspend fun setLanguage(language: Language) = Unit
    }

    @Before
    fun start() {
        val data = createTempDir("cdn")
        File("../stubs/data/cdn").copyRecursively(data, overwrite = true)
        server = TransitServer.start(data, 0)
        System.setProperty("transit.cdn", server.cdnUrl())
        startKoin {
            modules(
                BaseModule.module,
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { Json { ignoreUnknownKeys = true } }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<LanguageManager> { language }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single(NetworkModule.getStorageKey()) { HttpClient() }
                    single { activityholder.ActivityHolder() }
                },
                app.di.ModuleKt.getModule(),
                app.di6.AppModules.getModule(),
                app.di4.ModulesKt.getModule(),
                app.di4.AppModules.getModule(),
            )
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun settle(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theMessageOpensItsLinkAndCloses() {
        val koin = GlobalContext.get()
        runBlocking {
            TransitSyncRepositoryImpl(CountryRemote(koin.get(), HttpClient()), koin.get(), language, koin.get(), koin.get()).update()
        }
        val lifecycle = LifecycleRegistry().apply { resume() }
        val banner = BannerComponent(DefaultComponentContext(lifecycle), ComponentMapStore(10).getPreference()) {}
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val view = MessageBannerKt.createMessageBanner(ParentViewContext(parent, lifecycle), banner)
        parent.addView(view)

        settle { "New year timetable" in texts(parent) }
        assertTrue(texts(parent).toString(), "The metro runs until 2 a.m. on 31 December." in texts(parent))

        view.performClick()
        settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://transit.example/news/7", opened.dataString)

        view.findViewById<View>(com.fenlazo.R.id.closeButton)!!.performClick()
        settle { texts(parent).isEmpty() }
        assertEquals(emptyList<String>(), texts(parent))
        val messages = koin.getScope("10").get<AppDatabase>().messageQueries
        assertEquals(listOf(true), messages.list().executeAsList().map { it.review })
    }
}
