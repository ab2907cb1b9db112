/*
 * Starts a Koin graph for the choose-city screen, then fills its database with two countries and
 * three cities. The module list is three app modules, then a test module, then [extra]. The test
 * module supplies the context, preferences, store factory, string resolver and a country
 * repository that never syncs. The database is fetched only after startKoin returns, because it
 * comes from that graph.
 */
package testsupport

import android.content.Context
import app.data.City
import app.data.Country
import app.geo.Coordinate
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.sync3.AppDatabase
import app.text.StringResolver
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import country.remote.CountryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import store.ResultStore

/**
 * The choose-city screen's Koin graph over a database that holds the countries already (Ukraine with Kyiv 185 and
 * Lviv 458, Poland with Krakow 20): no sync runs. [extra] modules come last and replace what they define again.
 * Stop Koin in @After.
 */
fun startChooseCity(vararg extra: Module) {
    val context: Context = RuntimeEnvironment.getApplication()
    startKoin {
        modules(
            listOf(
                app.di4.ModulesKt.getModule(), app.di4.AppModules.getModule(), app.di6.AppModules.getModule(),
                module {
                    single<Context> { context }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<StoreFactory> { DefaultStoreFactory() }
                    // update does nothing and observeState gives a new flow at Idle on each call,
                    // so the screen reads only what is inserted below.
                    single<CountryRepository> { object : CountryRepository {
                        override suspend fun update() = Unit
                        override fun observeState() = MutableStateFlow<ResultStore.Result>(ResultStore.Result.Idle.INSTANCE)
                    } }
                    single { StringResolver(get()) }
                },
            ) + extra
        )
    }
    val database = GlobalContext.get().get<AppDatabase>()
    // Ids 1 and 2 are the countryId values the city rows below refer to.
    database.countryQueries.insert(Country(1, "ua", "info@mail.example", "Ukraine"))
    database.countryQueries.insert(Country(2, "pl", "info@mail.example", "Poland"))
    database.cityQueries.insert(city(185, 1, "Kyiv"))
    database.cityQueries.insert(city(458, 1, "Lviv"))
    database.cityQueries.insert(city(20, 2, "Krakow"))
}

/**
 * Only the id, country, name and its lowercase copy vary. For example, city(185, 1, "Kyiv") gives
 * id 185, country 1, "kyiv", "Kyiv", and every other field, the coordinate included, is the same
 * for all cities.
 */
fun city(id: Int, countryId: Int, name: String) =
    City(id, countryId, name.lowercase(), name, true, true, "UAH", 3, Coordinate(50.0, 30.0), 12.0, 10, "en", listOf("en"), null)
