package offline

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.base.BaseModule
import app.host.ParentViewContext
import app.http.NetworkModule
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.settings.model.Language
import app.ui.dialog2.ComponentViewsKt
import app.zoom.ZoomImageView
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import standin.TransitServer
import java.io.File

/** The offline city map: downloaded from the stand-in CDN, shown, and not downloaded again while unchanged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineMapTest {
    private lateinit var server: TransitServer
    private lateinit var data: File

    private val language = object : LanguageManager {
        override val state = MutableStateFlow(LanguageManager.LanguageState("en", "en"))
        override val languageChanges = MutableSharedFlow<Unit>()
        override suspend fun setLanguage(language: Language) = Unit
    }

    @Before
    fun start() {
        data = createTempDir("cdn")
        File("../stubs/data/cdn").copyRecursively(data, overwrite = true)
        server = TransitServer.start(data, 0)
        System.setProperty("transit.cdn", server.cdnUrl())
        startKoin {
            modules(
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { Json { ignoreUnknownKeys = true } }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<LanguageManager> { language }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single(NetworkModule.getServerKey()) { HttpClient() }
                },
                BaseModule.module,
                app.di6.AppModules.getModule(),
                app.di4.ModulesKt.getModule(),
                app.di4.AppModules.getModule(),
                OfflineModule.module,
            )
        }
        val koin = GlobalContext.get()
        runBlocking {
            TransitSyncRepositoryImpl(CountryRemote(koin.get(), HttpClient()), koin.get(), language, koin.get(), koin.get()).update()
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    // Opens the city's offline map screen and waits until it shows the map.
    private fun open(): Pair<ZoomImageView, LifecycleRegistry> {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val screen = OfflineMapFeatureComponentImpl(DefaultComponentContext(lifecycle), 10) {}
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        parent.addView(ComponentViewsKt.createComponentView(ParentViewContext(parent, lifecycle), screen))
        repeat(200) {
            ShadowLooper.idleMainLooper()
            find(parent)?.let { return it to lifecycle }
            Thread.sleep(50)
        }
        error("the offline map was not shown")
    }

    private fun find(view: View): ZoomImageView? = when (view) {
        is ZoomImageView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(40) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun stored(): File = File(RuntimeEnvironment.getApplication().filesDir, "10/1.png")

    @Test
    fun theMapDownloadsOnceAndShows() {
        val (view, lifecycle) = open()
        assertNotNull(view.drawable)
        val first = stored().readBytes()
        assertArrayEquals(File(data, "maps/kyiv-metro.png").readBytes(), first)
        lifecycle.destroy()

        // The CDN's file changes its bytes but not its Last-Modified time: the stored map stays.
        val served = File(data, "maps/kyiv-metro.png")
        val modified = served.lastModified()
        served.writeBytes(first + byteArrayOf(0))
        served.setLastModified(modified)
        open()
        idleUntil { false }
        assertArrayEquals(first, stored().readBytes())

        // A newer file on the CDN is downloaded.
        served.setLastModified(modified + 60_000)
        open()
        idleUntil { stored().length() > first.size }
        assertEquals(first.size + 1, stored().readBytes().size)
    }
}
