/*
 * Inflates and fills a row for a remote item: its address, an optional distance, an optional city
 * and an edit button. Factory.create wires two separate callbacks, one for the row and one for the
 * button, and each gets the holder's adapter position at tap time. bind sets text and visibility
 * on every call, so a reused holder shows nothing from its previous item.
 */
package viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.HomeScreen;

import cityrow.EditableRowBinding;

import kotlin.jvm.functions.Function1;

public final class EditableRowHolder extends RecyclerView.ViewHolder {
    private EditableRowHolder(EditableRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private final EditableRowBinding binding;

    public static final class Factory {
        private Factory() {}

        public static EditableRowHolder create(ViewGroup parent, Function1 onPress, Function1 onPressEditNumber)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            EditableRowBinding binding = EditableRowBinding.inflate(inflater, parent, false);
            final EditableRowHolder holder = new EditableRowHolder(binding);

            binding.getRoot().setOnClickListener((v) -> onItemClick(onPress, holder, v));
            // Taps on the edit button are taken by the button's own listener, so they reach
            // onPressEditNumber and not onPress.
            binding.editButton.setOnClickListener((v) -> onEditClick(onPressEditNumber, holder, v));
            return holder;
        }

        private static void onItemClick(Function1 onPress, EditableRowHolder holder, View v) {
            onPress.invoke(holder.getBindingAdapterPosition());
        }

        private static void onEditClick(Function1 onPressEditNumber, EditableRowHolder holder, View v) {
            onPressEditNumber.invoke(holder.getBindingAdapterPosition());
        }
    }

    public final void bind(HomeScreen.ListItem.RemoteItem data) {
        final EditableRowBinding binding = this.binding;

        // 8 is View.GONE and 0 is View.VISIBLE, so a null distance removes the view from the
        // layout instead of leaving a blank gap.
        binding.distance.setVisibility(data.getDistance() == null ? 8 : 0);
        binding.distance.setText(data.getDistance());

        binding.address.setText(data.getAddress());
        binding.city.setText(data.getCity());
        binding.city.setVisibility(data.getCity() == null ? 8 : 0);

        // The button appears only when getAddNumber() is true; when hidden as GONE it takes no
        // space.
        binding.editButton.setVisibility(data.getAddNumber() ? View.VISIBLE : View.GONE);
    }

    public static final Factory factory = new Factory();
}
