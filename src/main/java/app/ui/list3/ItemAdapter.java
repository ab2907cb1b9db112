/*
 * Supplies rows for a RecyclerView showing timetable items. ListAdapter compares each newly
 * submitted list against the old one through DIFF_CALLBACK. onCreateViewHolder inflates one
 * ItemBinding per row and gives it the shared onPress function. onBindViewHolder passes the item
 * at the bound position to that holder's bind through bindItem.
 */
package app.ui.list3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import databinding.ItemBinding;
import app.timetable2.TimetableView;

public final class ItemAdapter
    extends ListAdapter<TimetableView.TimetableItem, ItemViewHolder> {
  public static final Companion companion = new Companion(null);

  /**
   * One static instance serves every adapter; it keeps no fields, so nothing leaks between lists.
   */
  private static final DiffCallback DIFF_CALLBACK = new DiffCallback();
  /**
   * Handed unchanged to every view holder, so every row reports presses through this one function.
   */
  private final Function1 onPress;

  public ItemAdapter(Function1 onPress) {
    super(DIFF_CALLBACK);
    Intrinsics.checkNotNullParameter(onPress, "onPress");
    this.onPress = onPress;
  }

  /**
   * b compares only the getId values. a hands both whole items to Intrinsics.c, so fields other than the
   * id count there.
   */
  private static final class DiffCallback
      extends DiffUtil.ItemCallback<TimetableView.TimetableItem> {
    public boolean contentsEqual(TimetableView.TimetableItem oldItem, TimetableView.TimetableItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Whole-item equality: two items with the same id but, for example, a different header count
      // as changed, so DiffUtil rebinds that row.
      return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean idsEqual(TimetableView.TimetableItem oldItem, TimetableView.TimetableItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Equal ids mark the same row, which lets DiffUtil move or rebind it instead of removing and
      // inserting it.
      return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(TimetableView.TimetableItem obj, TimetableView.TimetableItem obj2) {
      return contentsEqual(obj, obj2);
    }

    @Override
    public boolean areItemsTheSame(TimetableView.TimetableItem obj, TimetableView.TimetableItem obj2) {
      return idsEqual(obj, obj2);
    }
  }

  public void bindItem(ItemViewHolder holder, int i) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Reads from the list the ListAdapter currently holds; i is the position RecyclerView is
    // binding.
    Object itemData = getItem(i);
    Intrinsics.checkNotNullExpressionValue(itemData, "getItem(...)");
    holder.bind((TimetableView.TimetableItem) itemData);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflating against parent gives the root the parent's layout params; false leaves attaching
    // to RecyclerView itself.
    ItemBinding inflate = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    return new ItemViewHolder(this.onPress, inflate);
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, final int i) {
    bindItem(holder, i);
  }
}
