/*
 * Builds the tabbed pager screen for a CalendarPicker. It inflates MainTabsBinding, fills its two
 * containers with child views built from the picker's stop and legend values, and drives the
 * ViewPager from the picker's pages state. Data flows both ways: pages updates from the picker
 * reach PagesAdapter.setPages, and a user swipe reports the new index back through selectPage. The
 * initial selected page is applied only after a post, once the adapter is in place.
 */
package app.pager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.calendar2.CalendarPicker;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.lifecycle.LifecycleBinder;
import com.arkivanov.decompose.router.pages.ChildPages;
import app.ui.bindings.MainTabsBinding;
import app.ui.component2.StateTextView;
import app.ui.component2.VisibilityViewFactory;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class PagerComponentKt {
    public static final View buildPager(HostViewContext hostViewContext, final CalendarPicker calendarPicker) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(calendarPicker, "component");
        // attachToParent is false, so the inflated root is returned to the caller rather than
        // added to hostViewContext's parent here.
        MainTabsBinding inflate = MainTabsBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        FrameLayout frameLayout = inflate.fragmentContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "stopContainer");
        // Each container gets its child view from a lambda that receives the child context handed
        // over by addInflatedView.
        HostViewContexts.addInflatedView(hostViewContext, frameLayout, hostViewContext2 -> {
            return createStopView(calendarPicker, (HostViewContext) hostViewContext2);
        });
        FrameLayout frameLayout2 = inflate.placeholderContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "depotContainer");
        HostViewContexts.addInflatedView(hostViewContext, frameLayout2, hostViewContext2 -> {
            return createDepotView(calendarPicker, (HostViewContext) hostViewContext2);
        });
        // The adapter starts from the pages value current at build time; later values arrive
        // through the binding further down.
        final PagesAdapter pagesAdapter = new PagesAdapter(hostViewContext.getLifecycle(), (ChildPages) calendarPicker.getPages().getValue());
        // TabLayout takes its tab titles from the adapter's getPageTitle, so the tabs show each
        // page config's name.
        inflate.tabLayout.setupWithViewPager(inflate.viewPager);
        final ViewPager viewPager = inflate.viewPager;
        viewPager.setAdapter(pagesAdapter);
        // Posted so setCurrentItem runs on a later pass of the view's message queue, after the
        // adapter is set; while the view is not yet attached, Android holds the runnable until it
        // is.
        viewPager.post(() -> {
            showCurrentPage(viewPager, calendarPicker);
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Only the selection is reported; scroll offsets and scroll state are ignored.
                calendarPicker.selectPage(i);
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Every pages value delivered by LifecycleBinder goes to the adapter, which rebuilds only
        // when the item list has changed.
        LifecycleBinder.bind(calendarPicker.getPages(), hostViewContext.getLifecycle(), null, pages -> {
            return updatePages(pagesAdapter, (ChildPages) pages);
        });
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static final View createStopView(CalendarPicker calendarPicker, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        return StateTextView.createStateView(hostViewContext, calendarPicker.getStop());
    }

    private static final View createDepotView(CalendarPicker calendarPicker, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        return VisibilityViewFactory.createVisibleView(hostViewContext, calendarPicker.getLegend());
    }

    private static final void showCurrentPage(ViewPager viewPager, CalendarPicker calendarPicker) {
        viewPager.setCurrentItem(((ChildPages) calendarPicker.getPages().getValue()).getSelectedIndex());
    }

    private static final Unit updatePages(PagesAdapter pagesAdapter, ChildPages pageState) {
        Intrinsics.checkNotNullParameter(pageState, "pages");
        pagesAdapter.setPages(pageState);
        return Unit.INSTANCE;
    }
}
