package app.transit.kyiv2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.data.City
import app.geo.Coordinate
import app.host.ParentViewContext
import app.http.NetworkModule
import app.paging.PagesModule
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.strings.StringProvider
import app.sync3.AppDatabase
import app.ui.stack.StackViews
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.R
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import org.junit.After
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
import standin.TransitServer
import transit.insert.TransitInsertModule
import java.io.File

/** The Kyiv card screen as the city screen opens it: with no card saved it asks for one; a card the stand-in knows is added and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KyivCardTest {
    private lateinit var server: TransitServer

    @Before
    fun start() {
        server = TransitServer.start(File("../stubs/data/cdn"), 0)
        System.setProperty("transit.api", "http://127.0.0.1:${server.port()}")
        startKoin {
            modules(
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single<Json> { Json }
                    single(NetworkModule.getServerKey()) { HttpClient() }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single { StringProvider(get()) }
                },
                app.di6.AppModules.getModule(),
                app.di4.ModulesKt.getModule(),
                app.di4.AppModules.getModule(),
                PagesModule.getPagesModule(),
                TransitInsertModule.module,
            )
        }
        GlobalContext.get().get<AppDatabase>().cityQueries.insert(
            City(10, 1, "kyiv", "Kyiv", true, true, "UAH", 3, Coordinate(50.415, 30.5423), 11.0, 9, "ua", listOf("ua", "en"), 120)
        )
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("transit.api")
    }

    @Test
    fun aCardAddedByNumberAndPinShowsInTheList() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val feature = TransitKyivFeatureComponentImpl(DefaultComponentContext(lifecycle)) {}
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val parent = FrameLayout(activity)
        val view = StackViews.createComponentView(ParentViewContext(parent, lifecycle), feature)
        waitFor { views<EditText>(view).size == 3 }

        val (number, code) = views<EditText>(view)
        number.setText("2100123456")
        code.setText("4321")
        val confirm = views<Button>(view).first { it.text == "OK" }
        waitFor { confirm.isEnabled }
        confirm.performClick()
        waitFor { "2100123456" in texts(view) }

        assertTrue(texts(view).containsAll(listOf("Default name", "2100123456", "Top up")))
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> views(view: View): List<T> = all(view).filterIsInstance<T>()

    private fun texts(view: View): List<String> = views<TextView>(view).filter { it !is EditText }.map { it.text.toString() }
}
