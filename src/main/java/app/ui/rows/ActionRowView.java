/*
 * Builds a purchase row by inflating the layout and setting a fixed header title. The first button
 * calls restore and the second calls purchase. The component's state is then bound to the view
 * through the host lifecycle. On each state update, bindState shows a price or a fallback label,
 * hides the whole row once purchased, and swaps labels for spinners while restore or purchase is
 * in progress.
 */
package app.ui.rows;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.databinding.ActionRowBinding;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.lifecycle.LifecycleBinder;
import app.purchase.PurchaseComponent;
import app.registry.FieldRegistry;
import kotlin.Unit;

public abstract class ActionRowView {
    public static View buildView(HostViewContext context, PurchaseComponent component) {
        // Passing the parent only supplies layout params; false leaves attaching the returned root
        // to whoever receives it.
        var binding = ActionRowBinding.inflate(HostViewContexts.inflaterOf(context), context.getParent(), false);
        binding.header.title.setText(FieldRegistry.INSTANCE.getActionTitle().getResourceId());
        binding.firstButton.getRoot().setOnClickListener(v -> onFirstClick(component,v));
        binding.secondButton.getRoot().setOnClickListener(v -> onSecondClick(component,v));

        // A null mode binds between start and stop.
        LifecycleBinder.bind(component.getState(), context.getLifecycle(), null,
            state -> bindState(binding,context,  ((PurchaseComponent.PurchaseState) state)));

        LinearLayout linearLayout = binding.getRoot();
        return linearLayout;
    }

    private static void onFirstClick( PurchaseComponent component,  View v) {
        component.restore();

    }

    private static void onSecondClick( PurchaseComponent component,  View v) {
        component.purchase();

    }
    /**
     * Returns Unit because it is the body of the callback lambda handed to LifecycleBinder.
     */
    private static Unit bindState(ActionRowBinding binding, HostViewContext context, PurchaseComponent.PurchaseState state) {
        TextView priceView = binding.secondButton.label;
        String price = state.getPrice();
        // When the state carries no price, the fallback string is resolved against the host's
        // Android context so the label still shows text.
        if (price == null) {
            price = FieldRegistry.INSTANCE.getFallbackLabel().getString(HostViewContexts.contextOf(context));
        }

        priceView.setText(price);
        LinearLayout root = binding.getRoot();
        // 8 is View.GONE and 0 is View.VISIBLE; for example, purchased true gives 8, which also
        // removes the row from layout.
        byte visibility;
        if (state.getPurchased()) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        root.setVisibility(visibility);
        binding.firstButton.progress.setVisibility((int)(state.getRestoreProgress() ? 0 : 8));
        // During purchase, the second button's label goes GONE and its spinner shows, so exactly
        // one of the two is visible.
        binding.secondButton.label.setVisibility((int)(state.getPurchaseProgress() ? 8 : 0));
        binding.secondButton.progress.setVisibility((int)(state.getPurchaseProgress() ? 0 :8));
        return Unit.INSTANCE;
    }


}
