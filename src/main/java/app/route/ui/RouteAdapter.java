/*
 * Feeds a RecyclerView with ScreenController list items: the divider entry gets a plain inflated
 * frame, and each route entry gets a RouteViewHolder that binds its data. View types are layout
 * resource ids, so getItemViewType and onCreateViewHolder must agree on the same two ids. A click
 * travels from the holder as an adapter position, through the function-reference classes, to
 * onPress or onPressSchedule. These look the item up again and pass its route id, or route id and
 * direction, to the callbacks given to the constructor. One fade Animation is built per adapter
 * and handed to every holder, and each holder's animation is cleared on recycle.
 */
package app.route.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.transit2.ScreenController;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.fenlazo.R;

import app.binding5.FrameBinding;

public final class RouteAdapter extends ListAdapter {
    private static final Companion COMPANION = new Companion(null);
    /**
     * Diff rules used by submitList: two entries count as the same item when their labels are
     * equal, and their contents count as unchanged only when the whole items are equal. Example: a
     * route whose label stays the same but whose arrival text changes is kept as one item and
     * rebound, not removed and inserted again.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameItem((ScreenController.ListItem) oldItem, (ScreenController.ListItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameContent((ScreenController.ListItem) oldItem, (ScreenController.ListItem) newItem);
        }

        public boolean isSameItem(ScreenController.ListItem oldItem, ScreenController.ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean isSameContent(ScreenController.ListItem oldItem, ScreenController.ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getLabel(), newItem.getLabel());
        }
    };

    /**
     * Receives the route id of a tapped route row.
     */
    private final Function1 openRoute;
    /**
     * Receives the route id and direction when the top row of a route entry is tapped.
     */
    private final Function2 openCalendar;
    /**
     * Built once here and passed to every route holder this adapter creates.
     */
    private final Animation fadeAnimation;

    public RouteAdapter(Function1 openRoute, Function2 openCalendar) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(openRoute, "openRoute");
        Intrinsics.checkNotNullParameter(openCalendar, "openCalendar");
        this.openRoute = openRoute;
        this.openCalendar = openCalendar;

        // Fades alpha from 1 to 0 over 500 ms at a constant rate. A repeat count of -1 repeats
        // without end, and repeat mode 2 runs every other cycle in reverse, so the icon fades out
        // and back in, one full pulse per second.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500L);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(-1);
        animation.setRepeatMode(2);
        this.fadeAnimation = animation;
    }

    // Function reference to onPress, handed to the view holder as its click callback.
    static final class OnPressFunction extends FunctionReferenceImpl implements Function1 {
        OnPressFunction(Object receiver) {
            super(1, receiver, RouteAdapter.class, "onPress", "onPress(I)V", 0);
        }

        public final void onPressItem(int p0) {
            dispatchPress((RouteAdapter) this.receiver, p0);
        }

        @Override
        public Object invoke(Object obj) {
            // Unboxes the position, which arrives as a generic object through Function1.
            onPressItem(((Number) obj).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Static bridge that lets the reference class reach the private onPress.
     */
    public static final void dispatchPress(RouteAdapter receiver, int p0) {
        receiver.onPress(p0);
    }

    // Function reference to onPressSchedule, handed to the view holder as its schedule click callback.
    static final class OnPressScheduleFunction extends FunctionReferenceImpl implements Function1 {
        OnPressScheduleFunction(Object receiver) {
            super(1, receiver, RouteAdapter.class, "onPressSchedule", "onPressSchedule(I)V", 0);
        }

        public final void onPressScheduleItem(int p0) {
            dispatchPressSchedule((RouteAdapter) this.receiver, p0);
        }

        @Override
        public Object invoke(Object obj) {
            onPressScheduleItem(((Number) obj).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Static bridge that lets the reference class reach the private onPressSchedule.
     */
    public static final void dispatchPressSchedule(RouteAdapter receiver, int p0) {
        receiver.onPressSchedule(p0);
    }

    /**
     * The position comes from the holder at click time. An entry that is not a RouteItem, such as
     * the divider, is ignored, so tapping it does nothing.
     */
    private final void onPress(int position) {
        Object item = getItem(position);
        ScreenController.ListItem.RouteItem resolved = item instanceof ScreenController.ListItem.RouteItem ? (ScreenController.ListItem.RouteItem) item : null;
        if (resolved == null) {
            return;
        }
        this.openRoute.invoke(resolved.getRouteId());
    }

    /**
     * Same lookup as onPress, but it forwards both the route id and the direction of the entry.
     */
    private final void onPressSchedule(int position) {
        Object item = getItem(position);
        ScreenController.ListItem.RouteItem resolved = item instanceof ScreenController.ListItem.RouteItem ? (ScreenController.ListItem.RouteItem) item : null;
        if (resolved == null) {
            return;
        }
        this.openCalendar.invoke(resolved.getRouteId(), resolved.getDirection());
    }

    @Override
    public int getItemViewType(int position) {
        ScreenController.ListItem item = (ScreenController.ListItem) getItem(position);
        // The divider is matched by equality with its single DIVIDER instance before the type
        // check. Any other kind of ListItem throws.
        if (Intrinsics.areEqual(item, ScreenController.ListItem.Divider.DIVIDER)) {
            return R.layout.frame_layout;
        }
        if (item instanceof ScreenController.ListItem.RouteItem) {
            return R.layout.content_layout;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ScreenController.ListItem item = (ScreenController.ListItem) getItem(position);
        // A divider has no data, so its frame is left as inflated.
        if (Intrinsics.areEqual(item, ScreenController.ListItem.Divider.DIVIDER)) {
            return;
        }
        // The cast below holds because getItemViewType maps every RouteItem to the content layout
        // id, and onCreateViewHolder builds a RouteViewHolder for every type other than the frame
        // id.
        if (!(item instanceof ScreenController.ListItem.RouteItem)) {
            throw new NoWhenBranchMatchedException();
        }
        ((RouteViewHolder) viewHolder).bind((ScreenController.ListItem.RouteItem) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than the frame id falls through to a route holder.
        if (viewType == R.layout.frame_layout) {
            FrameBinding binding = FrameBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new BindingViewHolder(binding);
        }
        // Each route holder gets the adapter's animation and new reference objects bound to this
        // adapter.
        return RouteViewHolder.FACTORY.create(parent, this.fadeAnimation, new OnPressFunction(this), new OnPressScheduleFunction(this));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RouteViewHolder resolved = holder instanceof RouteViewHolder ? (RouteViewHolder) holder : null;
        if (resolved != null) {
            resolved.clearAnimation();
        }
        super.onViewRecycled(holder);
    }

    /**
     * Holds the divider frame; nothing is bound to it after inflation.
     */
    private final class BindingViewHolder extends RecyclerView.ViewHolder {
        public BindingViewHolder(FrameBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
        }
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
