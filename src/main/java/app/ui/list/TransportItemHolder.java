/*
 * Supplies RecyclerView view holders that display one remote address entry. Factory.create
 * inflates the item layout unattached, keeps the binding in a new holder, and wires clicks to
 * onPress with the holder's current adapter position. bind then fills the kept binding from an
 * entry each time the adapter shows that holder.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.RemoteView;
import app.ui.cityrow.TransportItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransportItemHolder extends RecyclerView.ViewHolder {
   public static final TransportItemHolder.Factory Companion = new TransportItemHolder.Factory(null);
   private final TransportItemBinding binding;

   private TransportItemHolder(TransportItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public TransportItemHolder(TransportItemBinding binding, DefaultConstructorMarker $constructor_marker) {
      this(binding);
   }

   /**
    * Holders are reused for different entries, so bind sets the visibility of each optional view
    * explicitly. extraView is always hidden (8 is GONE), cityView is hidden when the city is null,
    * and addNumberView is shown (0) only when isAddNumber is true.
    */
   public final void bind(RemoteView.Entry.RemoteEntry data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.binding.extraView.setVisibility(8);
      this.binding.addressView.setText(data.getAddress());
      this.binding.cityView.setText(data.getCity());
      // The text is set before the visibility, so a null city also replaces any city text left
      // from a previous entry.
      this.binding.cityView.setVisibility(data.getCity() == null ? 8 : 0);
      this.binding.addNumberView.setVisibility(data.isAddNumber() ? 0 : 8);
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      // Reports the clicked item's adapter position
      private static final void onItemClick(Function1 onPress, TransportItemHolder holder, View view) {
         // The position is read at click time, so it follows the item's current place in the
         // adapter. It is NO_POSITION (-1) if the holder is not bound.
         onPress.invoke(holder.getBindingAdapterPosition());
      }

      public final TransportItemHolder create(ViewGroup parent, final Function1 onPress) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(onPress, "onPress");
         // attachToParent is false because RecyclerView attaches holder views itself.
         TransportItemBinding binding = TransportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         final TransportItemHolder holder = new TransportItemHolder(binding, null);
         binding.getRoot().setOnClickListener(view -> onItemClick(onPress, holder, view));
         return holder;
      }
   }
}
