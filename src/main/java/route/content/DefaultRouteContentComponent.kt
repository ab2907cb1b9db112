/*
 * Shows a route as swipeable pages: a route overview page, a page for direction 0, and a page for
 * direction 1 only while the store has trips in that direction. While the component is resumed, it
 * watches the store states, reduces them to one yes/no flag and rebuilds the page list through the
 * shared pages navigation whenever the flag changes. It also watches which page is selected. Child
 * components are built by childFactory for each configuration. Only the selected child is resumed.
 */
package route.content

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.children.ChildNavState
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.navigate
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.subscribe as observe
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import departures.api.RouteTimetable
import app.departures.ui.StopDeparturesComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import localization.RouteStrings
import favorite.FavoriteStore as RemoteStoreComponent
import route.content.RouteContentComponent
import route.content.RouteContentComponent.Child
import route.content.RouteContentComponent.Config
import app.schedule.StateHolder
import routeinfo.impl.StateComponent
import route.RouteStore as ScheduleContract

class DefaultRouteContentComponent(
    context: ComponentContext,
    private val openStop: (Int) -> Unit,
    private val openCalendar: (Int, Int) -> Unit,
    private val store: ScheduleContract,
    private val remoteStore: RemoteStoreComponent,
) : RouteContentComponent, ComponentContext by context {

    /**
     * Every page change goes through this navigation, both showDirection and the store binding
     * below, so both act on the same page list and selection.
     */
    private val pages = PagesNavigation<Config>()

    /**
     * With a null serializer, Decompose does not save the navigation state, so the pages start
     * from initialPages after a restore.
     */
    override val state: Value<ChildPages<Config, Child>> = childPages(
        source = pages,
        serializer = null,
        initialPages = ::initialPages,
        pageStatus = ::pageStatus,
        childFactory = ::childFactory,
    )

    init {
        // The binding runs only between resume and pause. distinctUntilChanged starts fresh on
        // each resume, so the first emitted value always rebuilds the pages. Null trips count as
        // false, the same as having only direction-0 trips.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states
                .map { state -> state.trips?.any { trip -> trip.direction == 1 } ?: false }
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default) bindTo { showTimetable ->
                    pages.navigate { current -> buildPagesFor(current, showTimetable) }
                }
        }

        // Сообщает удалённому хранилищу направление выбранной страницы (null для страницы маршрута).
        state.observe(lifecycle, ObserveLifecycleMode.RESUME_PAUSE) { childPages ->
            val config = childPages.items[childPages.selectedIndex].configuration
            // For example, selected index 0 (the route page) sends SelectDirection(null), and
            // index 2 sends SelectDirection(1).
            remoteStore.accept(
                RemoteStoreComponent.Intent.SelectDirection((config as? Config.DirectionalCard)?.direction),
            )
        }
    }

    override fun showDirection(direction: Int) {
        // The argument is used directly as a page index: 0 is the route page, 1 is the direction-0
        // card, and 2 is the direction-1 card when it exists.
        pages.select(direction)
    }

    /**
     * The direction-0 card starts out selected, and the direction-1 card appears only after the
     * store binding reports trips in that direction.
     */
    private fun initialPages(): Pages<Config> =
        Pages(
            items = listOf(
                Config.ComponentContent(RouteStrings.tripPanelRoutes()),
                Config.DirectionalCard(0, RouteStrings.tripPanelFirst()),
            ),
            selectedIndex = 1,
        )

    /**
     * Страница второго направления добавляется, только если есть рейсы в направлении 1;
     * выбранный индекс ограничивается последней страницей.
     */
    private fun buildPagesFor(
        pages: Pages<Config>,
        showTimetable: Boolean,
    ): Pages<Config> {
        // listOfNotNull drops the null third entry, so the list has two or three pages.
        val items = listOfNotNull(
            Config.ComponentContent(RouteStrings.tripPanelRoutes()),
            Config.DirectionalCard(0, RouteStrings.tripPanelFirst()),
            if (showTimetable) Config.DirectionalCard(1, RouteStrings.tripPanelSecond()) else null,
        )

        // For example, if page 2 is selected and the flag turns false, lastIndex becomes 1 and the
        // selection moves to the direction-0 card.
        return Pages(items = items, selectedIndex = pages.selectedIndex.coerceAtMost(items.lastIndex))
    }

    /**
     * Pages that are not selected stay CREATED, so their components are kept but not resumed.
     */
    private fun pageStatus(index: Int, pages: Pages<Config>): ChildNavState.Status =
        when (index) {
            pages.selectedIndex -> ChildNavState.Status.RESUMED
            else -> ChildNavState.Status.CREATED
        }

    private fun childFactory(
        pageContent: Config,
        entry: ComponentContext,
    ): Child =
        when (pageContent) {
            is Config.ComponentContent -> Child.Component(
                createStoreComponent(entry),
            )

            is Config.DirectionalCard -> Child.Resource(
                createPageComponent(pageContent, entry),
            )
        }

    /**
     * Every card shares the same store and remoteStore and differs only by direction. The page the
     * card reports is forwarded together with that direction.
     */
    private fun createPageComponent(
        pageContent: Config.DirectionalCard,
        entry: ComponentContext,
    ): RouteTimetable =
        StopDeparturesComponent(
            context = entry,
            direction = pageContent.direction,
            openStop = openStop,
            onPageSelected = { page -> notifyPageSelected(pageContent, page) },
            store = store,
            remoteStore = remoteStore,
        )

    private fun createStoreComponent(entry: ComponentContext): StateHolder =
        StateComponent(
            context = entry,
            store = store,
        )

    private fun notifyPageSelected(pageContent: Config.DirectionalCard, page: Int) {
        // The direction comes first and the reported page second.
        openCalendar(pageContent.direction, page)
    }
}
