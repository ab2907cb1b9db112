package country.remote

import android.app.Application
import app.data.StaticMap
import app.sync3.AppDatabase
import app.sync3.ItemRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import locale.LanguageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandInCityRule

/** The city list's rules: a change of language reloads it whatever its Last-Modified, and a downloaded map survives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityDataRulesTest {
    @get:Rule
    val rule = StandInCityRule()
    /**
     * A getter, so every use reads the rule's current city.
     */
    private val standIn get() = rule.city

    @Test
    fun aNewLanguageReloadsTheCitiesAndKeepsTheDownloadedMap() {
        standIn.syncCities()
        val database = GlobalContext.get().get<AppDatabase>()
        // single fails unless Kyiv has exactly one static map.
        val metro = database.staticMapQueries.list().executeAsList().single { it.cityId == 185 }
        // Kyiv's metro map downloaded and chosen, as the offline map screen leaves it.
        database.staticMapQueries.insert(StaticMap(metro.id, metro.remoteId, 185, metro.url, metro.name, "maps/185_1.png", true, null))

        @Suppress("UNCHECKED_CAST")
        (standIn.language.state as MutableStateFlow<LanguageManager.LanguageState>).value = LanguageManager.LanguageState("ua", "ua")
        // The second sync runs after the language change.
        standIn.syncCities()

        // fetchItem gives a nullable city; !! fails the test if Kyiv is gone.
        assertEquals("Київ", runBlocking { ItemRepository(database.cityQueries).fetchItem(185).getOrThrow()!!.name })
        val kept = database.staticMapQueries.list().executeAsList().single { it.cityId == 185 }
        assertEquals("maps/185_1.png", kept.path)
        // The selection flag set before the resync must still be set.
        assertTrue(kept.isSelected)
    }
}
