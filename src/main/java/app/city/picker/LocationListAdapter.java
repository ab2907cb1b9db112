/*
 * Shows a mixed list of city and country entries in a RecyclerView and turns row presses into id
 * callbacks. getItemViewType maps each item subtype to a layout id, onCreateViewHolder builds the
 * matching holder with a press callback, and onBindViewHolder hands the item to that holder. Both
 * press callbacks go through dispatchPress to onPress, which reads the item at the pressed index
 * again and invokes onCityPress or onCountryPress with its id. DIFF_CALLBACK lets submitted lists
 * be diffed first by subtype and id, then by full equality.
 */
package app.city.picker;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.flow.LayoutIds;
import app.ui.picker.PickerView;

import ui.routes.list.StepViewHolder;
import ui.routes.list.TransportViewHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the location list with City/Country multi view types.
 */
public final class LocationListAdapter extends ListAdapter {
    private static final Placeholder EMPTY_MARKER = new Placeholder(null);
    private final Function1 onCityPress;
    private final Function1 onCountryPress;

    public LocationListAdapter(Function1 onCity, Function1 onCountry) {
        // DIFF_CALLBACK is static, so it is already initialised when the superclass constructor
        // receives it, even though it is declared further down.
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onCity, "onCity");
        Intrinsics.checkNotNullParameter(onCountry, "onCountry");
        this.onCityPress = onCity;
        this.onCountryPress = onCountry;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types, which is what lets onCreateViewHolder match on them.
        // Any other subtype, or a null item, ends in NoWhenBranchMatchedException.
        PickerView.PickerItem item = (PickerView.PickerItem) getItem(position);
        if (item instanceof PickerView.PickerItem.CityItem) {
            return LayoutIds.headerLayout;
        }
        if (item instanceof PickerView.PickerItem.CountryItem) {
            return LayoutIds.footerLayout;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PickerView.PickerItem item;
        StepViewHolder cityHolder = null;
        TransportViewHolder countryHolder = null;
        Intrinsics.checkNotNullParameter(holder, "holder");
        item = (PickerView.PickerItem) getItem(position);
        if (item instanceof PickerView.PickerItem.CityItem) {
            // If a holder of another class is ever paired with this item, the bind is skipped
            // silently instead of throwing.
            if (holder instanceof StepViewHolder) {
                cityHolder = (StepViewHolder) holder;
            }
            if (cityHolder != null) {
                cityHolder.bind((PickerView.PickerItem.CityItem) item);
            }
            return;
        }
        if (item instanceof PickerView.PickerItem.CountryItem) {
            if (holder instanceof TransportViewHolder) {
                countryHolder = (TransportViewHolder) holder;
            }
            if (countryHolder != null) {
                countryHolder.bind((PickerView.PickerItem.CountryItem) item);
            }
            return;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == LayoutIds.headerLayout) {
            // The holder gets a reference back to this adapter, not the user callback, so each
            // press is resolved by onPress against the list as it is at press time.
            return StepViewHolder.factory.create(parent, new CityPress(this));
        }
        if (viewType == LayoutIds.footerLayout) {
            return TransportViewHolder.factory.create(parent, new CountryPress(this));
        }
        // Only the two view types returned by getItemViewType are accepted; any other value
        // throws.
        throw new NotImplementedError();
    }

    /**
     * Static bridge that lets the nested reference classes reach the private onPress on their
     * receiver adapter.
     */
    public static final void dispatchPress(LocationListAdapter adapter, int index) {
        adapter.onPress(index);
    }

    private final void onPress(int index) {
        // The callback follows the subtype of the item now at that index, not the holder that
        // reported the press. For example, pressing index 3 where a CountryItem sits calls
        // onCountryPress with that item's id. An index outside the current list makes getItem
        // throw.
        PickerView.PickerItem item = (PickerView.PickerItem) getItem(index);
        if (item instanceof PickerView.PickerItem.CityItem) {
            onCityPress.invoke(((PickerView.PickerItem.CityItem) item).getId());
        } else if (item instanceof PickerView.PickerItem.CountryItem) {
            onCountryPress.invoke(((PickerView.PickerItem.CountryItem) item).getId());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object pickerItem, Object pickerItem2) {
            return equalItems((PickerView.PickerItem) pickerItem, (PickerView.PickerItem) pickerItem2);
        }

        @Override
        public boolean areItemsTheSame(Object pickerItem, Object pickerItem2) {
            return sameId((PickerView.PickerItem) pickerItem, (PickerView.PickerItem) pickerItem2);
        }

        // Contents match only on full equality, so a change to any field makes the diff rebind the
        // row.
        public boolean equalItems(PickerView.PickerItem pickerItem, PickerView.PickerItem pickerItem2) {
            Intrinsics.checkNotNullParameter(pickerItem, "oldItem");
            Intrinsics.checkNotNullParameter(pickerItem2, "newItem");
            return Intrinsics.areEqual(pickerItem, pickerItem2);
        }

        // Items count as the same only when both are CountryItem, or both are CityItem, and their
        // ids match with ==. For example, a city and a country that both have id 5 are different
        // items.
        public boolean sameId(PickerView.PickerItem pickerItem, PickerView.PickerItem pickerItem2) {
            Intrinsics.checkNotNullParameter(pickerItem, "oldItem");
            Intrinsics.checkNotNullParameter(pickerItem2, "newItem");
            return ((pickerItem instanceof PickerView.PickerItem.CountryItem) && (pickerItem2 instanceof PickerView.PickerItem.CountryItem)) ? ((PickerView.PickerItem.CountryItem) pickerItem).getId() == ((PickerView.PickerItem.CountryItem) pickerItem2).getId() : ((pickerItem instanceof PickerView.PickerItem.CityItem) && (pickerItem2 instanceof PickerView.PickerItem.CityItem) && ((PickerView.PickerItem.CityItem) pickerItem).getId() == ((PickerView.PickerItem.CityItem) pickerItem2).getId());
        }
    };

    /**
     * A bound reference to onPress with arity 1. The name and signature passed to the superclass
     * only describe the reference; the actual call goes through dispatchPress.
     */
    private static final class CityPress extends FunctionReferenceImpl implements Function1 {
        CityPress(Object obj) {
            super(1, obj, LocationListAdapter.class, "onPress", "onPress(I)V", 0);
        }

        @Override
        public Object invoke(Object value) {
            // The argument is unboxed from any Number; an argument that is not a Number throws
            // ClassCastException.
            onPress(((Number) value).intValue());
            return Unit.INSTANCE;
        }

        public final void onPress(int action) {
            LocationListAdapter.dispatchPress((LocationListAdapter) receiver, action);
        }
    }

    /**
     * Behaves exactly like CityPress. Both end in the same onPress, which picks the callback from
     * the item type.
     */
    private static final class CountryPress extends FunctionReferenceImpl implements Function1 {
        CountryPress(Object obj) {
            super(1, obj, LocationListAdapter.class, "onPress", "onPress(I)V", 0);
        }

        @Override
        public Object invoke(Object value) {
            onPress(((Number) value).intValue());
            return Unit.INSTANCE;
        }

        public final void onPress(int action) {
            LocationListAdapter.dispatchPress((LocationListAdapter) receiver, action);
        }
    }

    private static final class Placeholder {
        private Placeholder() {
        }

        public Placeholder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
