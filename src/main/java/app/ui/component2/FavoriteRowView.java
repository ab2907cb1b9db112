/*
 * Builds a toolbar view for a TripView. The toolbar has a back button wired to dismiss, a favorite
 * toggle wired to refresh, and between them a horizontal row holding a tinted icon, a GPS/schedule
 * indicator, a subtitle and a title. The private helpers create each child with sizes converted
 * from dp. createFavoriteRow adds the children to the row in display order, then binds the
 * component's state to the host lifecycle so that applyState rewrites the children on each state.
 * The favorite button is created before the binding so that the state callback can toggle its
 * selected flag.
 */
package app.ui.component2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.content.Icon;
import app.registry.ConstantRegistry;
import app.registry.Labels;
import dev.icerock.moko.resources.ColorResource;
import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarContent;
import app.toolbar.ToolbarFactory;
import app.trip.TripView;
import app.ui.cityrow.GpsSchedule;
import app.ui.ext.ViewsKt;
import unnamed.DensityUtils;

import kotlin.Unit;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.LifecycleBinder;

public abstract class FavoriteRowView {
   /**
    * Width 0 with weight 1 lets the row take the horizontal space left after the toolbar's
    * buttons. Height -1 is MATCH_PARENT, orientation 0 is horizontal, and gravity 16 centers the
    * children vertically.
    */
   private static final LinearLayout createRowLayout(HostViewContext $this$createRowLayout) {
      LinearLayout row = new LinearLayout(HostViewContexts.contextOf($this$createRowLayout));
      row.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
      row.setOrientation(0);
      row.setGravity(16);
      return row;
   }

   /**
    * The icon is a square of boxSizePx with the same margin on all four sides. With a 24dp box and
    * a 4dp margin, the icon takes 32dp each way.
    */
   private static final AppCompatImageView createIconView(HostViewContext $this$createIconView, int boxSizePx, int margin) {
      AppCompatImageView icon = new AppCompatImageView(HostViewContexts.contextOf($this$createIconView));
      ViewGroup.MarginLayoutParams iconParams = new LinearLayout.LayoutParams(boxSizePx, boxSizePx);
      iconParams.setMargins(margin, margin, margin, margin);
      icon.setLayoutParams(iconParams);
      return icon;
   }

   /**
    * Creates a wrap-content title with 20sp text limited to one line. Its color comes from the
    * Labels color provider, resolved against the view's own context. Only horizontal margins are
    * set, so the row's gravity centers it vertically.
    */
   private static final AppCompatTextView createTitleView(HostViewContext $this$createTitleView, int margin) {
      AppCompatTextView titleView = new AppCompatTextView(HostViewContexts.contextOf($this$createTitleView));
      ViewGroup.MarginLayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
      titleParams.setMargins(margin, 0, margin, 0);
      titleView.setLayoutParams(titleParams);
      titleView.setTextSize(20.0F);
      ColorResource colorProvider = Labels.INSTANCE.colorProvider();
      Context context = titleView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      titleView.setTextColor(colorProvider.getColor(context));
      titleView.setMaxLines(1);
      return titleView;
   }

   public static final View createFavoriteRow(HostViewContext $this$createFavoriteRow, final TripView component) {
      Intrinsics.checkNotNullParameter($this$createFavoriteRow, "<this>");
      Intrinsics.checkNotNullParameter(component, "component");
      // Both sizes are converted from dp to pixels once and shared by the children, so the icon
      // box and all margins scale with screen density.
      int margin = DensityUtils.dpToPx(4, HostViewContexts.contextOf($this$createFavoriteRow));
      int iconSize = DensityUtils.dpToPx(24, HostViewContexts.contextOf($this$createFavoriteRow));
      // Function reference to TripView.refresh()
      final class FavoriteReference extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
         FavoriteReference(Object receiver) {
            super(0, receiver, TripView.class, "refresh", "refresh()V", 0);
         }

         @Override
         public Object invoke() {
            invokeTarget();
            return Unit.INSTANCE;
         }

         public final void invokeTarget() {
            ((TripView) receiver).refresh();
         }
      }
      // Pressing this button calls component.refresh() through FavoriteReference. The button's
      // selected look is set separately by applyState.
      final ImageButton favorite = ToolbarConfig.button($this$createFavoriteRow, ConstantRegistry.favorite, new FavoriteReference(component));
      ViewGroup row = createRowLayout($this$createFavoriteRow);
      final AppCompatImageView icon = createIconView($this$createFavoriteRow, iconSize, margin);
      // attachToParent is false so that the explicit row.addView below is the only place the
      // layout root gets a parent.
      final GpsSchedule gpsSchedule = GpsSchedule.inflate(HostViewContexts.inflaterOf($this$createFavoriteRow), row, false);
      Intrinsics.checkNotNullExpressionValue(gpsSchedule, "inflate(...)");
      final AppCompatTextView subtitleView = createSubtitleView($this$createFavoriteRow, margin);
      final AppCompatTextView titleView = createTitleView($this$createFavoriteRow, margin);
      // Children appear from left to right as icon, GPS/schedule indicator, subtitle, then title.
      row.addView(icon);
      row.addView(gpsSchedule.getRoot());
      row.addView(subtitleView);
      row.addView(titleView);
      // Each state emitted by component.getState() goes to applyState together with the five views
      // captured here. The host's lifecycle is handed to the binder with it.
      LifecycleBinder.bind(component.getState(), $this$createFavoriteRow.getLifecycle(), null,
            state -> applyState(gpsSchedule, subtitleView, titleView, favorite, icon, (TripView.TripState) state));
      // Function reference to TripView.dismiss()
      final class BackReference extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
         BackReference(Object receiver) {
            super(0, receiver, TripView.class, "dismiss", "dismiss()V", 0);
         }

         @Override
         public Object invoke() {
            invokeTarget();
            return Unit.INSTANCE;
         }

         public final void invokeTarget() {
            ((TripView) receiver).dismiss();
         }
      }
      // The toolbar content is built from the back button, the row and the favorite button. The
      // returned view is the whole toolbar, not just the row.
      return ToolbarFactory.create($this$createFavoriteRow, ToolbarContent.create($this$createFavoriteRow,
            ToolbarConfig.button($this$createFavoriteRow, ConstantRegistry.INSTANCE.backIcon(), new BackReference(component)), row, favorite));
   }

   /**
    * A null icon leaves the previously tinted image in place. The subtitle, title and favorite
    * flag are overwritten on every call.
    */
   private static final Unit applyState(GpsSchedule gpsSchedule, AppCompatTextView subtitleView, AppCompatTextView titleView, ImageButton favorite,
         AppCompatImageView icon, TripView.TripState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      Icon tripIcon = state.getIcon();
      if (tripIcon != null) {
         ViewsKt.tintImage(icon, tripIcon, Labels.INSTANCE.colorProvider());
      }

      ViewsKt.setVisibilities(gpsSchedule, state.isGps(), state.isSchedule());
      subtitleView.setText(state.getTransport());
      titleView.setText(state.getRoute());
      favorite.setSelected(state.isFavorite());
      return Unit.INSTANCE;
   }

   /**
    * Matches the title view, but text too long for its one line ends in an ellipsis.
    */
   private static final AppCompatTextView createSubtitleView(HostViewContext $this$createSubtitleView, int margin) {
      AppCompatTextView subtitleView = new AppCompatTextView(HostViewContexts.contextOf($this$createSubtitleView));
      ViewGroup.MarginLayoutParams subtitleParams = new LinearLayout.LayoutParams(-2, -2);
      subtitleParams.setMargins(margin, 0, margin, 0);
      subtitleView.setLayoutParams(subtitleParams);
      subtitleView.setTextSize(20.0F);
      ColorResource colorProvider = Labels.INSTANCE.colorProvider();
      Context context = subtitleView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      subtitleView.setTextColor(colorProvider.getColor(context));
      subtitleView.setMaxLines(1);
      subtitleView.setEllipsize(TextUtils.TruncateAt.END);
      return subtitleView;
   }
}
