/*
 * Builds a pager of calendar pages from the store's loaded content, starting on the page that
 * covers today, and exposes it alongside a stop child and a legend child. The constructor hands
 * Decompose's childPages a navigation object, InitialPages and ChildFactory. InitialPages supplies
 * the first Pages through buildPages, and ChildFactory turns each Config into a
 * DefaultCalendarPageComponent through createPage. Day labels for each page come from a
 * StringProvider that ServiceProvider resolves lazily from Koin. The component also acts as its
 * own ComponentContext by forwarding to the wrapped context, so the child contexts it creates
 * share that context's lifecycle, keepers and back handler.
 */
package calendar;

import app.calendar2.CalendarPicker;
import app.timetable.Timetable;
import app.component2.ComponentProvider;
import app.strings.StringProvider;
import app.legend.DefaultLegendComponent;
import app.model.TransitScreenModel;
import app.page.DefaultCalendarPageComponent;
import calendarapi.CalendarStopComponent;
import app.geo.TimeSnapshot;
import app.time.weekdays.DayOfWeekLabels;

import calendar.stop.StopComponent;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.router.pages.Pages;
import com.arkivanov.essenty.lifecycle.Lifecycle;

import com.arkivanov.decompose.ComponentContextExtKt;
import com.arkivanov.decompose.ComponentContextFactory;
import com.arkivanov.decompose.router.children.ChildNavState;
import com.arkivanov.decompose.router.pages.ChildPagesFactoryKt;
import com.arkivanov.decompose.router.pages.PagesNavigation;
import com.arkivanov.decompose.router.pages.PagesNavigationKt;
import com.arkivanov.decompose.router.pages.PagesNavigatorExtKt;
import com.arkivanov.decompose.value.Value;
import com.arkivanov.essenty.backhandler.BackHandler;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;


public final class CalendarStackComponent implements CalendarPicker, ComponentContext, KoinComponent {
    private final  ComponentContext componentContext;
    private final  TransitScreenModel store;
    private final Function0 openStop;
    /**
     * Synchronized lazy holder whose initializer asks Koin for a StringProvider the first time
     * getDataSource is called; buildPages is its only reader.
     */
    private final  Lazy lazyDataSource;
    /**
     * Drives page selection: selectPage sends commands through it, and pageStack is the state
     * childPages derives from them.
     */
    private final PagesNavigation stackNavigation;
    /**
     * Observable Pages value produced by childPages, returned unchanged by getPages.
     */
    private final Value pageStack;
    private final CalendarStopComponent stopComponent;
    private final ComponentProvider legend;

    public CalendarStackComponent( ComponentContext context,  Function0 openStop,  TransitScreenModel store) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(openStop, "openStop");
        Intrinsics.checkNotNullParameter(store, "store");
         componentContext = context;
        this.openStop = openStop;
        this.store = store;
        // Assigned before childPages is called below, because the InitialPages function handed to
        // childPages reaches getDataSource through buildPages.
        this.lazyDataSource = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceProvider(this, null, null));
        this.stackNavigation = PagesNavigationKt.PagesNavigation();
        InitialPages initialPages = new InitialPages(this);
        ChildFactory childFactory = new ChildFactory(this);

        // Arguments in order: this context, the navigation, null in the third position, the
        // initial-pages supplier, a key, the per-page status rule, back-button handling off, and
        // the page factory.
        this.pageStack = ChildPagesFactoryKt.childPages(
                this,
                this.stackNavigation,
                null,
                initialPages,
                "DefaultChildPages",
                (index, pages) -> resolveLifecycleState((Integer) index, (Pages) pages),
                false,
                childFactory);

        // The stop and legend children get their own child contexts under the fixed keys "stop"
        // and "legend", which must stay distinct from each other and from the pages key.
        this.stopComponent = new StopComponent((ComponentContext) ComponentContextExtKt.childContext((ComponentContext) this, "stop", null), this.openStop, this.store);
        this.legend = new DefaultLegendComponent((ComponentContext) ComponentContextExtKt.childContext((ComponentContext) this, "legend", null), this.store);
    }

    /**
     * Static bridge that lets ChildFactory reach the private createPage.
     */
    public static final Timetable createChildComponent(CalendarStackComponent component, CalendarPicker.Config config, ComponentContext componentContext) {
        return component.createPage(config, componentContext);
    }

    /**
     * Static bridge that lets InitialPages reach the private buildPages.
     */
    public static final Pages initialPages(CalendarStackComponent component) {
        return component.buildPages();
    }

    /**
     * Each page component gets only its calendar id from the Config and shares this component's
     * store.
     */
    private final Timetable createPage(CalendarPicker.Config config, ComponentContext componentContext) {
        return new DefaultCalendarPageComponent(componentContext, config.getCalendarId(), this.store);
    }

    private final StringProvider getDataSource() {
        return (StringProvider) this.lazyDataSource.getValue();
    }

    private final Pages buildPages() {
        // Only Success content produces pages; any other content state yields an empty Pages with
        // selected index 0.
        TransitScreenModel.ContentState content = ((TransitScreenModel.State) this.store.getState()).getContent();
        List pageConfigs;
        int initialIndex;
        if (!(content instanceof TransitScreenModel.ContentState.Success)) {
            pageConfigs = CollectionsKt.emptyList();
            initialIndex = 0;
            return new Pages(pageConfigs, initialIndex);
        } else {
            // Today's day of week is taken in the time zone held in the store state, not a fixed
            // zone.
            TimeSnapshot snapshot = TimeSnapshot.Companion.now(((TransitScreenModel.State) this.store.getState()).getTimeZone());
            TransitScreenModel.ContentState.Success success = (TransitScreenModel.ContentState.Success) content;
            Iterator pageIterator = success.getItems().iterator();
            int index = 0;

            // Find the first page whose days include the current day
            int currentDayIndex;
            while(true) {
                if (!pageIterator.hasNext()) {
                    currentDayIndex = -1;
                    break;
                }

                if (((TransitScreenModel.Page) pageIterator.next()).getDays().contains(snapshot.getTimeLocal().getDayOfWeek())) {
                    currentDayIndex = index;
                    break;
                }

                ++index;
            }

            // Example: with pages covering Mon–Fri, Sat and Sun and today being Saturday, the
            // search stops at index 1; if no page lists today, it leaves -1.
            initialIndex = currentDayIndex;
            Iterable items = (Iterable) success.getItems();
            // The list is sized to the item count (10 when the size can't be known) and keeps item
            // order, so page indices match the ones counted above.
            ArrayList configs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

            for (TransitScreenModel.Page page : (Iterable<TransitScreenModel.Page>) items) {
                // Each Config pairs the page id with its formatted day label, and this is where
                // the lazy StringProvider is first resolved.
                configs.add(new CalendarPicker.Config(page.getId(), DayOfWeekLabels.formatDays(page, this.getDataSource())));
            }

            pageConfigs = configs;
            // A day no page covers falls back to the first page; an empty Success list also lands
            // here, giving the same empty Pages with index 0 as non-success content.
            if (initialIndex == -1) {
                initialIndex = 0;
            }

            return new Pages(pageConfigs, initialIndex);
        }
    }

    // The selected page and its direct neighbours stay resumed
    private static final ChildNavState.Status resolveLifecycleState(int it, Pages pages) {
         Intrinsics.checkNotNullParameter(pages, "pages");
        // Example: selected index 3 resumes pages 2, 3 and 4 and leaves the rest CREATED; selected
        // index 0 resumes only 0 and 1, since -1 matches no page.
        int firstVisibleIndex = pages.getSelectedIndex() - 1;
        int lastVisibleIndex = pages.getSelectedIndex() + 1;
        return it <= lastVisibleIndex && firstVisibleIndex <= it ? ChildNavState.Status.RESUMED : ChildNavState.Status.CREATED;
    }

    @Override
    public Lifecycle getLifecycle() {
        // These getters forward to the wrapped context, so childContext calls made on this object
        // derive from the parent's lifecycle, state keeper, instance keeper and back handler.
        return this.componentContext.getLifecycle();
    }

    @Override
    public StateKeeper getStateKeeper() {
        return this.componentContext.getStateKeeper();
    }

    @Override
    public InstanceKeeper getInstanceKeeper() {
        return this.componentContext.getInstanceKeeper();
    }

    @Override
    public BackHandler getBackHandler() {
        return this.componentContext.getBackHandler();
    }

    @Override
    public ComponentContextFactory<ComponentContext> getComponentContextFactory() {
        return this.componentContext.getComponentContextFactory();
    }

    @Override
    public Koin getKoin() {
        // Uses Koin's default lookup; ServiceProvider takes this path because this class is not a
        // KoinScopeComponent.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public CalendarStopComponent getStop() {
        return this.stopComponent;
    }

    @Override
    public void selectPage(int pageIndex) {
        // The callback run after selection does nothing; recomputing the page statuses is left to
        // childPages.
        PagesNavigatorExtKt.select(this.stackNavigation, pageIndex, (newPages, oldPages) -> Unit.INSTANCE);
    }

    @Override
    public Value getPages() {
        return this.pageStack;
    }

    @Override
    public ComponentProvider getLegend() {
        return this.legend;
    }
}
