/*
 * Hosts a horizontal inner list of favorites inside one row of an outer list. Factory.create
 * builds a new PressableListAdapter from the tap and long-press callbacks, installs it with a
 * horizontal LinearLayoutManager on the inflated RecyclerView, and hands the adapter to the
 * holder. bind only passes the section's items to that adapter.
 */
package viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.HomeScreen;

import ui.adapter.PressableListAdapter;

import bindings.NestedListBinding;

import kotlin.jvm.functions.Function1;

public final class NestedListHolder extends RecyclerView.ViewHolder {
    private NestedListHolder(NestedListBinding binding, PressableListAdapter adapter) {
        super(binding.getRoot());
        this.adapter = adapter;
    }

    /**
     * The only state the holder keeps; the binding is not stored, since after create only the
     * adapter is needed.
     */
    private final PressableListAdapter adapter;

    public static final class Factory {
        private Factory() {}

        public static NestedListHolder create(ViewGroup parent, Function1 onPress, Function1 onPressLong)
        {
            final PressableListAdapter adapter = new PressableListAdapter(onPress, onPressLong);
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final NestedListBinding binding = NestedListBinding.inflate(inflater, parent, false);
            final RecyclerView v = binding.getRoot();

            v.setAdapter(adapter);
            v.setLayoutManager(new LinearLayoutManager(v.getContext(), LinearLayoutManager.HORIZONTAL, false));
            return new NestedListHolder(binding, adapter);
        }
    }

    public final void bind(HomeScreen.ListItem.FavoritesSection data) {
        final PressableListAdapter adapter = this.adapter;
        adapter.submitList(data.getItems());
    }

    public static final Factory factory = new Factory();
}
