/*
 * Builds the view for a StatefulComponent. It inflates the component layout, routes three button
 * clicks to the component's primary and secondary actions, and ties two streams to the host
 * lifecycle. The top-inset stream sets the root's top padding. The component's state stream drives
 * applyState, which ends the text animation on titleText once a message arrives and swaps the
 * visible buttons.
 */
package app.componentui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.observable.LifecycleBinder;

import app.binding7.ComponentRootBinding;

import app.ui.contract.StatefulComponent;

import app.ui.ext.AnimatorFactoryKt;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.registry.FieldRegistry;

import schedulers.AppSchedulers;

public abstract class ComponentViews {

    
    public static final View createView(HostViewContext hostViewContext, final StatefulComponent component) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // Inflated with attachToParent false, so the host parent only supplies layout parameters
        // and the returned root is unattached.
        final ComponentRootBinding inflate = ComponentRootBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // primaryButton and cancelButton both call onPrimaryAction; only confirmButton calls
        // onSecondaryAction.
        inflate.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ComponentViews.onRetryClick(component, view);
            }
        });
        inflate.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ComponentViews.onDismissClick(component, view);
            }
        });
        inflate.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ComponentViews.onNextClick(component, view);
            }
        });
        // Each top-inset value replaces only the root's top padding; left, right and bottom
        // padding are kept.
        LifecycleBinder.bindTo$default(AppSchedulers.INSTANCE.getTopInset(), hostViewContext.getLifecycle(), null, value -> applyTopPadding(inflate, (Integer) value), 2, null);
        TextView message = inflate.titleText;
        Intrinsics.checkNotNullExpressionValue(message, "message");
        // The animator is created and started before the state subscription, so it is already
        // running while the state carries no message.
        final ValueAnimator createAnimator = AnimatorFactoryKt.animateTextResource(message, FieldRegistry.defaultAnimationConfig());
        createAnimator.start();
        // Every state emission is routed to applyState with the animator and binding captured
        // here.
        LifecycleBinder.bindTo$default(component.getState(), hostViewContext.getLifecycle(), null, state -> applyState(createAnimator, inflate, (StatefulComponent.MessageState) state), 2, null);
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    
    private static final void onRetryClick(StatefulComponent statefulComponent, View view) {
        statefulComponent.onPrimaryAction();
    }

    
    private static final void onDismissClick(StatefulComponent statefulComponent, View view) {
        statefulComponent.onPrimaryAction();
    }

    
    private static final void onNextClick(StatefulComponent statefulComponent, View view) {
        statefulComponent.onSecondaryAction();
    }

    
    private static final Unit applyTopPadding(ComponentRootBinding componentRootBinding, int i) {
        View root = componentRootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setPadding(root.getPaddingLeft(), i, root.getPaddingRight(), root.getPaddingBottom());
        return Unit.INSTANCE;
    }

    
    // Once a message arrives, stop the animation, show it and swap the buttons
    private static final Unit applyState(ValueAnimator valueAnimator, ComponentRootBinding componentRootBinding, StatefulComponent.MessageState it) {
        // A state with a null message changes nothing, leaving the animator running and the
        // primary button shown as before.
        Intrinsics.checkNotNullParameter(it, "it");
        String message = it.getMessage();
        if (message == null) {
            return Unit.INSTANCE;
        }
        valueAnimator.end();
        componentRootBinding.titleText.setText(message);
        // 8 and 0 are View.GONE and View.VISIBLE: the primary button is removed from layout and
        // the confirm and cancel buttons appear.
        componentRootBinding.primaryButton.setVisibility(8);
        componentRootBinding.confirmButton.setVisibility(0);
        componentRootBinding.cancelButton.setVisibility(0);
        return Unit.INSTANCE;
    }
}
