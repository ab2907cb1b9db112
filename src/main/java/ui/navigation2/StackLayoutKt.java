/*
 * Builds a full-size vertical column for a ChildComponent, with a favorite row on top and a host
 * view below that follows the component's child stack. buildColumn adds the two children in that
 * order through HostViewContexts.addInflatedView. The second child, made by createStackHost, binds
 * the component's stack to the host lifecycle with renderStack as its callback. Each time that
 * callback runs, renderStack clears the host, reads the active child's configuration and lets
 * contentView turn it into an empty view, a child view or a pager.
 */
package ui.navigation2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.child.ChildViewFactory;
import placeholder.EmptyViewFactory;
import app.navigation.ChildComponent;
import app.pager.PagerComponentKt;
import app.registry.Labels;
import dev.icerock.moko.resources.ColorResource;
import app.ui.component2.FavoriteRowView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import app.stackview.StackHostView;

import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.router.stack.ChildStack;

public abstract class StackLayoutKt {
    /**
     * Entry point. In LayoutParams, -1 is MATCH_PARENT, so the column fills its parent in both
     * dimensions. The favorite row is added before the stack host, so it sits above it in the
     * column.
     */
    public static final LinearLayout buildColumn(HostViewContext hostViewContext, ChildComponent childComponent) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(childComponent, "component");
        LinearLayout linearLayout = new LinearLayout(HostViewContexts.contextOf(hostViewContext));
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ColorResource background = Labels.INSTANCE.getBackground();
        Context context = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        linearLayout.setBackgroundColor(background.getColor(context));
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, hostViewContext$addInflatedView$1 -> componentView(childComponent, (HostViewContext) hostViewContext$addInflatedView$1));
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, hostViewContext$addInflatedView$1 -> stackView(childComponent, (HostViewContext) hostViewContext$addInflatedView$1));
        return linearLayout;
    }

    private static final View componentView(ChildComponent childComponent, HostViewContext hostViewContext$child) {
        Intrinsics.checkNotNullParameter(hostViewContext$child, "$this$child");
        return FavoriteRowView.createFavoriteRow(hostViewContext$child, childComponent.getFavoriteRow());
    }

    private static final View stackView(ChildComponent childComponent, HostViewContext hostViewContext$child) {
        Intrinsics.checkNotNullParameter(hostViewContext$child, "$this$child");
        return createStackHost(hostViewContext$child, childComponent);
    }

    /**
     * Maps a configuration to its view. The Empty singleton is matched by equality, while Stack
     * and Pager are matched by type, and each passes its own component to the matching factory.
     */
    private static final View contentView(HostViewContext hostViewContext, ChildComponent.ChildConfig childConfig) {
        if (Intrinsics.areEqual(childConfig, ChildComponent.ChildConfig.Empty.INSTANCE)) {
            return EmptyViewFactory.create(hostViewContext);
        }
        if (childConfig instanceof ChildComponent.ChildConfig.Stack) {
            return ChildViewFactory.create(hostViewContext, ((ChildComponent.ChildConfig.Stack) childConfig).getComponent());
        }
        if (childConfig instanceof ChildComponent.ChildConfig.Pager) {
            return PagerComponentKt.buildPager(hostViewContext, ((ChildComponent.ChildConfig.Pager) childConfig).getComponent());
        }
        // Reached only by a configuration that is neither the Empty instance nor a Stack nor a
        // Pager.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The host gets MATCH_PARENT LinearLayout params because buildColumn places it in a
     * LinearLayout. It is bound to the component's stack for the host lifecycle, and renderStack
     * redraws it.
     */
    private static final StackHostView createStackHost(HostViewContext hostViewContext, ChildComponent childComponent) {
        StackHostView composeView = new StackHostView(HostViewContexts.contextOf(hostViewContext));
        composeView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        composeView.bind(childComponent.getStack(), hostViewContext.getLifecycle(), (hostViewContext$children, parent, newStack, previousStack) -> renderStack(hostViewContext$children, parent, newStack, previousStack));
        return composeView;
    }

    private static final Unit renderStack(HostViewContext hostViewContext$children, ViewGroup parent, ChildStack newStack, ChildStack previousStack) {
        Intrinsics.checkNotNullParameter(hostViewContext$children, "$this$children");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(newStack, "newStack");
        // Clearing first keeps at most one child in parent. previousStack is never read, so each
        // call builds a new view from scratch.
        parent.removeAllViews();
        // The active child decides which view is built.
        Object configuration = newStack.getActive().getInstance();
        // The cast throws ClassCastException if the active instance is not a ChildConfig.
        View view = contentView(hostViewContext$children, (ChildComponent.ChildConfig) configuration);
        parent.addView(view);
        return Unit.INSTANCE;
    }
}
