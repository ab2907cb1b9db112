/*
 * Turns the city-list store's view state into a picker state that the UI reads as a Decompose
 * value, and sends picker clicks back to the store as intents. The value is seeded once from the
 * store's current state. After that, it is refreshed from the store's state stream only while the
 * lifecycle is between resume and pause. Each state is mapped and passed on only when it differs
 * from the previous one. With no query, the items are country headers, each followed by its cities
 * if the country is expanded; with a query, they are a flat list of matching cities.
 */
package app.choosecity.ui

import app.choosecity.CityListContract
import app.data.City
import app.data.Country
import app.registry.ConstantRegistry
import app.registry.Plurals
import app.registry.IconMappingKt
import app.text.StringResolver
import app.text.pluralText
import app.ui.picker.PickerView.PickerState
import app.ui.picker.PickerView
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChooseCityComponent(
    context: ComponentContext,
    private val store: CityListContract
) : PickerView, ComponentContext by context, KoinComponent {
    private val repository: StringResolver by inject()
    /**
     * Seeded synchronously so getState has content before the binding first becomes active.
     */
    private val stateValue = MutableValue(toState(store.state))

    init {
        // With RESUME_PAUSE, updates flow only between resume and pause; while paused, stateValue
        // keeps the last mapped state.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states
                .map(::toState)
                .distinctUntilChanged() bindTo { state ->
                stateValue.value = state
            }
        }
    }

    override fun getState(): Value<PickerState> = stateValue

    override fun onButtonClick() {
        store.accept(CityListContract.Intent2.Change.INSTANCE)
    }

    override fun onCityClick(id: Int) {
        store.accept(CityListContract.Intent2.PressCity(id))
    }

    override fun onCountryClick(id: Int) {
        store.accept(CityListContract.Intent2.PressCountry(id))
    }

    private fun toState(state: CityListContract.ViewState): PickerState {
        val current = state.content
        // Any result other than Success gives an empty list, no selected index and a false flag.
        if (current !is CityListContract.LoadResult.Success) {
            return PickerState(emptyList<PickerView.PickerItem>(), null, false)
        }

        // A pending choice wins over the current city: with selectCityId 5 and currentCityId 3,
        // city 5 is marked selected.
        val selected = state.selectCityId ?: state.currentCityId
        val query = state.query
        // A null or empty query gives grouped sections; any other text gives a flat filtered list.
        val items = if (query.isNullOrEmpty()) {
            current.buildSections(state, selected)
        } else {
            current.filterSections(query, selected)
        }

        // This is -1 when no shown city is selected, for example when the selected city's country
        // is collapsed or the filter excludes it.
        val selectedItem = items.indexOfFirst { (it as? PickerView.PickerItem.CityItem)?.isSelected ?: false }

        return PickerState(
            items,
            selectedItem,
            // a pending selection that differs from the current city
            state.selectCityId != null && state.currentCityId != state.selectCityId
        )
    }

    private fun CityListContract.LoadResult.Success.buildSections(
        viewState: CityListContract.ViewState,
        selected: Int?
    ): List<PickerView.PickerItem> {
        val result = mutableListOf<List<PickerView.PickerItem>>()
        // Sections follow the order of countries, and cities keep their order within the cities
        // list.
        countries.forEach { country ->
            val countrySelect = viewState.countryExpand.contains(country.id)
            // The header count uses every city of the country, even when the country is collapsed
            // and its cities are not shown.
            val countryCities = cities.filter { it.countryId == country.id }
            result.add(
                listOf(
                    country.toHeader(countryCities.size, countrySelect),
                    *countryCities.takeIf { countrySelect }.orEmpty().map { it.toItem(selected, null) }.toTypedArray()
                )
            )
        }
        return result.flatten()
    }

    private fun CityListContract.LoadResult.Success.filterSections(
        query: String,
        selected: Int?
    ): List<PickerView.PickerItem> {
        // Case-insensitive substring match, so "par" matches "Paris"; the query is passed to each
        // item.
        return cities.filter { it.name.contains(query, ignoreCase = true) }
            .map { it.toItem(selected, query) }
    }

    private fun Country.toHeader(citiesCount: Int, select: Boolean): PickerView.PickerItem.CountryItem {
        return PickerView.PickerItem.CountryItem(
            id,
            name,
            repository.resolve(pluralText(Plurals.cities(), citiesCount, citiesCount)),
            IconMappingKt.iconForCode(ConstantRegistry.INSTANCE, id),
            if (select) ConstantRegistry.expandedIcon() else ConstantRegistry.collapsedIcon()
        )
    }

    /**
     * The icon is looked up by countryId, so each city shows its country's icon; isSelected is
     * true only when selected is non-null and equals this id.
     */
    private fun City.toItem(selected: Int?, query: String?): PickerView.PickerItem.CityItem {
        return PickerView.PickerItem.CityItem(
            id,
            IconMappingKt.iconForCode(ConstantRegistry.INSTANCE, countryId),
            name,
            repository.resolve(pluralText(Plurals.routes(), routesCount, routesCount)),
            gps,
            schedule,
            selected != null && selected == id,
            query
        )
    }
}
