/*
 * Adapter for the ViewPager2, where each item is a RouteListContract page. onCreateViewHolder
 * builds each page view as a full-size RecyclerView with its own ItemAdapter, layout manager and
 * bottom padding. Binding hands the page to PageHolder.bind and recycling calls PageHolder.unbind.
 * As a result, a holder observes only the page it currently shows and saves that page's scroll
 * position when it leaves.
 */
package app.pages;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DensityUtils;

import ui.routes.RouteListContract;

public final class PagesAdapter extends ListAdapter {
    private static final Companion companion = new Companion(null);
    /**
     * Pages are matched by hashCode, and any two matched pages are reported as unchanged, so a
     * list update only inserts, removes or moves pages and never rebinds one that kept its place.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areContentsSame((RouteListContract) oldItem, (RouteListContract) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areItemsSame((RouteListContract) oldItem, (RouteListContract) newItem);
        }

        public boolean areContentsSame(RouteListContract oldItem, RouteListContract newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return true;
        }

        public boolean areItemsSame(RouteListContract oldItem, RouteListContract newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.hashCode() == newItem.hashCode();
        }
    };
    /**
     * Shared by every page holder, each of which registers a LifecycleListener on it.
     */
    private final Lifecycle lifecycle;
    /**
     * Passed unchanged to each page's ItemAdapter, so a tap in any page reports the tapped route
     * id.
     */
    private final Function1 onPress;

    public PagesAdapter(Lifecycle lifecycle, Function1 onPress) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(onPress, "onPress");
        this.lifecycle = lifecycle;
        this.onPress = onPress;
    }

    public void bindItem(PageHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((RouteListContract) item);
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemAdapter adapter = new ItemAdapter(this.onPress);
        LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext());
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        recyclerView.setAdapter(adapter);
        // -1 is MATCH_PARENT for both width and height, which ViewPager2 requires of its page
        // views.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, list updates within a page appear at once.
        recyclerView.setItemAnimator(null);
        // Clip-to-padding off, together with 32 dp of bottom padding, lets the last row scroll
        // clear of the bottom edge while rows still draw through the padding area.
        recyclerView.setClipToPadding(false);
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int i = DensityUtils.dpToPx(32, context);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), i);
        return new PageHolder(recyclerView, this.lifecycle, layoutManager, adapter);
    }

    public void recycleHolder(PageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        // Cancels the page's state subscription and stores its first visible position before the
        // holder is reused for another page.
        holder.unbind();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PageHolder) holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((PageHolder) holder);
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
