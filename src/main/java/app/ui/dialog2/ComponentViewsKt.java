/*
 * Builds the Android view tree for a Transition component: a full-size vertical LinearLayout with
 * the background color, holding a navigation bar followed by a stack container. Dialogs emitted by
 * the component's content are bound to the host lifecycle through a function reference to
 * DialogFactory. DialogFactory shows a single-choice dialog for a SelectDialog and yields null for
 * any other component. On each stack change the container clears its parent and adds one view for
 * the active child. That view is an empty view when the progress is Idle, or a zoom view carrying
 * the progress of a Done state.
 */
package app.ui.dialog2;

import app.dialog.DialogComponent;
import app.dialog6.SelectDialog;
import app.registry.Labels;
import app.ui.ext.DialogLifecycleKt;
import app.ui.zoom.ZoomImageFactory;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.host.HostViewContext;
import app.stackview.StackHostView;

import app.dialog7.SingleChoiceDialogKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.host.HostViewContexts;

import placeholder.EmptyViewFactory;

import com.arkivanov.decompose.router.stack.ChildStack;

import dev.icerock.moko.resources.ColorResource;

import ui.navbar.NavBarViews;
import ui.transition.Transition;

public abstract class ComponentViewsKt {
    /**
     * Idle yields an empty view, and Done yields a zoom view built from its progress value. Any
     * other Progress subtype throws NoWhenBranchMatchedException.
     */
    private static final View buildChildView(HostViewContext hostViewContext, Transition.Progress progress) {
        View viewCreateEmptyView;
        if (Intrinsics.areEqual(progress, Transition.Progress.Idle.instance)) {
            viewCreateEmptyView = EmptyViewFactory.create(hostViewContext);
        } else {
            if (!(progress instanceof Transition.Progress.Done)) {
                throw new NoWhenBranchMatchedException();
            }
            viewCreateEmptyView = ZoomImageFactory.createZoomView(hostViewContext, ((Transition.Progress.Done) progress).getProgress());
        }
        return viewCreateEmptyView;
    }

    public static final Dialog DialogFactory(HostViewContext hostViewContext, DialogComponent dialogComponent) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(dialogComponent, "component");
        // Returns null for any component that is not a SelectDialog, so no dialog is shown for it.
        return dialogComponent instanceof SelectDialog ? SingleChoiceDialogKt.showSingleChoiceDialog(hostViewContext, (SelectDialog) dialogComponent) : null;
    }

    private static final View createStackContainer(HostViewContext hostViewContext, final Transition transition) {
        StackHostView composeView = new StackHostView(HostViewContexts.contextOf(hostViewContext));
        // Both -1 values are MATCH_PARENT, so the container fills its parent in width and height.
        composeView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // Ties the transition's progress to the host lifecycle. Each stack change calls
        // onStackChanged with the context, the parent and the new and old stacks.
        composeView.bind(transition.getProgress(), hostViewContext.getLifecycle(),
                (context, parent, newStack, oldStack) -> onStackChanged((HostViewContext) context, (ViewGroup) parent, (ChildStack) newStack, (ChildStack) oldStack));
        return composeView;
    }

    private static final Unit onStackChanged(HostViewContext hostViewContext, ViewGroup viewGroup, ChildStack childStack, ChildStack childStack2) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$children");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(childStack, "newStack");
        // Clearing first leaves exactly one child in the parent. Without it, every stack change
        // would add another view beside the old ones.
        viewGroup.removeAllViews();
        // The active child's instance is cast to Transition.Progress, so the stack must hold
        // Progress values or this throws ClassCastException.
        viewGroup.addView(buildChildView(hostViewContext, (Transition.Progress) childStack.getActive().getInstance()));
        return Unit.INSTANCE;
    }

    public static final View createComponentView(HostViewContext hostViewContext, final Transition transition) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(transition, "component");
        // Function reference bound to the host context, which becomes the receiver when the dialog
        // binder invokes it with a component.
        final class DialogFactoryReference extends FunctionReferenceImpl implements Function1 {
            DialogFactoryReference(Object obj) {
                super(1, obj, ComponentViewsKt.class, "DialogFactory", "DialogFactory(Lapp/host/HostViewContext;Lapp/dialog/DialogComponent;)Landroid/app/Dialog;", 1);
            }

            @Override
            public Object invoke(Object obj) {
                return createDialog((DialogComponent) obj);
            }

            public final Dialog createDialog(DialogComponent dialogComponent) {
                Intrinsics.checkNotNullParameter(dialogComponent, "p0");
                return ComponentViewsKt.DialogFactory((HostViewContext) this.receiver, dialogComponent);
            }
        }
        // Dialogs from the content are created through DialogFactory and follow the host
        // lifecycle.
        DialogLifecycleKt.bindDialogLifecycle(transition.getContent(), hostViewContext.getLifecycle(), new DialogFactoryReference(hostViewContext));
        LinearLayout linearLayout = new LinearLayout(HostViewContexts.contextOf(hostViewContext));
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Orientation 1 is LinearLayout.VERTICAL, so views added later stack top to bottom.
        linearLayout.setOrientation(1);
        ColorResource colorProvider = Labels.INSTANCE.backgroundColor();
        Context context = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The color resource is resolved against the layout's own context.
        linearLayout.setBackgroundColor(colorProvider.getColor(context));
        // The bar is added before the stack container, so it sits above the container in the
        // vertical layout.
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, child -> createChildSlot(transition, (HostViewContext) child));
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, child -> createChildContent(transition, (HostViewContext) child));
        return linearLayout;
    }

    private static final View createChildSlot(Transition transition, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        // Builds the navigation bar from the component's inner transition.
        return NavBarViews.createBar(hostViewContext, transition.getTransition());
    }

    private static final View createChildContent(Transition transition, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        // Delegates to createStackContainer, passing the child context that addInflatedView
        // supplies.
        return createStackContainer(hostViewContext, transition);
    }
}
