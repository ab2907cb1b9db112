/*
 * Builds a vertical settings screen of three rows for a TransferView: a switch row, a transport
 * row and a type row. Each row subscribes to component.getState() and updates its own widget from
 * every state it receives. Clicks on a row go to component.onRefresh(), transport() or type().
 * Shared helpers build the padded row with a ripple, the one-line title and description text
 * views, and the tinted switch, so all rows share the same styling.
 */
package app.ui.settings;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.FieldRegistry;
import app.registry.Labels;
import dev.icerock.moko.resources.ColorResource;
import app.transfer.TransferView;
import app.ui.ext.RippleKt;
import unnamed.DensityUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class SettingsViews {
   public static final View createSettingsLayout(HostViewContext $this$createSettingsLayout, TransferView component) {
      Intrinsics.checkNotNullParameter($this$createSettingsLayout, "<this>");
      Intrinsics.checkNotNullParameter(component, "component");
      // -1 for both sizes fills the parent, and orientation 1 stacks the rows vertically.
      LinearLayout layout = new LinearLayout(HostViewContexts.contextOf($this$createSettingsLayout));
      layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
      layout.setOrientation(1);
      // Each addInflatedView call appends a row in call order, so the switch row comes first, then
      // transport, then type. Each lambda builds its row from the child context it receives.
      HostViewContexts.addInflatedView($this$createSettingsLayout, layout, child -> createSettingsLayout$lambda$2$lambda$0(component, (HostViewContext) child));
      HostViewContexts.addInflatedView($this$createSettingsLayout, layout, child -> createSettingsLayout$lambda$2$lambda$1(component, (HostViewContext) child));
      HostViewContexts.addInflatedView($this$createSettingsLayout, layout, child -> createSettingsLayout$lambda$2$lambda$2(component, (HostViewContext) child));
      return layout;
   }

   private static final View createSettingsLayout$lambda$2$lambda$0(TransferView $component, HostViewContext $this$child) {
      Intrinsics.checkNotNullParameter($this$child, "$this$child");
      return createSwitchRow($this$child, $component);
   }

   private static final View createSettingsLayout$lambda$2$lambda$1(TransferView $component, HostViewContext $this$child) {
      Intrinsics.checkNotNullParameter($this$child, "$this$child");
      return createNavigationRow($this$child, $component);
   }

   private static final View createSettingsLayout$lambda$2$lambda$2(TransferView $component, HostViewContext $this$child) {
      Intrinsics.checkNotNullParameter($this$child, "$this$child");
      return createTypeRow($this$child, $component);
   }

   private static final View createSwitchRow(HostViewContext $this$createSwitchRow, TransferView component) {
      TextView title = createTitleView($this$createSwitchRow);
      // Width 0 with weight 1 gives the title all the space left in the horizontal row, which
      // pushes the switch to the row's end.
      title.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
      title.setText(FieldRegistry.INSTANCE.switchTitle().getResourceId());
      SwitchCompat switchView = createSwitch($this$createSwitchRow);
      // Keeps the switch's checked state equal to isTransfers for each emitted state.
      component.getState().subscribe(state -> createSwitchRow$lambda$6$lambda$5$lambda$4(switchView, (TransferView.TransferState) state));
      LinearLayout row = createRow($this$createSwitchRow);
      // 0 lays out title and switch side by side, unlike the vertical rows below.
      row.setOrientation(0);
      row.addView(title);
      row.addView(switchView);
      // The click goes to onRefresh, not to the switch. The switch is made non-clickable in
      // createSwitch, so it changes only when a new state arrives.
      row.setOnClickListener(view -> createSwitchRow$lambda$6$lambda$5(component, view));
      return row;
   }

   private static final Unit createSwitchRow$lambda$6$lambda$5$lambda$4(SwitchCompat $switchView, TransferView.TransferState it) {
      Intrinsics.checkNotNullParameter(it, "it");
      $switchView.setChecked(it.isTransfers());
      return Unit.INSTANCE;
   }

   private static final void createSwitchRow$lambda$6$lambda$5(TransferView $component, View it) {
      $component.onRefresh();
   }

   private static final View createNavigationRow(HostViewContext $this$createNavigationRow, TransferView component) {
      TextView title = createTitleView($this$createNavigationRow);
      title.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
      title.setText(FieldRegistry.INSTANCE.transportTitle().getResourceId());
      TextView descView = createDescription($this$createNavigationRow);
      component.getState().subscribe(state -> createNavigationRow$lambda$8$lambda$7$lambda$6(descView, (TransferView.TransferState) state));
      LinearLayout row = createRow($this$createNavigationRow);
      // Vertical, so the description sits under the title.
      row.setOrientation(1);
      row.addView(title);
      row.addView(descView);
      row.setOnClickListener(view -> createNavigationRow$lambda$8$lambda$7(component, view));
      return row;
   }

   private static final void createNavigationRow$lambda$8$lambda$7(TransferView $component, View it) {
      $component.transport();
   }

   private static final Unit createNavigationRow$lambda$8$lambda$7$lambda$6(TextView $descView, TransferView.TransferState it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The description shows the transport value from each new state.
      $descView.setText(it.getTransport());
      return Unit.INSTANCE;
   }

   private static final View createTypeRow(HostViewContext $this$createTypeRow, TransferView component) {
      TextView title = createTitleView($this$createTypeRow);
      title.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
      title.setText(FieldRegistry.INSTANCE.typeTitle().getResourceId());
      TextView descView = createDescription($this$createTypeRow);
      // The description shows the type value from each new state.
      component.getState().subscribe(state -> createTypeRow$lambda$11$lambda$10$lambda$9(descView, (TransferView.TransferState) state));
      LinearLayout row = createRow($this$createTypeRow);
      row.setOrientation(1);
      row.addView(title);
      row.addView(descView);
      row.setOnClickListener(view -> createTypeRow$lambda$11$lambda$10(component, view));
      return row;
   }

   private static final Unit createTypeRow$lambda$11$lambda$10$lambda$9(TextView $descView, TransferView.TransferState it) {
      Intrinsics.checkNotNullParameter(it, "it");
      $descView.setText(it.getType());
      return Unit.INSTANCE;
   }

   private static final void createTypeRow$lambda$11$lambda$10(TransferView $component, View it) {
      $component.type();
   }

   private static final SwitchCompat createSwitch(HostViewContext $this$createSwitch) {
      // The first state set is the negation of the second. ColorStateList uses the first entry
      // that matches, so each color array must list the off color at index 0 and the on color at
      // index 1.
      int[][] states = new int[][]{{-16842912}, {16842912}};
      int[] thumbColors = new int[]{Labels.INSTANCE.thumbOffColor().getColor(HostViewContexts.contextOf($this$createSwitch)), Labels.INSTANCE.thumbOnColor().getColor(HostViewContexts.contextOf($this$createSwitch))};
      int[] trackColors = new int[]{Labels.INSTANCE.trackOffColor().getColor(HostViewContexts.contextOf($this$createSwitch)), Labels.INSTANCE.trackOnColor().getColor(HostViewContexts.contextOf($this$createSwitch))};
      SwitchCompat switchView = new SwitchCompat(HostViewContexts.contextOf($this$createSwitch));
      switchView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
      // A non-clickable switch lets taps fall through to the row's click listener.
      switchView.setClickable(false);
      switchView.setButtonTintList(new ColorStateList(states, thumbColors));
      // The thumb and track drawables are wrapped and tinted separately, the thumb with
      // thumbColors and the track with trackColors.
      DrawableCompat.setTintList(DrawableCompat.wrap(switchView.getThumbDrawable()), new ColorStateList(states, thumbColors));
      DrawableCompat.setTintList(DrawableCompat.wrap(switchView.getTrackDrawable()), new ColorStateList(states, trackColors));
      return switchView;
   }

   private static final LinearLayout createRow(HostViewContext $this$createRow) {
      LinearLayout row = new LinearLayout(HostViewContexts.contextOf($this$createRow));
      // Fills the parent's width, with the height following the content.
      row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
      Context context = row.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // Sets a 48 dp minimum height and 16 dp padding on all sides, both converted to pixels with
      // the row's own context.
      row.setMinimumHeight(DensityUtils.dpToPx(48, context));
      context = row.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      int padding = DensityUtils.dpToPx(16, context);
      row.setPadding(padding, padding, padding, padding);
      row.setGravity(16);
      // Passing mask 3 with the two nulls leaves both optional ripple arguments at their defaults.
      row.setBackground(RippleKt.createHostRipple$default($this$createRow, null, null, 3, null));
      return row;
   }

   private static final TextView createTitleView(HostViewContext $this$createTitleView) {
      TextView view = new TextView(HostViewContexts.contextOf($this$createTitleView));
      // Title text is 16 sp and description text 14 sp; both are limited to one line and cut with
      // an ellipsis at the end.
      view.setTextSize(16.0F);
      view.setMaxLines(1);
      view.setEllipsize(TextUtils.TruncateAt.END);
      ColorResource color = Labels.INSTANCE.titleColor();
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // The color resource is resolved against the view's own context.
      view.setTextColor(color.getColor(context));
      return view;
   }

   private static final TextView createDescription(HostViewContext $this$createDescription) {
      TextView view = new TextView(HostViewContexts.contextOf($this$createDescription));
      view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
      view.setTextSize(14.0F);
      view.setMaxLines(1);
      view.setEllipsize(TextUtils.TruncateAt.END);
      ColorResource color = Labels.INSTANCE.descriptionColor();
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      view.setTextColor(color.getColor(context));
      return view;
   }
}
