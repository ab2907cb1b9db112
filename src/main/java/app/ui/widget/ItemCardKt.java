/*
 * Inflates the item card and keeps it in step with an ItemComponent. createItemCard wires the back
 * and close buttons to the component's onPrimary and onSecondary callbacks, then binds the state
 * stream to the host lifecycle. The state lambda sets the icon, title, indicators and selection
 * itself and passes the detail and alert sub-bindings to renderItemContent and renderItemAlert.
 * Each emission redraws every part from the latest state, except that a missing icon leaves the
 * old one in place.
 */
package app.ui.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;

import app.item.ItemComponent;

import app.content.Icon;
import app.content.ContentItem;

import app.binding4.ItemCardBinding;
import app.binding4.LabelBinding;
import app.binding4.PairTextBinding;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import app.registry.Labels;

import app.ui.cityrow.GpsSchedule;

import app.ui.ext.ViewsKt;

import app.lifecycle.LifecycleBinder;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemCardKt {
    public static final View createItemCard(HostViewContext hostViewContext, ItemComponent itemComponent) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(itemComponent, "component");
        ItemCardBinding inflate = ItemCardBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The back button maps to onPrimary and the close button to onSecondary.
        inflate.backButton.setOnClickListener(view -> createItemCard$lambda$0(itemComponent, view));
        inflate.closeButton.setOnClickListener(view -> createItemCard$lambda$1(itemComponent, view));
        LifecycleBinder.bind(itemComponent.getState(), hostViewContext.getLifecycle(), null, state -> createItemCard$lambda$2(inflate, (ItemComponent.State) state));
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static final void createItemCard$lambda$0(ItemComponent itemComponent, View view) {
        itemComponent.onPrimary();
    }

    private static final void createItemCard$lambda$1(ItemComponent itemComponent, View view) {
        itemComponent.onSecondary();
    }

    private static final Unit createItemCard$lambda$2(ItemCardBinding itemCardBinding, ItemComponent.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        Icon icon = state.getIcon();
        // A null icon skips tinting, so the image view keeps whatever it showed for the previous
        // state.
        if (icon != null) {
            AppCompatImageView appCompatImageView = itemCardBinding.iconView;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "icon");
            // The tint comes from the shared Labels registry and is the same for every icon.
            ViewsKt.tintImage(appCompatImageView, icon, Labels.INSTANCE.getTint());
        }
        AppCompatTextView appCompatTextView = itemCardBinding.titleText;
        appCompatTextView.setText(state.getTitle());
        // The text is set before the visibility; a null title clears the text and hides the view
        // (8 is GONE).
        appCompatTextView.setVisibility(state.getTitle() == null ? 8 : 0);
        GpsSchedule gpsSchedule = itemCardBinding.actionPanel;
        Intrinsics.checkNotNullExpressionValue(gpsSchedule, "indicators");
        // The previous and next indicator visibilities are applied together from the two state
        // flags.
        ViewsKt.setVisibilities(gpsSchedule, state.isPreviousVisible(), state.isNextVisible());
        PairTextBinding pairTextBinding = itemCardBinding.detailBinding;
        Intrinsics.checkNotNullExpressionValue(pairTextBinding, "content");
        renderItemContent(pairTextBinding, state);
        LabelBinding labelBinding = itemCardBinding.headerBinding;
        Intrinsics.checkNotNullExpressionValue(labelBinding, "alert");
        renderItemAlert(labelBinding, state);
        // Selection mirrors isSelected on every emission, so it also resets to false when the flag
        // drops.
        itemCardBinding.closeButton.setSelected(state.isSelected());
        return Unit.INSTANCE;
    }

    private static final void renderItemAlert(LabelBinding labelBinding, ItemComponent.State state) {
        // The banner hides when the alert text is null; the text is still set, so a null also
        // clears the old message.
        labelBinding.getRoot().setVisibility(state.getAlertText() == null ? 8 : 0);
        labelBinding.messageText.setText(state.getAlertText());
    }

    private static final void renderItemContent(PairTextBinding pairTextBinding, ItemComponent.State state) {
        // The label is shown only when there is a route and is then styled from it; a null route
        // hides the label but leaves its earlier styling.
        pairTextBinding.labelText.setVisibility(state.getRoute() == null ? 8 : 0);
        ContentItem.Route route = state.getRoute();
        if (route != null) {
            AppCompatTextView appCompatTextView = pairTextBinding.labelText;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "number");
            ViewsKt.applyTextStyle(appCompatTextView, route);
        }
        // The value text follows the same rule as the title: "5 min" shows, while null hides the
        // view and clears it.
        pairTextBinding.valueText.setVisibility(state.getValueText() == null ? 8 : 0);
        pairTextBinding.valueText.setText(state.getValueText());
    }
}
