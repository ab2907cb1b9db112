/*
 * Shows a list of RemoteView.Entry items in a RecyclerView, diffed by ListAdapter with the static
 * callback. Each entry subtype maps to a view type and a holder. Choose entries get a
 * PressableHolder wired to TripPressHandler. Remote entries get a TransportItemHolder wired to
 * StopPressHandler and bound to the entry. Both handlers call back into processPress with an
 * adapter position, which looks up the entry there and passes its action to onPress.
 */
package app.trips;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.ViewType;
import app.remote.RemoteView;
import app.ui.list.PressableHolder;
import app.ui.list.TransportItemHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TripItemAdapter extends ListAdapter {

    private final Function1 onPress;
    private final Function2 onInputChange;
    /**
     * Assigned in the static block, which runs before any instance exists, so the constructor can
     * pass it to super.
     */
    private static final DiffUtil.ItemCallback diffCallback;
    private static final Companion companion = new Companion(null);

    public TripItemAdapter(Function1 onPress, Function2 onInputChange) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onPress, "onPress");
        Intrinsics.checkNotNullParameter(onInputChange, "onInputChange");
        this.onPress = onPress;
        this.onInputChange = onInputChange;
    }

    /**
     * Entry point for the press handlers, which as separate classes cannot reach the private
     * processPress.
     */
    public static final void dispatchPress(TripItemAdapter receiver, int i) {
        receiver.processPress(i);
    }

    private final void processPress(int position) {
        // position must be a valid index into the current list; getItem throws for an index
        // outside it.
        this.onPress.invoke(((RemoteView.Entry) getItem(position)).getAction());
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        DiffUtil.ItemCallback<RemoteView.Entry> itemCallback = new DiffUtil.ItemCallback<RemoteView.Entry>() {

            @Override
            public boolean areContentsTheSame(RemoteView.Entry oldItem, RemoteView.Entry newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(RemoteView.Entry oldItem, RemoteView.Entry newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Entries count as the same item when their ids are equal; only then does DiffUtil
                // compare contents with equals to decide on a rebind.
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }
        };
        diffCallback = itemCallback;
    }

    @Override
    public int getItemViewType(int position) {
        RemoteView.Entry item = (RemoteView.Entry) getItem(position);
        if (item instanceof RemoteView.Entry.ChooseEntry) {
            return ViewType.PRESSABLE;
        }
        if (item instanceof RemoteView.Entry.RemoteEntry) {
            return ViewType.TRANSPORT;
        }
        // Any entry that is neither subtype throws NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        if (viewType == ViewType.PRESSABLE) {
            // A handler bound to this adapter routes the holder's press callback to processPress.
            return PressableHolder.Companion.create(parent, new TripPressHandler(this));
        } else if (viewType == ViewType.TRANSPORT) {
            return TransportItemHolder.Companion.create(parent, new StopPressHandler(this));
        }
        // A view type other than the two returned by getItemViewType throws NotImplementedError.
        throw new NotImplementedError();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        RemoteView.Entry item = (RemoteView.Entry) getItem(position);
        if (item instanceof RemoteView.Entry.ChooseEntry) {
            // Choose entries have nothing to bind
            return;
        }
        if (item instanceof RemoteView.Entry.RemoteEntry) {
            // A remote entry on a holder of another type is left unbound rather than failing the
            // cast.
            TransportItemHolder transportItemHolder = (TransportItemHolder) (holder instanceof TransportItemHolder ? holder : null);
            if (transportItemHolder != null) {
                transportItemHolder.bind((RemoteView.Entry.RemoteEntry) item);
                return;
            }
            return;
        }
        throw new NoWhenBranchMatchedException();
    }
}
