/*
 * Supplies ViewPager with one list view per created child in a ChildPages snapshot.
 * instantiateItem builds the view from the child's Timetable instance under the shared lifecycle
 * and returns that view as the page key, so destroyItem can remove it directly; getPageTitle reads
 * the child's Config name. setPages swaps the snapshot and notifies only when the item list
 * differs, and getItemPosition then forces every page to be rebuilt.
 */
package app.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.calendar2.CalendarPicker;
import app.host.ParentViewContext;
import com.arkivanov.decompose.Child;
import com.arkivanov.decompose.router.pages.ChildPages;
import app.timetable.Timetable;
import app.ui.list2.ListViewKt;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter whose pages come from a ChildPages; each page view is the object ViewPager tracks,
 * so isViewFromObject compares by identity and equality of the view itself.
 */
public final class PagesAdapter extends PagerAdapter {

    private final Lifecycle lifecycle;
    /**
     * May be null, in which case getCount reports 0 and instantiateItem throws.
     */
    private ChildPages pages;

    public PagesAdapter(Lifecycle lifecycle, ChildPages pages) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.lifecycle = lifecycle;
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // Page views are bound to the components of the item list they were built from, so any
        // new list rebuilds them.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        ChildPages pageState = this.pages;
        List items = pageState != null ? pageState.getItems() : null;
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CalendarPicker.Config config;
        ChildPages pageState = this.pages;
        List items = pageState != null ? pageState.getItems() : null;
        // Items are cast to Child.Created, so an item of another Child type fails with
        // ClassCastException; a missing config gives a null title.
        Child.Created pageRecord = items != null ? (Child.Created) items.get(position) : null;
        if (pageRecord == null || (config = (CalendarPicker.Config) pageRecord.getConfiguration()) == null) {
            return null;
        }
        return config.getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View backgroundView;
        Intrinsics.checkNotNullParameter(container, "container");

        ChildPages pageState = this.pages;
        List items = pageState != null ? pageState.getItems() : null;
        Child.Created pageRecord = items != null ? (Child.Created) items.get(position) : null;
        Timetable pageComponent = pageRecord != null ? (Timetable) pageRecord.getInstance() : null;

        // sneakyThrow raises the plain Throwable without a checked declaration and never returns,
        // so the outer throw only ends the branch.
        if (pageComponent == null)
            throw PagesAdapter.<RuntimeException>sneakyThrow(new Throwable("Not found page"));

        // Each page view gets a new ParentViewContext over the pager container, and all of them
        // share the adapter's lifecycle.
        ParentViewContext context = new ParentViewContext(container, this.lifecycle);
        backgroundView = ListViewKt.createListView(context, pageComponent);

        container.addView(backgroundView);
        return backgroundView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return Intrinsics.areEqual(view, object);
    }

    public final void setPages(ChildPages pages) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        ChildPages previous = this.pages;
        List nextItems = pages.getItems();
        List currentItems = previous != null ? previous.getItems() : null;

        // List equality compares items element by element; when the lists are equal the old
        // snapshot is kept, so a snapshot that differs only in its selected index is not stored.
        if (!Intrinsics.areEqual(nextItems, currentItems)) {
            this.pages = pages;
            this.notifyDataSetChanged();
        }
    }

    // Throws a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable propagates unchanged.
        throw (T) thrown;
    }
}
