/*
 * Inflates a two-button panel and routes its cancel and confirm clicks to an ActionListener. While
 * the host lifecycle allows, it keeps the panel's top padding in step with the top inset value
 * published by AppSchedulers. The panel's root ConstraintLayout is returned to the caller without
 * being attached to the parent.
 */
package app.ui.component;

import app.callbacks.ActionListener;
import app.ui.binding7.PanelBinding;
import app.observable.LifecycleBinder;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import schedulers.AppSchedulers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/** İki düyməli panel üçün view köməkçisi. */
public abstract class ComponentViews {

    /**
     * Paneli inflate edir, düymələri komponentə bağlayır və axından gələn dəyəri
     * panelin üst padding-i kimi tətbiq edir.
     */
    public static final View inflateComponent(
            HostViewContext hostContext,
            ActionListener component) {
        Intrinsics.checkNotNullParameter(hostContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        // attachToParent is false: the parent only supplies layout parameters, and adding the view
        // to a parent is left to the caller.
        PanelBinding binding = PanelBinding.inflate(
                HostViewContexts.inflaterOf(hostContext),
                hostContext.getParent(),
                false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        binding.cancelButton.setOnClickListener(view -> component.onCancel());
        binding.confirmButton.setOnClickListener(view -> component.onConfirm());

        LifecycleBinder.bindTo$default(
                AppSchedulers.INSTANCE.getTopInset(),
                hostContext.getLifecycle(),
                null,
                padding -> {
                    View panel = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(panel, "getRoot(...)");
                    // Only the top edge changes. Left, right and bottom keep their current values,
                    // so an emitted inset of 24 sets the top padding to 24 and nothing else.
                    panel.setPadding(
                            panel.getPaddingLeft(),
                            (Integer) padding,
                            panel.getPaddingRight(),
                            panel.getPaddingBottom());
                    return Unit.INSTANCE;
                },
                2, null);

        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
