package app.ui.flow

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.choosecity.ChooseCityComponentImpl
import app.data.City
import app.data.Country
import app.geo.Coordinate
import app.host.ParentViewContext
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.sync3.AppDatabase
import app.text.StringResolver
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.R
import country.remote.CountryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import store.ResultStore
import org.junit.Assert.assertEquals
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

/** The choose-city screen's view: the search bar over the list of countries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseCityViewTest {

    @After
    fun tearDown() = stopKoin()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theChooseCityViewShowsTheCountries() {
        val context: Context = RuntimeEnvironment.getApplication()
        startKoin {
            modules(
                app.di4.ModulesKt.getModule(), app.di4.AppModules.getModule(), app.di6.AppModules.getModule(),
                module {
                    single<Context> { context }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<StoreFactory> { DefaultStoreFactory() }
                    // The countries are in the database already; no sync runs.
                    single<CountryRepository> { object : CountryRepository {
                        override suspend fun update() = Unit
                        override fun observeState() = MutableStateFlow<ResultStore.Result>(ResultStore.Result.Idle.INSTANCE)
                    } }
                    single { StringResolver(get()) }
                },
            )
        }
        val database = GlobalContext.get().get<AppDatabase>()
        database.countryQueries.insert(Country(1, "ua", "info@mail.example", "Ukraine"))
        database.countryQueries.insert(Country(2, "pl", "info@mail.example", "Poland"))
        database.cityQueries.insert(City(10, 1, "kyiv", "Kyiv", true, true, "UAH", 3, Coordinate(50.0, 30.0), 12.0, 10, "en", listOf("en"), null))
        val lifecycle = LifecycleRegistry().apply { resume() }
        val screen = ChooseCityComponentImpl(DefaultComponentContext(lifecycle), null, {}) {}
        val parent = FrameLayout(ContextThemeWrapper(context, R.style.AppTheme))

        val view = ScreenBuilderKt.buildScreen(ParentViewContext(parent, lifecycle), screen)
        parent.addView(view)
        repeat(100) {
            ShadowLooper.idleMainLooper()
            parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            parent.layout(0, 0, 480, 800)
            if ("Poland" in texts(parent)) return@repeat
            Thread.sleep(20)
        }

        assertEquals(listOf("Ukraine", "Poland"), texts(parent).filter { it == "Ukraine" || it == "Poland" })
    }
}
