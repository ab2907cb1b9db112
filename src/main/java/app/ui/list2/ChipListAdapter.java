/*
 * Shows a list of Timetable.Hour rows in a RecyclerView, each row being a title plus a horizontal
 * strip of text chips, one per minute. The adapter diffs submitted lists with a shared callback
 * that matches rows by id and compares them by equality. It inflates a ChipsScrollBinding for each
 * row holder and hands each item to ChipRowViewHolder.bind. Binding sets the title, rebuilds the
 * chips and then scrolls to the first minute marked next. The scroll step depends on the chips
 * already being in place.
 */
package app.ui.list2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.timetable.Timetable;
import app.registry.Labels;
import app.ui.bindings.ChipsScrollBinding;
import dev.icerock.moko.resources.ColorResource;
import unnamed.DensityUtils;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChipListAdapter extends ListAdapter {
   private static final ChipListAdapter.ConstructorMarker MARKER = new ChipListAdapter.ConstructorMarker(null);
   /**
    * Shared by every adapter instance. Rows with the same id but unequal contents are rebound in
    * place rather than removed and reinserted.
    */
   private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.sameContents((Timetable.Hour) oldItem, (Timetable.Hour) newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return this.sameItem((Timetable.Hour) oldItem, (Timetable.Hour) newItem);
      }

      public boolean sameContents(Timetable.Hour oldItem, Timetable.Hour newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }

      public boolean sameItem(Timetable.Hour oldItem, Timetable.Hour newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return oldItem.getId() == newItem.getId();
      }
   };

   public ChipListAdapter() {
      super(DIFF_CALLBACK);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The cast holds because onCreateViewHolder only ever returns this holder type.
      ChipRowViewHolder rowHolder = (ChipRowViewHolder) holder;
      Object item = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
      rowHolder.bind((Timetable.Hour) item);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToParent is false because RecyclerView adds the row view itself.
      ChipsScrollBinding binding = ChipsScrollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new ChipRowViewHolder(binding);
   }

   private static final class ChipRowViewHolder extends RecyclerView.ViewHolder {
      private final ChipsScrollBinding binding;

      public ChipRowViewHolder(ChipsScrollBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      private final ColorResource backgroundFor(Timetable.Minute minute) {
         // Next takes precedence over depot. A minute that is neither gets null, which createChip
         // turns into a transparent background.
         return minute.isNext() ? Labels.INSTANCE.nextBackground() : minute.isDepot() ? Labels.INSTANCE.depotBackground() : null;
      }

      private final View createChip(Timetable.Minute minuteData, Context context) {
         AppCompatTextView view = new AppCompatTextView(context);
         // -2 is WRAP_CONTENT in both directions, so each chip sizes to its text.
         view.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
         int padding = DensityUtils.dpToPx(8, context);
         view.setPadding(padding, padding, padding, padding);
         view.setTextColor(this.textColorFor(minuteData).getColor(context));
         ColorResource background = this.backgroundFor(minuteData);
         // 0 is a fully transparent color, so plain minutes show whatever lies behind them.
         view.setBackgroundColor(background != null ? background.getColor(context) : 0);
         view.setText(minuteData.getText());
         // The size is in sp, the default unit of setTextSize(float).
         view.setTextSize(20.0F);
         return view;
      }

      /**
       * The chip index equals the minute index because bindChips adds one chip per minute in list
       * order, so the index found here addresses the matching chip.
       */
      private final void scrollToSelected(Timetable.Hour hourData) {
         // Index of the first minute marked as next, or -1 if there is none.
         Iterator iterator = hourData.getMinutes().iterator();
         int idx = 0;
         while (true) {
            if (!iterator.hasNext()) {
               idx = -1;
               break;
            }
            if (((Timetable.Minute) iterator.next()).isNext()) {
               break;
            }
            idx++;
         }

         if (idx == -1) {
            return;
         }
         View child = this.binding.chipsLayout.getChildAt(idx);
         // Null when the index lies beyond the chips present, in which case no scroll happens.
         if (child == null) {
            return;
         }
         HorizontalScrollView scrollView = this.binding.scrollView;
         // Posted so the scroll runs after the newly added chips are laid out. Before layout,
         // getX() would not yet give the chip's position.
         scrollView.post(() -> scrollToChild(scrollView, child));
      }

      private static final void scrollToChild(HorizontalScrollView scrollView, View child) {
         // Puts the chip's left edge at the start of the viewport. For example, an x of 240.6 px
         // scrolls to 241.
         scrollView.scrollTo(kotlin.math.MathKt.roundToInt(child.getX()), 0);
      }

      private final ColorResource textColorFor(Timetable.Minute minute) {
         // Next and depot minutes share the highlight color. Other minutes use the future color if
         // they are future, and the default color otherwise.
         return !minute.isNext() && !minute.isDepot() ? minute.isFuture() ? Labels.INSTANCE.futureText() : Labels.INSTANCE.defaultText() : Labels.INSTANCE.highlightText();
      }

      private final AppCompatTextView bindTitle(Timetable.Hour hourData) {
         AppCompatTextView titleView = this.binding.titleView;
         titleView.setText(hourData.getText());
         ColorResource color = hourData.isFuture() ? Labels.INSTANCE.highlightText() : Labels.INSTANCE.defaultText();
         Context context = titleView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         titleView.setTextColor(color.getColor(context));
         Intrinsics.checkNotNullExpressionValue(titleView, "apply(...)");
         return titleView;
      }

      private final LinearLayout bindChips(Timetable.Hour hourData) {
         LinearLayout chipsLayout = this.binding.chipsLayout;
         // Holders are recycled, so chips from the previously bound hour must be cleared first, or
         // they would pile up.
         chipsLayout.removeAllViews();
         Iterator iterator = hourData.getMinutes().iterator();

         while (iterator.hasNext()) {
            Timetable.Minute minute = (Timetable.Minute) iterator.next();
            Context context = chipsLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            chipsLayout.addView(this.createChip(minute, context));
         }

         Intrinsics.checkNotNullExpressionValue(chipsLayout, "apply(...)");
         return chipsLayout;
      }

      /**
       * Order matters: scrollToSelected looks up chips by index, so bindChips must have run first.
       */
      public final void bind(Timetable.Hour data) {
         Intrinsics.checkNotNullParameter(data, "data");
         this.bindTitle(data);
         this.bindChips(data);
         this.scrollToSelected(data);
      }
   }

   private static final class ConstructorMarker {
      private ConstructorMarker() {
      }

      public ConstructorMarker(DefaultConstructorMarker marker) {
         this();
      }
   }
}
