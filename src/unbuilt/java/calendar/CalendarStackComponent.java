package calendar;

import app.calendar.CalendarComponent;
import app.calendar.page.CalendarPageComponent;
import app.component2.ComponentProvider;
import app.data.DataSource;
import app.legend.DefaultLegendComponent;
import app.model.TransitScreenModel;
import app.page.DefaultCalendarPageComponent;
import app.retained.InstanceRegistry;
import app.stop.StopListener;
import app.geo.TimeSnapshot;
import app.time.weekdays.DayOfWeekLabels;

import calendar.stop.StopComponent;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.router.pages.Pages;
import com.arkivanov.essenty.lifecycle.Lifecycle;

import i2.d_2;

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

import r2.q_2;
import r2.r_2;
import r2.w_2;

/**
 * Delegates context members to the wrapped context and builds a page router over the calendars in
 * the store.
 */
public final class CalendarStackComponent implements CalendarComponent, ComponentContext, KoinComponent {
    private final  ComponentContext componentContext;
    private final  TransitScreenModel store;
    private final Function0 openStop;
    private final  Lazy lazyDataSource;
    private final q_2 stackNavigation;
    private final v2.g_2 pageStack;
    private final StopListener stopComponent;
    private final ComponentProvider legend;

    public CalendarStackComponent( ComponentContext context,  Function0 openStop,  TransitScreenModel store) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(openStop, "openStop");
        Intrinsics.checkNotNullParameter(store, "store");
         componentContext = context;
        this.openStop = openStop;
        this.store = store;
        // The data source is resolved on first use, not at construction.
        this.lazyDataSource = LazyKt.lazy(Vh.a_2.a.b(), new ServiceProvider(this, null, null));
        this.stackNavigation = r_2.a();
        InitialPages initialPages = new InitialPages(this);
        ChildFactory childFactory = new ChildFactory(this);

        // Pages are created from buildPages; lifecycle for each page comes from
        // resolveLifecycleState.
        this.pageStack = r2.m_2.n(
                this,
                this.stackNavigation,
                null,
                initialPages,
                null,
                (index, pages) -> resolveLifecycleState((Integer) index, (Pages) pages),
                false,
                childFactory,
                40,
                null);

        // Child contexts use the distinct keys "stop" and "legend", which must stay unique within
        // this component.
        this.stopComponent = new StopComponent((ComponentContext) d_2.b(this, "stop", null, 2, null), this.openStop, this.store);
        this.legend = new DefaultLegendComponent((ComponentContext) d_2.b(this, "legend", null, 2, null), this.store);
    }

    public static final CalendarPageComponent createChildComponent(CalendarStackComponent component, CalendarComponent.Config config, ComponentContext componentContext) {
        return component.createPage(config, componentContext);
    }

    public static final Pages initialPages(CalendarStackComponent component) {
        return component.buildPages();
    }

    private final CalendarPageComponent createPage(CalendarComponent.Config config, ComponentContext componentContext) {
        return new DefaultCalendarPageComponent(componentContext, config.getCalendarId(), this.store);
    }

    private final DataSource getDataSource() {
        return (DataSource) this.lazyDataSource.getValue();
    }

    /**
     * Reads store state once when pages are first built; later store changes do not rebuild them
     * here.
     */
    private final Pages buildPages() {
        TransitScreenModel.ContentState content = ((TransitScreenModel.ScreenState) this.store.getState()).getContent();
        List pageConfigs;
        int initialIndex;
        // Without loaded content the pager starts empty at index 0.
        if (!(content instanceof TransitScreenModel.ContentState.SuccessState)) {
            pageConfigs = CollectionsKt.emptyList();
            initialIndex = 0;
            return new Pages(pageConfigs, initialIndex);
        } else {
            TimeSnapshot snapshot = TimeSnapshot.Companion.of(((TransitScreenModel.ScreenState) this.store.getState()).getTimeZone());
            TransitScreenModel.ContentState.SuccessState success = (TransitScreenModel.ContentState.SuccessState) content;
            Iterator pageIterator = success.getItems().iterator();
            int index = 0;

            // Find the first page whose days include the current day
            int currentDayIndex;
            // Example: pages for weekdays then weekend on a Saturday gives index 1.
            while(true) {
                if (!pageIterator.hasNext()) {
                    currentDayIndex = -1;
                    break;
                }

                if (((TransitScreenModel.PageData) pageIterator.next()).getDays().contains(snapshot.getTimeLocal().getDayOfWeek())) {
                    currentDayIndex = index;
                    break;
                }

                ++index;
            }

            initialIndex = currentDayIndex;
            Iterable items = (Iterable) success.getItems();
            ArrayList configs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

            for (TransitScreenModel.PageData page : (Iterable<TransitScreenModel.PageData>) items) {
                configs.add(new CalendarComponent.Config(page.getId(), DayOfWeekLabels.formatDays(page, this.getDataSource())));
            }

            pageConfigs = configs;
            // If no page covers today the first page is selected; with no items the list stays
            // empty and index 0.
            if (initialIndex == -1) {
                initialIndex = 0;
            }

            return new Pages(pageConfigs, initialIndex);
        }
    }

    // The selected page and its direct neighbours stay resumed
    private static final q2.c_2.a_2 resolveLifecycleState(int it, Pages pages) {
         Intrinsics.checkNotNullParameter(pages, "pages");
        int firstVisibleIndex = pages.getSelectedIndex() - 1;
        int lastVisibleIndex = pages.getSelectedIndex() + 1;
        return it <= lastVisibleIndex && firstVisibleIndex <= it ? q2.c_2.a_2.RESUMED : q2.c_2.a_2.CREATED;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.componentContext.getLifecycle();
    }

    @Override
    public y2.h_2 A() {
        return this.componentContext.A();
    }

    @Override
    public InstanceRegistry v() {
        return this.componentContext.v();
    }

    @Override
    public w2.g_2 D() {
        return this.componentContext.D();
    }

    @Override
    public i2.e_2 H() {
        return this.componentContext.H();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public StopListener getStop() {
        return this.stopComponent;
    }

    @Override
    public void selectPage(int pageIndex) {
        w_2.g(this.stackNavigation, pageIndex, null, 2, null);
    }

    @Override
    public v2.g_2 getPages() {
        return this.pageStack;
    }

    @Override
    public ComponentProvider getLegend() {
        return this.legend;
    }
}
