/*
 * Builds the favourites view from a TabsBinding. An adapter turns the host's pages into list
 * screens, the tab bar mirrors the adapter, and the pager and the host keep each other's selected
 * page in step. Host state flows in through LifecycleBinder into showPages, which updates the
 * adapter, then the tab images, then the pager's page. The user's page changes flow out through
 * setProgress. Page views are chosen by the kind of each page's instance, and all of them share
 * the host's lifecycle.
 */
package app.content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding4.TabsBinding;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.host.ParentViewContext;
import app.lifecycle.LifecycleBinder;
import app.listing.GpsItemListView;
import app.listing.ItemListView;
import app.listing.ItemSource;
import app.listing.RouteItemListView;
import app.listing.StartFinishItemListView;
import app.listing.SummaryItemListView;
import app.reorder2.ItemListFactory;
import app.reorder2.ListScreen;
import app.reorder2.ReorderScreen;
import app.reorder2.ReorderScreenAlt;
import app.reorder2.RouteListFactory;

import com.arkivanov.decompose.Child;
import com.arkivanov.decompose.extensions.android.DefaultViewContext;
import com.arkivanov.decompose.router.pages.ChildPages;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.google.android.material.tabs.TabLayout;

import dialog.DialogHost;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The favourites pages: a tab per page showing the page's image, and a pager whose pages are the
 * list screens of app.reorder2, one per kind of list.
 */
public abstract class ContentViewKt {

    /**
     * Binds the pager to the host's pages: the host's state gives the pages and the selected one,
     * and a page the user swipes or taps to is handed back as the host's progress.
     */
    public static final View createContentView(HostViewContext hostViewContext, final DialogHost component) {
        // Each check throws NullPointerException when Java passes null for that argument.
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // Inflated without attaching, since the root is returned for the caller to place.
        final TabsBinding binding = TabsBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        final FavoritePagesAdapter adapter = new FavoritePagesAdapter(hostViewContext.getLifecycle());
        binding.viewPager.setAdapter(adapter);
        // The tab bar takes its tabs from the adapter and switches the pager when a tab is tapped.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // setCurrentItem in showPages also lands here, so the host gets back the index it
                // has just chosen.
                component.setProgress(position);
            }
        });
        // Every new state of the host is cast to ChildPages and shown; the Unit return satisfies
        // the Kotlin function type.
        LifecycleBinder.bind(component.getState(), hostViewContext.getLifecycle(), null, pages -> {
            showPages(binding, adapter, (ChildPages) pages);
            return Unit.INSTANCE;
        });
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static void showPages(TabsBinding binding, FavoritePagesAdapter adapter, ChildPages pages) {
        // The adapter is updated first, so the tab count and the pager's range already match the
        // new pages.
        adapter.setPages(pages);
        // The tabs are rebuilt from the adapter on each change of its pages, so their images are
        // set again here.
        TabLayout tabs = binding.tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setIcon(adapter.getPage(i).getImage().getDrawableResId());
            }
        }
        // For example, three pages with index 2 selected, while the pager shows 0, move the pager
        // to 2. When the two already agree, nothing is called.
        if (binding.viewPager.getCurrentItem() != pages.getSelectedIndex()) {
            binding.viewPager.setCurrentItem(pages.getSelectedIndex());
        }
    }

    /** Builds the list screen that fits the page's kind of list. */
    private static View createPageView(ViewGroup container, Lifecycle lifecycle, ItemSource page) {
        // The first matching type wins; an instance of none of the five kinds throws
        // NoWhenBranchMatchedException.
        if (page instanceof ItemListView) {
            return ReorderScreen.createView(new DefaultViewContext(container, lifecycle), (ItemListView) page);
        } else if (page instanceof GpsItemListView) {
            return ReorderScreenAlt.createView(new DefaultViewContext(container, lifecycle), (GpsItemListView) page);
        } else if (page instanceof RouteItemListView) {
            return RouteListFactory.createView(new ParentViewContext(container, lifecycle), (RouteItemListView) page);
        } else if (page instanceof SummaryItemListView) {
            return ItemListFactory.createView(new ParentViewContext(container, lifecycle), (SummaryItemListView) page);
        } else if (page instanceof StartFinishItemListView) {
            return ListScreen.create(new ParentViewContext(container, lifecycle), (StartFinishItemListView) page);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * One page view per child of the host's pages; the page views share the host's lifecycle.
     */
    private static final class FavoritePagesAdapter extends PagerAdapter {
        private final Lifecycle lifecycle;
        /**
         * Null until the first setPages, and until then getCount reports no pages.
         */
        private List<Child> items;

        FavoritePagesAdapter(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        /** Only a changed list of pages rebuilds the pager; a new selection alone does not. */
        void setPages(ChildPages pages) {
            // areEqual compares with equals and handles null, so a new list equal to the old one
            // also skips the rebuild.
            if (!Intrinsics.areEqual(pages.getItems(), this.items)) {
                this.items = pages.getItems();
                notifyDataSetChanged();
            }
        }

        ItemSource getPage(int position) {
            // Throws ClassCastException when a child's instance is not an ItemSource.
            return (ItemSource) this.items.get(position).getInstance();
        }

        @Override
        public int getCount() {
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view itself is the page's key, which isViewFromObject checks by identity and
            // destroyItem removes.
            View view = createPageView(container, this.lifecycle, getPage(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /** Pages are rebuilt when the list of pages changes, since a position may now hold another page. */
        @Override
        public int getItemPosition(Object object) {
            // Every page is dropped and rebuilt on each change, even one still at the same
            // position.
            return POSITION_NONE;
        }
    }
}
