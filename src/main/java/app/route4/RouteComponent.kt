/*
 * Maps the route store's state to the screen state of the general route section and publishes it
 * through a Decompose Value. The init block subscribes to store.states. Each emission goes through
 * toState. An emission whose mapped state equals the previous one is dropped; any other replaces
 * _state. toState builds the price text and uses mapDays for the weekday list, and both look up
 * localized strings through analytics.
 */
package app.route4

import app.analytics.Analytics
import app.details.RouteDetails
import app.registry.FieldRegistry
import app.registry.forDay
import app.usage.UsageState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.fenlazo.shared.feature.route.main.api.general.RouteGeneralComponent
import route.RouteStore
import java.time.DayOfWeek
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RouteComponent(
    componentContext: ComponentContext,
    private val store: RouteStore,
) : RouteGeneralComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens inside toState or mapDays.
     */
    private val analytics: Analytics by inject()
    
    private val _state = MutableValue(RouteGeneralComponent.State())
    override val state: Value<RouteGeneralComponent.State> = _state

    init {
        // Подписка на состояние родительской бизнес-логики
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // The binding runs only between resume and pause, so while the component is paused
            // _state keeps the last value it was given.
            store.states.map(::toState).distinctUntilChanged() bindTo {
                _state.value = it
            }
        }
    }

    private fun toState(state: RouteStore.State): RouteGeneralComponent.State {
        // Without a general section the screen falls back to an all-default State.
        val general = state.general ?: return RouteGeneralComponent.State()
        
        // Ключ города передаётся только вместе с числовой ценой
        val (price, cityKey) = when (val usage = general.price) {
            is UsageState.Free -> analytics.getString(FieldRegistry.priceFree) to null
            is UsageState.Count -> usage.value.toString() to state.city?.key
            else -> analytics.getString(FieldRegistry.priceUnknown) to null
        }

        // For a Count price of 25, the details carry price "25" and the city's key, or null when
        // the state has no city. Free and any other price carry localized text and a null key.
        return RouteGeneralComponent.State(
            details = RouteDetails(
                price = price,
                ad = cityKey,
                interval = general.interval,
                distance = general.distance
            ),
            start = general.start,
            end = general.finish,
            days = mapDays(general.workingDays),
            hours = general.workingHours,
            company = general.company,
            phone = general.companyPhone
        )
    }

    /**
     * Days come out in DayOfWeek order, Monday first, with one entry for each day that
     * FieldRegistry has text for. isWork is a membership test, so duplicates or ordering in
     * workingDays make no difference.
     */
    private fun mapDays(workingDays: List<DayOfWeek>): List<RouteGeneralComponent.WorkDay> = buildList {
        for (day in DayOfWeek.entries) {
            val innerText = FieldRegistry.INSTANCE.forDay(day) ?: continue
            add(
                RouteGeneralComponent.WorkDay(
                    text = analytics.getString(innerText),
                    isWork = day in workingDays,
                    // Суббота и воскресенье считаются выходными
                    isWeekend = day == DayOfWeek.SUNDAY || day == DayOfWeek.SATURDAY
                )
            )
        }
    }
}
