/*
 * Builds a view hierarchy for a LoginComponent. createView ties the component's dialog slot to the
 * host lifecycle and creates a full-size vertical LinearLayout with a themed background. It then
 * adds two children: a navigation view for the component's dialog and a stack host that redraws on
 * each stack change. On each change, the stack host clears its container and inflates one view for
 * the active child, chosen by the child's type. Dialogs come from DialogFactory, which hands each
 * dialog component to createDialogFor; only Refreshable components get a dialog.
 */
package app.ui.factory;

import app.dialog2.DialogHelper;
import app.dialog6.Dismissible;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.Labels;
import app.ui.ext.DialogLifecycleKt;
import ui.refresh.Refreshable;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import dev.icerock.moko.resources.ColorResource;

import app.stackview.StackHostView;

import com.fenlazo.shared.feature.login.api.LoginComponent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.router.stack.ChildStack;

import app.ui.child.ChildViewFactory;

import viewcomponents.NavigationViewFactory;
import viewcomponents.RemovableItemViewFactory;
import viewcomponents.TwoButtonViewFactory;

public abstract class ChildViewsKt {
    public static final View createView(HostViewContext ctx, final LoginComponent component) {
        Intrinsics.checkNotNullParameter(ctx, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // DialogFactory keeps ctx as its receiver, so every dialog built for this slot uses the
        // same host context.
        DialogLifecycleKt.bindDialogLifecycle(component.getDialogSlot(), ctx.getLifecycle(),
                 new DialogFactory(ctx));
        LinearLayout root = new LinearLayout(HostViewContexts.contextOf(ctx));
        // -1 is MATCH_PARENT for both width and height.
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        root.setOrientation(LinearLayout.VERTICAL);
        ColorResource bgColorProvider = Labels.INSTANCE.backgroundColor();
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Resolving the color resource needs a Context, so the root's own context is used.
        root.setBackgroundColor(bgColorProvider.getColor(context));

        // Each lambda builds one child from the child context it receives; the component is
        // captured, not looked up again.
        HostViewContexts.addInflatedView(ctx, root, child -> createSimpleChild(component, (HostViewContext) child));
        HostViewContexts.addInflatedView(ctx, root, child -> createLayoutChild(component, (HostViewContext) child));

        return root;
    }

    private static final View createSimpleChild(LoginComponent component, HostViewContext $this$child) {
        Intrinsics.checkNotNullParameter($this$child, "$this$child");
        return NavigationViewFactory.createNavigationView($this$child, component.getDialog());
    }

    private static final View createLayoutChild(LoginComponent component, HostViewContext $this$child) {
        Intrinsics.checkNotNullParameter($this$child, "$this$child");
        return createStackView($this$child, component);
    }

    private static final View createStackView(HostViewContext ctx, LoginComponent component) {
        StackHostView composeView = new StackHostView(HostViewContexts.contextOf(ctx));
        composeView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // The callback gets both the new and the previous stack. renderStack ignores previousStack
        // and rebuilds from scratch.
        composeView.bind(component.getChildSlot(), ctx.getLifecycle(), (childCtx, parent, stack,
                previousStack) -> renderStack((HostViewContext) childCtx, (ViewGroup) parent, (ChildStack) stack,
                (ChildStack) previousStack));
        return composeView;
    }

    private static final Unit renderStack(HostViewContext $this$children, ViewGroup parent, ChildStack stack, ChildStack previousStack) {
        Intrinsics.checkNotNullParameter($this$children, "$this$children");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(stack, "stack");
        // Clearing first leaves parent with exactly one child, the view for the active entry;
        // earlier views are discarded, not reused.
        parent.removeAllViews();
        // The active instance is cast to LoginComponent.Child; any other type throws
        // ClassCastException.
        parent.addView(createChildView($this$children, ((LoginComponent.Child) stack.getActive().getInstance())));
        return Unit.INSTANCE;
    }

    private static final View createChildView(HostViewContext ctx, LoginComponent.Child child) {
        View view;
        // Each of the three known child types maps to its own factory. Any other subtype throws
        // NoWhenBranchMatchedException.
        if (child instanceof LoginComponent.Child.Callbacks) {
            view = TwoButtonViewFactory.inflate2(ctx, ((LoginComponent.Child.Callbacks) child).getComponent());
        } else if (child instanceof LoginComponent.Child.ActionChild) {
            view = ChildViewFactory.create(ctx, ((LoginComponent.Child.ActionChild) child).getComponent());
        } else if (child instanceof LoginComponent.Child.ItemChild) {
            view = RemovableItemViewFactory.inflate3(ctx, ((LoginComponent.Child.ItemChild) child).getComponent());
        }else{
           throw new NoWhenBranchMatchedException();
        }


        return view;
    }

    public static final Dialog createDialog(HostViewContext ctx, Dismissible dialog) {
        return createDialogFor(ctx, dialog);
    }

    /**
     * Returns null for a component that is not Refreshable, so callers must handle a missing
     * dialog.
     */
    private static final Dialog createDialogFor(HostViewContext context, Dismissible component) {
        if (component instanceof Refreshable) {
            return DialogHelper.showDialog(context, (Refreshable) component);
        }
        return null;
    }

    /**
     * Function1 adapter whose receiver is the HostViewContext given at construction. invoke casts
     * its argument to Dismissible and forwards it to createDialog.
     */
    static final class DialogFactory extends FunctionReferenceImpl implements Function1{

        DialogFactory(Object viewContext) {
            // Arity 1 with the bound context as receiver. The name and signature strings describe
            // the reference; the call path below does not read them.
            super(1,viewContext, ChildViewsKt.class, "DialogFactory",
                    "DialogFactory(Lcom/arkivanov/decompose/extensions/android/ViewContext;" +
                            "Lcom/fenlazo/shared/feature/core/api/dialog/DialogComponent;)Landroid/app" +
                            "/Dialog;",1);
        }


        @Override
        public Object invoke(Object p1) {
            // A non-Dismissible argument throws ClassCastException here.
            return create((Dismissible) p1);
        }

        public final Dialog create(Dismissible p0) {
            // A null dialog component fails here, before any dialog is built.
            Intrinsics.checkNotNullParameter(p0, "p0");
            return ChildViewsKt.createDialog((HostViewContext) this.receiver, p0);
        }
    }
}
