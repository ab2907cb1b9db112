/*
 * Row holder for route items: bind copies an item's icon, route label, GPS and schedule flags,
 * stop and name into a RelativeTitleBinding. Companion.create inflates the row and installs two
 * click listeners, one on the action view that opens a popup and one on the container that reports
 * a press. Both listeners read the holder's binding adapter position at click time, so a recycled
 * or moved row reports its present position rather than the one it had when created.
 */
package app.reorder2;

import app.binding6.RelativeTitleBinding;
import app.listing.RouteItemListView;
import app.registry.Labels;
import app.ui.cityrow.GpsSchedule;
import app.ui.ext.ViewsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class RouteViewHolder extends RecyclerView.ViewHolder {
   private final RelativeTitleBinding binding;
   public static final RouteViewHolder.Companion Companion = new RouteViewHolder.Companion(null);

   public RouteViewHolder(RelativeTitleBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   public final void bind(RouteItemListView.RouteItem data) {
      Intrinsics.checkNotNullParameter(data, "data");
      RelativeTitleBinding binding = this.binding;
      AppCompatImageView icon = binding.image;
      Intrinsics.checkNotNullExpressionValue(icon, "icon");
      // The icon is tinted with the shared label tint.
      ViewsKt.tintImage(icon, data.getIcon(), Labels.iconTint());
      AppCompatTextView route = binding.primaryText;
      Intrinsics.checkNotNullExpressionValue(route, "route");
      ViewsKt.applyTextStyle(route, data.getRoute());
      GpsSchedule indicators = binding.includedBinding;
      Intrinsics.checkNotNullExpressionValue(indicators, "indicators");
      // Shows or hides the GPS and schedule indicators from the two flags.
      ViewsKt.setVisibilities(indicators, data.isGps(), data.isSchedule());
      binding.secondaryText.setText(data.getStop());
      binding.title.setText(data.getName());
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final RouteViewHolder create(ViewGroup parent, Function1 onPress, Function2 onPopup) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(onPress, "onPress");
         Intrinsics.checkNotNullParameter(onPopup, "onPopup");
         // Inflated without attaching; RecyclerView attaches the row itself.
         RelativeTitleBinding binding = RelativeTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         RouteViewHolder holder = new RouteViewHolder(binding);
         binding.action.setOnClickListener(view -> onPopupClicked(onPopup, holder, view));
         binding.container.setOnClickListener(view -> onPressClicked(onPress, holder, view));
         return holder;
      }

      private static final void onPopupClicked(Function2 onPopup, RouteViewHolder holder, View view) {
         // Can be RecyclerView.NO_POSITION (-1) while the holder is unbound or an update is
         // pending; the value is passed on as is, boxed for Function2.
         Integer position = holder.getBindingAdapterPosition();
         // The popup is anchored to the clicked view, so it must be non-null.
         Intrinsics.checkNotNull(view);
         onPopup.invoke(position, view);
      }

      private static final void onPressClicked(Function1 onPress, RouteViewHolder holder, View view) {
         // Reports the current position to the tap callback; the same NO_POSITION case applies.
         onPress.invoke(holder.getBindingAdapterPosition());
      }
   }
}
