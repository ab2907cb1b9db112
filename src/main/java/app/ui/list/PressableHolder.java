/*
 * Supplies RecyclerView view holders for a pressable item layout. Factory.create inflates the
 * layout with the parent's context without attaching it and wraps it in a holder. It then sets a
 * click listener that passes the holder's current adapter position to onPress. The holder keeps no
 * reference to the binding after construction.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.cityrow.PressableItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PressableHolder extends RecyclerView.ViewHolder {
   public static final PressableHolder.Factory Companion = new PressableHolder.Factory(null);

   private PressableHolder(PressableItemBinding binding) {
      super(binding.getRoot());
   }

   public PressableHolder(PressableItemBinding binding, DefaultConstructorMarker $constructor_marker) {
      this(binding);
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      // Reports the clicked item's adapter position
      private static final void onItemClick(Function1 onPress, PressableHolder holder, View view) {
         // The position is read when the click happens rather than when the holder is created. It
         // can be RecyclerView.NO_POSITION (-1) while the holder is not bound, and onPress then
         // receives -1 unchanged.
         onPress.invoke(holder.getBindingAdapterPosition());
      }

      public final PressableHolder create(ViewGroup parent, final Function1 onPress) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(onPress, "onPress");
         // attachToParent is false because RecyclerView adds holder views to the list itself.
         PressableItemBinding binding = PressableItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         final PressableHolder holder = new PressableHolder(binding, null);
         binding.getRoot().setOnClickListener(view -> onItemClick(onPress, holder, view));
         return holder;
      }
   }
}
