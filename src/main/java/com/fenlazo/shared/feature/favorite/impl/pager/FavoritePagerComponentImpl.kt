/*
 * Shows the favorite lists (places, stops, routes, schedules and ways) as Decompose child pages
 * driven by FavoriteStore state. While the component is resumed, each store state is reduced to
 * the pages whose rows match the search query, and a changed page set is pushed into the pager's
 * navigation. Each page's child component is built from its Config and gets the same store,
 * shortcut gateway and onOptions callback. Pages next to the selected one are resumed and the rest
 * are only created. Callers observe the pager through getState and move it with setProgress.
 */
package com.fenlazo.shared.feature.favorite.impl.pager

import app.di2.TransitModel
import app.favorites.filterPlacesByName
import app.favorites.filterRoutesByName
import app.favorites.filterSchedulesByName
import app.favorites.filterStopsByName
import app.favorites.filterWaysByName
import app.notify.Analytics
import app.orders.PlacesComponent
import app.orders.RoutesComponent
import app.orders.ScheduleComponent
import app.orders.StopComponent
import app.orders.WaysPresenter
import app.orders.placeRows
import app.orders.routeRows
import app.orders.scheduleRows
import app.orders.stopRows
import app.orders.wayRows
import app.shortcuts.ShortcutGateway
import app.geo.PlaceKind
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.children.ChildNavState
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.PagesNavigator
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.navigate
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.fenlazo.shared.feature.favorite.api.page.FavoritePageComponent
import com.fenlazo.shared.feature.favorite.impl.FavoriteStore
import dialog.DialogHost
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FavoritePagerComponentImpl(
    private val context: ComponentContext,
    private val startIndex: Int?,
    private val store: FavoriteStore,
    private val onInsert: (PlaceKind) -> Unit,
    private val openStop: (Int) -> Unit,
    private val openRoute: (Int) -> Unit,
    private val openCalendar: (Int, Int, Int) -> Unit,
    private val onOptions: (Any) -> Unit,
) : DialogHost, ComponentContext by context, KoinComponent {
    /**
     * Koin resolves this lazily on first access and shares it with every child page.
     */
    private val repository: ShortcutGateway by inject()
    private val analytics: Analytics by inject()

    /**
     * Configs are serializable so childPages can save and restore the page set; data objects
     * compare by identity, which the page-list equality checks rely on.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data object Place : Config

        @Serializable
        data object Route : Config

        @Serializable
        data object Schedule : Config

        @Serializable
        data object Stop : Config

        @Serializable
        data object Way : Config
    }

    /**
     * Both applyPages (from store updates) and setProgress (from the caller) drive this single
     * navigation source.
     */
    private val pagesState = PagesNavigation<Config>()

    init {
        // RESUME_PAUSE limits the binding to the resumed lifecycle, so store states emitted while
        // paused do not change the pages.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // Because of distinctUntilChanged, typing more of a query that still matches the same
            // lists causes no navigation at all.
            store.states.map(::toConfigs).distinctUntilChanged() bindTo { controller ->
                pagesState.applyPages(controller)
            }
        }
    }

    private val pagesRouter: Value<ChildPages<Config, FavoritePageComponent>> = childPages(
        source = pagesState,
        serializer = Config.serializer(),
        initialPages = ::initialPages,
        pageStatus = ::pageStatus,
        childFactory = ::childFactory,
    )

    // Only the pages whose lists still have matches for the query are shown
    private fun toConfigs(state: TransitModel.State): List<Config> {
        val queryValue = state.query
        // A null or empty query shows all five pages.
        if (queryValue.isNullOrEmpty()) {
            return allConfigs()
        }
        // The numbers only give takeIf a non-null value; order follows allConfigs. Example: a
        // query matching only places and routes yields [Place, Route]; matching nothing yields an
        // empty list.
        return listOfNotNull(
            1.takeIf { state.placeRows.filterPlacesByName(queryValue).isNotEmpty() }?.let { Config.Place },
            2.takeIf { state.stopRows.filterStopsByName(queryValue).isNotEmpty() }?.let { Config.Stop },
            3.takeIf { state.routeRows.filterRoutesByName(queryValue).isNotEmpty() }?.let { Config.Route },
            4.takeIf { state.scheduleRows.filterSchedulesByName(queryValue).isNotEmpty() }?.let { Config.Schedule },
            5.takeIf { state.wayRows.filterWaysByName(queryValue).isNotEmpty() }?.let { Config.Way },
        )
    }

    // Resets the selection only when the set of pages changes
    private fun PagesNavigator<Config>.applyPages(configs: List<Config>) {
        // Example: with all five pages and index 3 selected, configs [Place, Route] give
        // Pages([Place, Route], 0); the same list again keeps index 3.
        navigate { current ->
            if (current.items != configs) Pages(configs, 0) else current
        }
    }

    /**
     * The when is exhaustive over the sealed Config, so a new page type must be added here, in
     * allConfigs and in toConfigs.
     */
    private fun childFactory(config: Config, context: ComponentContext): FavoritePageComponent {
        return when (config) {
            Config.Place -> createPlaceChild(context)
            Config.Route -> createRouteChild(context)
            Config.Schedule -> createSchedulerChild(context)
            Config.Stop -> createStopChild(context)
            Config.Way -> createWayComponent(context)
        }
    }

    /**
     * This order fixes page indices: Place 0, Stop 1, Route 2, Schedule 3, Way 4.
     */
    private fun allConfigs(): List<Config> {
        return listOf(
            Config.Place,
            Config.Stop,
            Config.Route,
            Config.Schedule,
            Config.Way,
        )
    }

    private fun initialPages(): Pages<Config> {
        // Without a start index the Route page (index 2) opens first; the index is only capped
        // from above, so 7 becomes 4.
        val index = startIndex ?: 2
        val configs = allConfigs()
        return Pages(
            items = configs,
            selectedIndex = index.coerceAtMost(configs.lastIndex),
        )
    }

    private fun pageStatus(
        page: Int,
        pages: Pages<Config>
    ): ChildNavState.Status {
        val selected = pages.selectedIndex
        // Example: with page 2 selected, pages 1, 2 and 3 are resumed while 0 and 4 stay created.
        val isVisible = page in (selected - 1..selected + 1)
        return if (isVisible) {
            ChildNavState.Status.RESUMED
        } else {
            ChildNavState.Status.CREATED
        }
    }

    /**
     * Only the places page receives onInsert and analytics.
     */
    private fun createPlaceChild(context: ComponentContext): PlacesComponent {
        return PlacesComponent(
            context,
            store,
            onInsert,
            onOptions,
            repository,
            analytics
        )
    }


    private fun createRouteChild(context: ComponentContext): RoutesComponent {
        return RoutesComponent(
            context,
            store,
            repository,
            openRoute,
            onOptions
        )
    }

    /**
     * openCalendar is forwarded with its three Int arguments untouched.
     */
    private fun createSchedulerChild(context: ComponentContext): ScheduleComponent {
        return ScheduleComponent(
            context,
            store,
            openCalendar,
            onOptions,
            repository
        )
    }

    private fun createStopChild(context: ComponentContext): StopComponent {
        return StopComponent(
            context,
            store,
            repository,
            openStop,
            onOptions
        )
    }

    private fun createWayComponent(componentContext: ComponentContext): WaysPresenter {
        return WaysPresenter(
            componentContext,
            store,
            repository,
            onOptions
        )
    }


    /**
     * Always returns the same Value, which updates as pagesState navigates.
     */
    override fun getState(): Value<ChildPages<*, FavoritePageComponent>> {
        return pagesRouter
    }

    /**
     * The progress value is used directly as an index into the current page list, which may hold
     * fewer than five pages after filtering.
     */
    override fun setProgress(progress: Int) {
        pagesState.select(progress)
    }
}
