/*
 * Builds the floating control panel for a FilterHost. buildControlPanel wires each button to a
 * host action and subscribes two streams to the host lifecycle: the top inset, which becomes the
 * root's top padding, and the host state. applyState maps each state onto the panel, and bindState
 * switches the nested button pair and slot panel between the disabled, custom and favorite
 * filters. fillSlots always lays out seven equal-width slots, with labeled slots from createSlot
 * for filter items and transparent spacers after them.
 */
package app.ui;

import app.databinding.FabPairBinding;
import app.databinding.FabPanelBinding;
import app.filter.FilterHost;
import app.registry.ConstantRegistry;
import app.registry.Labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import dev.icerock.moko.resources.ColorResource;

import app.host.HostViewContext;

import controls.ButtonRowKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.host.HostViewContexts;

import schedulers.AppSchedulers;

import unnamed.DensityUtils;

import app.lifecycle.LifecycleBinder;

public abstract class ControlPanelKt {
    /**
     * Each branch sets every view it touches, so the panel looks the same whatever filter was
     * shown before. Disable shows both buttons, hides the panel and empties its slots. Custom
     * shows only the first button, plus the panel with the dispose button and a panel tap that
     * refreshes. Favorite shows only the second button, removes the panel tap and lets the icon
     * take clicks. An unknown filter type throws.
     */
    private static final void bindState(FabPairBinding $this$bindState, FilterHost.Filter state, FilterHost component) {
        if (Intrinsics.areEqual(state, FilterHost.Filter.Disable.INSTANCE)) {
            $this$bindState.first.setVisibility(View.VISIBLE);
            $this$bindState.second.setVisibility(View.VISIBLE);
            $this$bindState.panel.getRoot().setVisibility(View.GONE);
            $this$bindState.panel.container.removeAllViews();
        } else if (state instanceof FilterHost.Filter.Custom) {
            $this$bindState.first.setVisibility(View.VISIBLE);
            $this$bindState.second.setVisibility(View.GONE);
            $this$bindState.panel.getRoot().setVisibility(View.VISIBLE);
            $this$bindState.panel.getRoot().setOnClickListener(view -> onPanelClick(component, view));
            $this$bindState.panel.imageView.setImageResource(ConstantRegistry.INSTANCE.getCustomFilterIcon().getDrawableResId());
            // With the icon not clickable, a tap on it falls through to the panel root and
            // refreshes, instead of reaching the icon's resume listener.
            $this$bindState.panel.imageView.setClickable(false);
            LinearLayout container = $this$bindState.panel.container;
            Intrinsics.checkNotNullExpressionValue(container, "container");
            fillSlots(container, ((FilterHost.Filter.Custom) state).getItems());
            $this$bindState.panel.button.setVisibility(View.VISIBLE);
        } else if (state instanceof FilterHost.Filter.Favorite) {
            $this$bindState.first.setVisibility(View.GONE);
            $this$bindState.second.setVisibility(View.VISIBLE);
            $this$bindState.panel.getRoot().setVisibility(View.VISIBLE);
            // Clearing the listener set by an earlier Custom state stops panel taps from
            // refreshing in favorite mode.
            $this$bindState.panel.getRoot().setOnClickListener(null);
            $this$bindState.panel.imageView.setImageResource(ConstantRegistry.INSTANCE.getFavoriteFilterIcon().getDrawableResId());
            $this$bindState.panel.imageView.setClickable(true);
            LinearLayout container = $this$bindState.panel.container;
            Intrinsics.checkNotNullExpressionValue(container, "container");
            fillSlots(container, ((FilterHost.Filter.Favorite) state).getItems());
            $this$bindState.panel.button.setVisibility(View.GONE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    private static final void fillSlots(LinearLayout $this$fillSlots, List list) {
        // Emptied first because bindState calls this on each state change; without it, slots would
        // pile up.
        $this$fillSlots.removeAllViews();

        // always seven slots; missing items are padded with empty views
        for (int index = 0; index < 7; ++index) {
            // getOrNull returns null past the end of the list. With three items, indexes 0 to 2
            // get labeled slots and 3 to 6 get spacers. An eighth item or later is never shown.
            FilterHost.Item item = (FilterHost.Item) CollectionsKt.getOrNull(list, index);
            View slot;
            if (item == null) {
                Context context = $this$fillSlots.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                slot = createEmptySlot(context);
            } else {
                Context context = $this$fillSlots.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                slot = createSlot(context, item);
            }

            $this$fillSlots.addView(slot);
        }

    }

    private static final View createEmptySlot(Context context) {
        View view = new View(context);
        // each slot takes one seventh of the row width
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -1, 0.14285715F);
        view.setLayoutParams(lp);
        view.setBackgroundColor(0);
        return view;
    }

    private static final void onShareClick(FilterHost component, View it) {
        Intrinsics.checkNotNull(it);
        // Shares the host's binding through ButtonRowKt.share, starting from the tapped view,
        // which is checked non-null first.
        ButtonRowKt.share(it, component.getBinding());
    }

    private static final void onRestartClick(FilterHost component, View it) {
        component.load();
    }

    private static final void onRetryClick(FilterHost component, View it) {
        component.refresh();
    }

    /**
     * Listeners are attached once here, while visibility and the panel's own listener change in
     * applyState. The panel button and icon therefore keep their dispose and resume actions across
     * states. Both streams are tied to this context's lifecycle through LifecycleBinder, with a
     * null third argument.
     */
    public static final View buildControlPanel(HostViewContext $this$buildControlPanel, FilterHost component) {
        Intrinsics.checkNotNullParameter($this$buildControlPanel, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        FabPanelBinding binding = FabPanelBinding.inflate(HostViewContexts.inflaterOf($this$buildControlPanel), $this$buildControlPanel.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // overlay pauses, sheet stops, control resets, list starts, and action loads through
        // onRestartClick.
        binding.overlay.setOnClickListener(view -> onPauseClick(component, view));
        binding.sheet.setOnClickListener(view -> onStopClick(component, view));
        binding.control.setOnClickListener(view -> onResetClick(component, view));
        binding.list.setOnClickListener(view -> onStartClick(component, view));
        binding.action.setOnClickListener(view -> onRestartClick(component, view));
        // The dialog button shares. In the rating pair, the first button resumes and the second
        // refreshes.
        binding.dialog.setOnClickListener(view -> onShareClick(component, view));
        FabPairBinding second = binding.rating;
        second.first.setOnClickListener(view -> onResumeClick(component, view));
        second.second.setOnClickListener(view -> onRetryClick(component, view));
        // The panel's icon also resumes, the same action as the first button, but only while
        // bindState leaves it clickable.
        second.panel.button.setOnClickListener(view -> onDisposeClick(component, view));
        second.panel.imageView.setOnClickListener(view -> onIconClick(component, view));
        // The inset value is unboxed to int for applyTopPadding, so a null value would throw here.
        LifecycleBinder.bind(AppSchedulers.INSTANCE.getTopInset(), $this$buildControlPanel.getLifecycle(), null, value -> applyTopPadding(binding, (Integer) value));
        LifecycleBinder.bind(component.getState(), $this$buildControlPanel.getLifecycle(), null, value -> applyState(binding, component, (FilterHost.State) value));
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static final void onPanelClick(FilterHost component, View it) {
        component.refresh();
    }

    private static final void onPauseClick(FilterHost component, View it) {
        component.pause();
    }

    private static final void onStopClick(FilterHost component, View it) {
        component.stop();
    }

    private static final void onStartClick(FilterHost component, View it) {
        component.start();
    }

    private static final void onDisposeClick(FilterHost component, View it) {
        component.dispose();
    }

    private static final void onResumeClick(FilterHost component, View it) {
        component.resume();
    }

    private static final void onResetClick(FilterHost component, View it) {
        component.reset();
    }

    private static final void onIconClick(FilterHost component, View it) {
        component.resume();
    }

    private static final Unit applyTopPadding(FabPanelBinding binding, int topPadding) {
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Only the top padding changes; the other sides are copied back so they survive each inset
        // update.
        root.setPadding(root.getPaddingLeft(), topPadding, root.getPaddingRight(), root.getPaddingBottom());
        return Unit.INSTANCE;
    }

    private static final Unit applyState(FabPanelBinding $this$applyState, FilterHost component, FilterHost.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        $this$applyState.list.setActivated(state.getHandicapped());
        // The control is hidden at bearing 0. Otherwise it is rotated by the negative bearing, so
        // a bearing of 90 turns it 90 degrees counterclockwise.
        $this$applyState.control.setVisibility(state.getBearing() != 0 ? View.VISIBLE : View.GONE);
        $this$applyState.control.setRotation(-state.getBearing());
        $this$applyState.action.setVisibility(state.getMessage() ? View.VISIBLE : View.GONE);
        FabPairBinding binding = $this$applyState.rating;
        Intrinsics.checkNotNullExpressionValue(binding, "second");
        // The filter part goes to the nested rating pair, which bindState redraws fully each time.
        bindState(binding, state.getFilter(), component);
        return Unit.INSTANCE;
    }

    /**
     * Margins are 1 dp left and right and 8 dp top and bottom, and the corners are 4 dp, all
     * converted for this context. The label is 12 sp on one line, cut with an ellipsis at the end
     * and centered (gravity 17 is CENTER). It sits on a rounded background filled with the item's
     * color and has the same one-seventh weight as a spacer.
     */
    private static final AppCompatTextView createSlot(Context context, FilterHost.Item item) {
        int margin = DensityUtils.dpToPx(1, context);
        float corners = DensityUtils.dpToPxFloat(4, context);
        int margin2 = DensityUtils.dpToPx(8, context);
        AppCompatTextView view = new AppCompatTextView(context);
        view.setClickable(false);
        view.setText(item.getName());
        view.setTextSize(12.0F);
        ColorResource textColor = Labels.INSTANCE.getSlotTextColor();
        Context viewContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
        view.setTextColor(textColor.getColor(viewContext));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -1, 0.14285715F);
        lp.setMargins(margin, margin2, margin, margin2);
        view.setLayoutParams(lp);
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(17);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(corners);
        drawable.setColor(item.getColor().getColor());
        view.setBackground(drawable);
        return view;
    }
}
