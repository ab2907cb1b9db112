/*
 * Builds the tabbed route page: a ViewPager2 of pages linked to a TabLayout, plus two action
 * buttons. The component's state feeds the page list into the pager adapter for the host
 * lifecycle. Each tab gets an icon whose badge shows the page's selected count. Item presses, the
 * first button and the second button call showPage, apply and selectItem on the component.
 */
package app.elvivel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.lifecycle.LifecycleBinder;
import app.registry.Labels;
import app.route3.RouteContract;
import app.ui.binding.TabPagerBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class TabScreenViews {
    /**
     * Reads the page from the component's current state rather than from the adapter list, so
     * position must be within the range of the state's pages. A null count gives the plain icon
     * without a badge.
     */
    private static final void configureTab(RouteContract routeComponent, HostViewContext hostViewContext, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        RouteContract.Page page = (RouteContract.Page) ((RouteContract.State) routeComponent.getState().getValue()).getPages().get(position);
        // 8388661: top | end
        tab.setIcon(new BadgeDrawable.Builder(HostViewContexts.contextOf(hostViewContext)).setImageResource(page.getImage().getDrawableResId()).setGravity(8388661).setBackgroundColorRes(Labels.getBadgeBackgroundColor().getResourceId()).setTextColorRes(Labels.getBadgeTextColor().getResourceId()).build().createBadge(page.getCountSelect()));
    }

    public static final View createTabsView(HostViewContext hostViewContext, final RouteContract routeComponent) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(routeComponent, "component");
        final TabPagerBinding binding = TabPagerBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        // Exposes the component's showPage as a one-argument function; the boxed Number argument
        // is unboxed to an int id.
        final class RouteSelectionCallback extends FunctionReferenceImpl implements Function1 {
            RouteSelectionCallback(Object obj) {
                super(1, obj, RouteContract.class, "selectRoute", "selectRoute(I)V", 0);
            }

            @Override
            public Object invoke(Object obj) {
                selectTab(((Number) obj).intValue());
                return Unit.INSTANCE;
            }

            public final void selectTab(int routeId) {
                ((RouteContract) this.receiver).showPage(routeId);
            }
        }

        final GroupListAdapter groupListAdapter = new GroupListAdapter(new RouteSelectionCallback(routeComponent));
        ViewPager2 viewPager = binding.viewPager;
        viewPager.setAdapter(groupListAdapter);
        Intrinsics.checkNotNull(viewPager);
        // Disable item animations on the pager's inner RecyclerView
        RecyclerView recyclerView = (RecyclerView) kotlin.sequences.SequencesKt.firstOrNull(ViewGroupKt.getChildren(viewPager));
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
        }
        binding.buttons.firstButton.setOnClickListener(view -> onClick(routeComponent, view));
        // Looks up the pager's current index in the adapter's submitted list and sends that page's
        // transport id to selectItem.
        binding.buttons.secondButton.setOnClickListener(view -> selectCurrentPage(binding, groupListAdapter, routeComponent, view));
        // attach() builds the tabs from the pager adapter and calls configureTab for each
        // position; tabs are rebuilt when the adapter's data changes.
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> configureTab(routeComponent, hostViewContext, tab, position)).attach();
        // Each emitted state replaces the pager's page list through renderTabs.
        LifecycleBinder.bind(routeComponent.getState(), hostViewContext.getLifecycle(), null, state -> createTabsView$lambda$5$lambda$4(groupListAdapter, (RouteContract.State) state));
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public static Unit createTabsView$lambda$5$lambda$4(GroupListAdapter groupListAdapter, RouteContract.State state) {
        return renderTabs(groupListAdapter, state);
    }

    private static final void onClick(RouteContract routeComponent, View view) {
        routeComponent.apply();
    }

    private static final void selectCurrentPage(TabPagerBinding binding, GroupListAdapter adapter, RouteContract routeComponent, View view) {
        int currentItem = binding.viewPager.getCurrentItem();
        routeComponent.selectItem(((RouteContract.Page) adapter.getCurrentList().get(currentItem)).getTransportId());
    }

    private static final Unit renderTabs(GroupListAdapter adapter, RouteContract.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        adapter.submitList(state.getPages());
        return Unit.INSTANCE;
    }
}
