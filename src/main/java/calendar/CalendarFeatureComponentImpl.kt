/*
 * Drives one timetable screen from a single store. The toolbar reads that store, favoriteRow
 * re-exposes the toolbar's state, and the child stack follows the store's content state. While the
 * content is loading or has failed, the stack holds a Content child carrying that state; once it
 * is Success, the stack is replaced by the pages child, which gets the store and openStop.
 * Starting from Empty, the stack is rebuilt only when the derived configuration changes.
 */
package calendar

import app.calendar.toolbar.GarviVelComponent
import app.model.CalendarStoreFactory
import app.model.TransitScreenModel
import app.navigation.ChildComponent
import app.navigation.ChildComponent.ChildConfig
import app.trip.TripView
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import garvivel.DefaultGarviVelComponent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The timetable of the route [routeId] in [direction] at the stop [stopId] of the city [cityId]
 * (CityConfig.Calendar): the route's row with the favourite star over the loading or error state,
 * then the calendar pages once the timetable has loaded.
 */
class CalendarFeatureComponentImpl(
    context: ComponentContext,
    cityId: Int,
    routeId: Int,
    direction: Int,
    stopId: Int,
    onBack: () -> Unit,
    private val openStop: () -> Unit,
) : ChildComponent, ComponentContext by context {

    /**
     * Kept in the instance keeper, so the store survives configuration changes instead of being
     * rebuilt.
     */
    private val store: TransitScreenModel =
        instanceKeeper.getStore { CalendarStoreFactory(cityId, routeId, stopId, direction).createStore() }

    private val toolbar: GarviVelComponent = DefaultGarviVelComponent(childContext("toolbar"), onBack, store)

    override val favoriteRow: TripView = object : TripView {
        // Copies the toolbar's fields one for one into the trip row's state on every toolbar
        // update.
        override fun getState(): Value<TripView.TripState> = toolbar.state.map {
            TripView.TripState(it.icon, it.gps, it.schedule, it.transport, it.route, it.favorite)
        }

        override fun refresh() = toolbar.refresh()

        override fun dismiss() = toolbar.dismiss()
    }

    private val navigation = StackNavigation<Config>()

    /**
     * With no serializer the configurations are not saved, so a recreated screen starts from Empty
     * until the store's state is mapped again.
     */
    override val stack: Value<ChildStack<*, ChildConfig>> = childStack(
        source = navigation,
        serializer = null,
        initialConfiguration = Config.Empty,
        handleBackButton = false,
        childFactory = ::child,
    )

    init {
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            // Every Success maps to the same Pages object, so distinctUntilChanged keeps later
            // Success states from replacing the pager and its component. A Content state with
            // other fields does replace the stack.
            store.states.map { configOf(it.content) }.distinctUntilChanged() bindTo { navigation.replaceAll(it) }
        }
    }

    private fun configOf(content: TransitScreenModel.ContentState): Config =
        if (content is TransitScreenModel.ContentState.Success) Config.Pages else Config.Content(content)

    private fun child(config: Config, context: ComponentContext): ChildConfig = when (config) {
        Config.Empty -> ChildConfig.Empty
        is Config.Content -> ChildConfig.Stack(config.state)
        Config.Pages -> ChildConfig.Pager(CalendarStackComponent(context, openStop, store))
    }

    private sealed interface Config {
        data object Empty : Config

        data class Content(val state: TransitScreenModel.ContentState) : Config

        data object Pages : Config
    }
}
