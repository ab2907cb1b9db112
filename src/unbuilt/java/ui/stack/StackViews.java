/*
 * Renders a component stack as Android views. createComponentView makes a full-size ComposeView
 * bound to the component's host and lifecycle. Whenever bind reports a new stack, replaceChildren
 * swaps the parent's content for a view of the new active child, and createInstanceView picks how
 * that child is drawn from its ComponentRef subtype.
 */
package ui.stack;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.component.ComponentHost;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.Labels;
import app.ui.stack.ComponentViewKt;

import stackview.StackViewFactory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import navigation.ChildStack;

import palette.ColorProvider;

import widget.ComposeView;

public abstract class StackViews {

    public static final View createInstanceView(HostViewContext hostContext, ComponentHost.ComponentRef instance) {
        View view;
        Intrinsics.checkNotNullParameter(hostContext, "<this>");
        Intrinsics.checkNotNullParameter(instance, "instance");
        // ViewComponent refs go to ComponentViewKt and DialogComponent refs go to
        // StackViewFactory; any other subtype throws NoWhenBranchMatchedException.
        if (instance instanceof ComponentHost.ComponentRef.ViewComponent) {
            view = ComponentViewKt.createComponentView(hostContext, ((ComponentHost.ComponentRef.ViewComponent) instance).getComponent());
        } else {
            if (instance instanceof ComponentHost.ComponentRef.DialogComponent) {
                return StackViewFactory.createView(hostContext, ((ComponentHost.ComponentRef.DialogComponent) instance).getComponent());
            }
            throw new NoWhenBranchMatchedException();
        }
        return view;
    }

    public static final View createComponentView(HostViewContext hostContext, ComponentHost component) {
        Intrinsics.checkNotNullParameter(hostContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        final ComposeView view = new ComposeView(HostViewContexts.contextOf(hostContext), null, 0, 6, null);
        // Both values are -1 (MATCH_PARENT), so the view fills its parent in width and height.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ColorProvider colorProvider = Labels.INSTANCE.colorProvider();
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The color is resolved against the view's own context, taken after construction, so the
        // ColorProvider reads that context's resources.
        view.setBackgroundColor(colorProvider.resolve(context));
        view.bind(component.getHost(), hostContext.getLifecycle(),
                (childContext, parent, newStack, oldStack) -> replaceChildren((HostViewContext) childContext,
                        (ViewGroup) parent, (ChildStack) newStack, (ChildStack) oldStack));
        return view;
    }

    private static final Unit replaceChildren(HostViewContext $this$replaceChildren, ViewGroup parent, ChildStack newStack, ChildStack oldStack) {
        Intrinsics.checkNotNullParameter($this$replaceChildren, "$this$children");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(newStack, "newStack");
        // Clearing first keeps exactly one child in parent. The previous view is discarded, and a
        // fresh view is built for newStack's active instance each time, with no reuse.
        parent.removeAllViews();
        parent.addView(createInstanceView($this$replaceChildren, (ComponentHost.ComponentRef) newStack.getActive().getInstance()));
        return Unit.INSTANCE;
    }
}
