/*
 * Turns the city list store's state into one flag that is true only when a successful load holds
 * at least one country, and sends search text to that store as a Search intent. The binding is
 * active only between resume and pause, and repeated equal flags are dropped before the value is
 * written.
 */
package app.city.choose

import app.choosecity.CityListContract
import app.nav.QueryInput
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class ChooseCityComponent(
    context: ComponentContext,
    cityId: Int?,
    private val onBack: () -> Unit,
    private val store: CityListContract,
) : QueryInput,
    ComponentContext by context {

    private val mutableState: MutableValue<Boolean> = MutableValue(false)
    /**
     * Fixed at construction, so isEnabled reports whether a city id was supplied, whatever the
     * store later emits.
     */
    private val hasSelectedCity: Boolean = cityId != null

    val state: Value<Boolean> = mutableState

    init {
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states
                .map(::toView)
                .distinctUntilChanged() bindTo { state ->
                mutableState.value = state
            }
        }
    }

    override fun isEnabled(): Boolean {
        return hasSelectedCity
    }

    override fun clear() {
        onBack()
    }

    override fun onQueryChanged(query: String) {
        store.accept(CityListContract.Intent2.Search(query))
    }

    /**
     * Loading, failed or any other non-Success content maps to false.
     */
    private fun toView(state: CityListContract.ViewState): Boolean {
        return when (val content = state.content) {
            is CityListContract.LoadResult.Success -> content.countries.isNotEmpty()
            else -> false
        }
    }
}
