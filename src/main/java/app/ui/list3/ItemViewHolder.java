/*
 * Renders one timetable row. bind sets the header and description, then rebuilds the route
 * container by mapping each RouteItem of the item's entity list to a freshly built view. It then
 * sets the timeline's start and finish and attaches a click listener only when the item contains a
 * URL. The view factories share two lazily computed paddings, 8dp vertical and 4dp horizontal, and
 * build icons 24dp square. A click reports the item's id through onPress.
 */
package app.ui.list3;

import app.registry.Labels;

import app.ui.ext.ViewsKt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import dev.icerock.moko.resources.ColorResource;
import dev.icerock.moko.resources.ImageResource;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.DensityUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import databinding.ItemBinding;

import app.timetable2.TimetableView;

import app.content.ContentItem;

public final class ItemViewHolder
    extends RecyclerView.ViewHolder {
  private final Function1 onPress;
  private final ItemBinding binding;
  /**
   * Computed once per holder on first use, because conversion needs the item view's context; later
   * binds reuse the value.
   */
  private final Lazy verticalPadding;
  private final Lazy horizontalPadding;

  public ItemViewHolder(Function1 onPress, ItemBinding binding) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(onPress, "onPress");
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.onPress = onPress;
    this.binding = binding;
    this.verticalPadding = LazyKt.lazy(() -> {
      Context context = ItemViewHolder.this.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // 8 dp is converted to pixels against this holder's context by DensityUtils.dpToPx.
      return Integer.valueOf(DensityUtils.dpToPx(8, context));
    });
    this.horizontalPadding = LazyKt.lazy(() -> {
      Context context = ItemViewHolder.this.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      return Integer.valueOf(DensityUtils.dpToPx(4, context));
    });
  }

  /**
   * Only IconCell and Route logos are handled. Any other ContentItem subtype throws NoWhenBranchMatchedException.
   */
  private final View createContent(ContentItem item) {
    if (item instanceof ContentItem.IconContent) {
      return createIcon(((ContentItem.IconContent) item).getIcon().getDrawableResId());
    } else if (item instanceof ContentItem.Route) {
      return createRouteView((ContentItem.Route) item);
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }

  private final TextView createRouteView(ContentItem.Route route) {
    AppCompatTextView textView = new AppCompatTextView(this.itemView.getContext());
    // -2 is WRAP_CONTENT for both width and height.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
    // The text also gets horizontal padding below, so each side has a 4dp margin plus 4dp padding,
    // 8dp in all.
    layoutParams.setMargins(getHorizontalPadding(), getVerticalPadding(), getHorizontalPadding(), getVerticalPadding());
    textView.setLayoutParams(layoutParams);
    ViewsKt.applyTextStyle(textView, route);
    // Set after applyTextStyle, so 16sp is the final size whatever the style applied.
    textView.setTextSize(16.0f);
    textView.setPadding(getHorizontalPadding(), 0, getHorizontalPadding(), 0);
    // 17 is Gravity.CENTER.
    textView.setGravity(17);
    return textView;
  }

  private final View createStopView(TimetableView.RouteItem.Stop stop) {
    LinearLayout linearLayout = new LinearLayout(this.itemView.getContext());
    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
    // 0 is HORIZONTAL, so the optional icon sits left of the stop name.
    linearLayout.setOrientation(0);
    ImageResource icon = stop.getIcon();
    // A stop without an icon shows only its name.
    if (icon != null) {
      ImageView iconView = createIcon(icon.getDrawableResId());
      if (iconView != null) {
        linearLayout.addView(iconView);
      }
    }
    linearLayout.addView(createTextView(stop.getName()));
    return linearLayout;
  }

  private final TextView createTextView(String name) {
    AppCompatTextView textView = new AppCompatTextView(this.itemView.getContext());
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
    layoutParams.setMargins(getHorizontalPadding(), getVerticalPadding(), getHorizontalPadding(), getVerticalPadding());
    textView.setLayoutParams(layoutParams);
    Labels labels = Labels.INSTANCE;
    // The colour is resolved against the view's context, so it follows that context's theme and
    // configuration.
    ColorResource textColor = labels.textColor();
    Context context = textView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    textView.setTextColor(textColor.getColor(context));
    textView.setText(name);
    // 14sp, smaller than the 16sp used for route labels.
    textView.setTextSize(14.0f);
    textView.setPadding(getHorizontalPadding(), 0, getHorizontalPadding(), 0);
    textView.setGravity(17);
    return textView;
  }


  /**
   * Each RouteItem subtype maps to one view. TransportName and UnknownItem both render as plain
   * text, Spacer as an empty View, and an unlisted subtype throws NoWhenBranchMatchedException.
   */
  private final View createView(TimetableView.RouteItem item) {
    if (item instanceof TimetableView.RouteItem.Route) {
      return createContent(((TimetableView.RouteItem.Route) item).getLogo());
    } else if (item instanceof TimetableView.RouteItem.TransportIcon) {
      return createIcon(((TimetableView.RouteItem.TransportIcon) item).getIcon().getDrawableResId());
    } else if (item instanceof TimetableView.RouteItem.TransportName) {
      return createTextView(((TimetableView.RouteItem.TransportName) item).getName());
    } else if (item instanceof TimetableView.RouteItem.Spacer) {
      // A Spacer gets a bare View with no content or layout params of its own.
      return new View(this.itemView.getContext());
    } else if (item instanceof TimetableView.RouteItem.Stop) {
      return createStopView((TimetableView.RouteItem.Stop) item);
    } else if (item instanceof TimetableView.RouteItem.UnknownItem) {
      return createTextView(((TimetableView.RouteItem.UnknownItem) item).getName());
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }


  public final void bind(TimetableView.TimetableItem data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.binding.header.setText(data.getHeader());
    this.binding.description.setText(data.getDescription());
    // Holders are recycled, so without clearing, the previous item's route views would stay and
    // the new ones would be appended after them.
    this.binding.routeContainer.removeAllViews();
    Iterable entity = data.getEntity();
    // Capacity is the entity size when it is a Collection, otherwise 10.
    ArrayList views = new ArrayList(CollectionsKt.collectionSizeOrDefault(entity, 10));
    Iterator entries = entity.iterator();
    while (entries.hasNext()) {
      // Every view is built before any is added, so a RouteItem subtype the code does not handle
      // throws while the container is still empty.
      views.add(createView((TimetableView.RouteItem) entries.next()));
    }
    ViewGroup viewGroup = this.binding.routeContainer;
    Iterator viewIterator = views.iterator();
    while (viewIterator.hasNext()) {
      viewGroup.addView((View) viewIterator.next());
    }
    // Start time, day and month come first, then the same three for the finish.
    this.binding.timeline.setEndpoints(data.getStart().getTime(), data.getStart().getDay(), data.getStart().getMonth(), data.getFinish().getTime(), data.getFinish().getDay(), data.getFinish().getMonth());
    if (data.isContainsUrl()) {
      this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
        public final void onClick(View view) {
          handleClick(data, view);
        }
      });
    } else {
      // Clearing matters on a recycled holder; otherwise the previous item's listener would fire
      // and report that item's id.
      this.binding.getRoot().setOnClickListener(null);
    }
  }

  private final void handleClick(TimetableView.TimetableItem data, View view) {
    // Only the item's id reaches the callback; the clicked view is ignored.
    this.onPress.invoke(data.getId());
  }

  private final int getHorizontalPadding() {
    return ((Number) this.horizontalPadding.getValue()).intValue();
  }

  private final int getVerticalPadding() {
    return ((Number) this.verticalPadding.getValue()).intValue();
  }

  private final ImageView createIcon(int icon) {
    // This is the same context as itemView's, since the binding root was given to the ViewHolder
    // constructor.
    AppCompatImageView imageView = new AppCompatImageView(this.binding.getRoot().getContext());
    Context context = imageView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    // The same value is used for width and height, so every icon occupies a 24dp square.
    int size = DensityUtils.dpToPx(24, context);
    imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
    imageView.setImageResource(icon);
    return imageView;
  }
}
