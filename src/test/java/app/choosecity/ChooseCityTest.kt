package app.choosecity

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.data.City
import app.data.Country
import app.geo.Coordinate
import app.media.CityPredictor
import app.push.CityManager
import app.push.TopicSubscriber
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.sync3.AppDatabase
import app.sync4.UserCityStore
import app.text.StringResolver
import app.ui.picker.PickerView
import app.ui.picker.PickerView.PickerItem
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import country.remote.CountryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import store.ResultStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import root.RootComponent

/** Choose city: the list shows countries that open to their cities, the search filters cities by name, and a chosen city is opened and remembered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseCityTest {

    private val opened = mutableListOf<City>()
    private val topics = mutableListOf<String>()

    @Before
    fun setUp() {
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
                    single { CityPredictor(CityManager(object : TopicSubscriber {
                        override fun subscribe(topic: String) { topics += topic }
                        override fun unsubscribe(topic: String) { topics -= topic }
                    }), get()) }
                },
            )
        }
        val database = GlobalContext.get().get<AppDatabase>()
        database.countryQueries.insert(Country(1, "ua", "info@mail.example", "Ukraine"))
        database.countryQueries.insert(Country(2, "pl", "info@mail.example", "Poland"))
        database.cityQueries.insert(city(10, 1, "Kyiv"))
        database.cityQueries.insert(city(11, 1, "Lviv"))
        database.cityQueries.insert(city(20, 2, "Krakow"))
    }

    @After
    fun tearDown() = stopKoin()

    private fun city(id: Int, countryId: Int, name: String) =
        City(id, countryId, name.lowercase(), name, true, true, "UAH", 3, Coordinate(50.0, 30.0), 12.0, 10, "en", listOf("en"), null)

    @Suppress("UNCHECKED_CAST")
    private fun RootComponent.list(): PickerView {
        val stack = router as Value<ChildStack<*, RootComponent.ChildState>>
        settle { stack.value.active.instance is RootComponent.ChildState.ChildDialog }
        return (stack.value.active.instance as RootComponent.ChildState.ChildDialog).component
    }

    // The repositories read on the IO dispatcher: let the main looper run until the answer is in.
    private fun settle(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun PickerView.titles() = state.value.items.map {
        when (it) {
            is PickerItem.CountryItem -> it.name
            is PickerItem.CityItem -> it.name
            else -> error("$it")
        }
    }

    private fun open(): RootComponent =
        ChooseCityComponentImpl(DefaultComponentContext(LifecycleRegistry().apply { resume() }), null, {}) { opened += it }

    @Test
    fun countriesOpenAndCitiesAreSearchedAndChosen() {
        // Kyiv was the user's city: its push topic gives way to the chosen city's.
        runBlocking { GlobalContext.get().get<CityPredictor>().predict(null, city(10, 1, "Kyiv")) }
        assertEquals(listOf("city_10"), topics)
        val screen = open()
        val list = screen.list()
        assertEquals(listOf("Ukraine", "Poland"), list.titles())

        list.onCountryClick(1)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Ukraine", "Kyiv", "Lviv", "Poland"), list.titles())

        screen.slot.onQueryChanged("kr")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Krakow"), list.titles())

        list.onCityClick(20)
        ShadowLooper.idleMainLooper()
        assertEquals(true, list.state.value.isButtonVisible)
        list.onButtonClick()
        settle { opened.isNotEmpty() }
        assertEquals(listOf(20), opened.map { it.id })
        assertEquals(20, GlobalContext.get().get<UserCityStore>().userCity)
        assertEquals(listOf("city_20"), topics)
    }
}
