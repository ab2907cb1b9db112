/*
 * Renders a component's Decompose child stack as one hosted view. StackHostView is bound to the
 * component state under the host lifecycle and hands each new and previous stack to renderStack.
 * renderStack clears the container and adds a freshly created view for the active child, picked by
 * its ComponentItem subtype.
 */
package app.ui.stack2;

import app.buttons.ButtonViewFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.drawer.DrawerViewFactory;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.onboarding.OnboardingKt;
import app.splash.LogoViewFactory;
import com.arkivanov.decompose.router.stack.ChildStack;
import app.stackview.StackHostView;
import app.ui.component.ComponentViews;
import app.ui.flow.ScreenBuilderKt;
import app.widget.ComponentScreen;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * Binds a component's child stack to Android views.
 */
public abstract class ChildStackBinder {

    /**
     * Builds the container view for a ComponentScreen.
     * It observes the component's child stack and renders the active child.
     */
    public static View buildView(
        HostViewContext hostContext,
        ComponentScreen component
    ) {
        var root = new StackHostView(HostViewContexts.contextOf(hostContext));
        // Height 0 with weight 1 makes the container take the remaining space of a vertical
        // LinearLayout parent instead of sizing to its content.
        root.setLayoutParams( new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0,
        1));

        // The method reference fits the four-argument callback of host context, container, new
        // stack and old stack.
        root.bind( component.getState(), hostContext.getLifecycle(), ChildStackBinder::renderStack);
        return root;
    }

    /**
     * Creates the native View corresponding to the active ComponentItem.
     */
    private static View createChildView(HostViewContext hostContext, ComponentScreen.ComponentItem item) {
        // Each ComponentItem subtype maps to exactly one factory; Placeholder carries no component
        // and gets the logo view.
        if (item instanceof ComponentScreen.ComponentItem.Placeholder){
            return LogoViewFactory.createLogoView(hostContext);

        }
        else if(item instanceof ComponentScreen.ComponentItem.Badge comp){
            return OnboardingKt.createPagerView(hostContext, comp.getComponent());
        }
        else if(item instanceof ComponentScreen.ComponentItem.Button2 comp){
            return ButtonViewFactory.createButtonView(hostContext, comp.getComponent());
        }
        else  if(item instanceof ComponentScreen.ComponentItem.Chip comp){
            return  ComponentViews.inflateComponent(hostContext, comp.getComponent());
        }
        else  if(item instanceof ComponentScreen.ComponentItem.Tile comp){
            // Fully qualified because the imported ComponentViews is a different class, from
            // app.ui.component.
            return app.componentui.ComponentViews.createView(hostContext, comp.getComponent());
        }
        else  if(item instanceof ComponentScreen.ComponentItem.Banner comp){
            return ScreenBuilderKt.buildScreen(hostContext, comp.getComponent());
        }
        else  if(item instanceof ComponentScreen.ComponentItem.Card comp){
            return DrawerViewFactory.createDrawerView(hostContext, comp.getComponent());
        }
        else{
            // An unmatched subtype throws, as an exhaustive Kotlin when would, so each new item
            // type needs its own branch here.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Updates the view based on the stack state.
     * Retrieves the active instance and instantiates the corresponding View.
     */
    private static Unit renderStack(HostViewContext ctx, ViewGroup parent, ChildStack newStack, ChildStack oldStack) {
        // The active view is rebuilt on every call, even when the active child is unchanged,
        // because the result depends only on newStack.
        parent.removeAllViews();
        var active = newStack.getActive().getInstance();
        // The active instance is cast to ComponentItem; any other type throws ClassCastException
        // before anything is added.
        parent.addView( createChildView(ctx,(ComponentScreen.ComponentItem) active));

        return Unit.INSTANCE;
    }
}
