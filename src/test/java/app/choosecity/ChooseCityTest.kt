/*
 * Runs the choose-city screen end to end under Robolectric. setUp adds a CityPredictor whose push
 * subscriber writes into a list. The test makes Kyiv the user's city, opens the screen, expands a
 * country, searches, picks a city and presses the button. Two lists record the results: opened
 * gets each city passed to the screen's open callback, and topics mirrors the current push
 * subscriptions. Both are checked only after settle has waited for the asynchronous open.
 */
package app.choosecity

import android.app.Application
import app.data.City
import app.media.CityPredictor
import app.push.CityManager
import app.push.TopicSubscriber
import app.sync4.UserCityStore
import app.ui.picker.PickerView
import app.ui.picker.PickerView.PickerItem
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import root.RootComponent
import testsupport.city
import testsupport.settle
import testsupport.startChooseCity

/** Choose city: the list shows countries that open to their cities, the search filters cities by name, and a chosen city is opened and remembered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseCityTest {

    /**
     * Cities handed to the open callback, in call order; the test expects exactly one.
     */
    private val opened = mutableListOf<City>()
    /**
     * The live set of subscribed topics: subscribe appends and unsubscribe removes, so this list
     * holds no history.
     */
    private val topics = mutableListOf<String>()

    @Before
    fun setUp() {
        // Adds to the startChooseCity modules a CityPredictor built on a CityManager whose
        // subscriber only touches topics; the second dependency comes from the container.
        startChooseCity(module {
            single { CityPredictor(CityManager(object : TopicSubscriber {
                override fun subscribe(topic: String) { topics += topic }
                // Removing a topic that is not in a MutableList does nothing, so an unsubscribe
                // without a matching subscribe leaves the list as it is.
                override fun unsubscribe(topic: String) { topics -= topic }
            }), get()) }
        })
    }

    /**
     * Clears the global container so the next setUp can start a fresh one.
     */
    @After
    fun tearDown() = stopKoin()

    @Suppress("UNCHECKED_CAST")
    private fun RootComponent.list(): PickerView {
        // Unchecked cast of router to a child-stack value, so the active child can be read from
        // it.
        val stack = router as Value<ChildStack<*, RootComponent.ChildState>>
        // The dialog child may be pushed asynchronously, so the stack is polled until it is on top
        // before its component is taken.
        settle { stack.value.active.instance is RootComponent.ChildState.ChildDialog }
        return (stack.value.active.instance as RootComponent.ChildState.ChildDialog).component
    }

    /**
     * Reduces the picker's items to their shown names; an item that is neither a country nor a
     * city fails the test.
     */
    private fun PickerView.titles() = state.value.items.map {
        when (it) {
            is PickerItem.CountryItem -> it.name
            is PickerItem.CityItem -> it.name
            else -> error("$it")
        }
    }

    /**
     * The lifecycle is resumed before the screen is built, so its work starts at once; the last
     * lambda records the city the screen opens.
     */
    private fun open(): RootComponent =
        ChooseCityComponentImpl(DefaultComponentContext(LifecycleRegistry().apply { resume() }), null, {}) { opened += it }

    @Test
    fun countriesOpenAndCitiesAreSearchedAndChosen() {
        // Kyiv was the user's city: its push topic gives way to the chosen city's.
        runBlocking { GlobalContext.get().get<CityPredictor>().predict(null, city(185, 1, "Kyiv")) }
        // Predicting Kyiv subscribed only Kyiv's topic; the choice below must replace it.
        assertEquals(listOf("city_185"), topics)
        val screen = open()
        val list = screen.list()
        // At first only the collapsed countries are listed.
        assertEquals(listOf("Ukraine", "Poland"), list.titles())

        // Expands the country with argument 1; Kyiv and Lviv then appear under Ukraine and above
        // Poland.
        list.onCountryClick(1)
        // Runs the state update that was posted to the main thread.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Ukraine", "Kyiv", "Lviv", "Poland"), list.titles())

        // The query goes through the screen's slot, not the picker. "kr" matches Krakow only, and
        // the country rows disappear from the results.
        screen.slot.onQueryChanged("kr")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Krakow"), list.titles())

        // Selecting city 20 does not open it; it only shows the confirm button.
        list.onCityClick(20)
        ShadowLooper.idleMainLooper()
        assertEquals(true, list.state.value.isButtonVisible)
        list.onButtonClick()
        // Opening is asynchronous, so the test waits for the callback.
        settle { opened.isNotEmpty() }
        assertEquals(listOf(20), opened.map { it.id })
        assertEquals(20, GlobalContext.get().get<UserCityStore>().userCity)
        // Kyiv's topic is gone and only the chosen city's topic is subscribed.
        assertEquals(listOf("city_20"), topics)
    }
}
