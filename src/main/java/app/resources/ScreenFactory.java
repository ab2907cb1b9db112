/*
 * Builds the view tree for a screen component: a full-size vertical LinearLayout with a background
 * colour, into which a search menu view and a stack host view are handed through
 * HostViewContexts.addInflatedView. The stack host is bound to the component's child stack for the
 * host lifecycle. On every stack change it is cleared and shows a fresh view for the active child,
 * which createContent picks by the child's variant.
 */
package app.resources;

import app.registry.Labels;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dev.icerock.moko.resources.ColorResource;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.pages.PagesViewKt;
import app.ui.menu.SearchMenuViews;
import screen.ScreenComponent;

import app.stackview.StackHostView;

import com.arkivanov.decompose.router.stack.ChildStack;

import app.child.ChildViewFactory;
import placeholder.EmptyViewFactory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenFactory
{
    /**
     * Empty is matched by equality with its singleton and the other variants by type. Content and
     * Error are built by two different ChildViewFactory classes, and any other variant throws
     * NoWhenBranchMatchedException.
     */
    private static View createContent(HostViewContext hostViewContext, ScreenComponent.Child content){
        if(Intrinsics.areEqual(content, ScreenComponent.Child.Empty.INSTANCE)){
            return EmptyViewFactory.create(hostViewContext);
        }else if(content instanceof ScreenComponent.Child.Content){
            return ChildViewFactory.create(hostViewContext, ((ScreenComponent.Child.Content) content).getComponent());
        }
        else if(content instanceof ScreenComponent.Child.Error){
            return app.ui.child.ChildViewFactory.create(hostViewContext, ((ScreenComponent.Child.Error) content).getComponent());
        }
        else if(content instanceof ScreenComponent.Child.Pages){
            return PagesViewKt.createPagesView(hostViewContext, ((ScreenComponent.Child.Pages) content).getComponent());
        }
        else{
            throw new NoWhenBranchMatchedException();
        }
    }
    private static View createStackView(HostViewContext hostViewContext, ScreenComponent component) {
        StackHostView composeView=new StackHostView(HostViewContexts.contextOf(hostViewContext));
        // -1 is MATCH_PARENT, so the stack host fills its parent in both directions.
        composeView.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
        composeView.bind(component.getStack(),hostViewContext.getLifecycle(),
                (hostViewContext1, viewGroup, childStack1,childStack2) ->
                updateStack((HostViewContext) hostViewContext1, (ViewGroup) viewGroup, (ChildStack) childStack1, (ChildStack) childStack2));
        return composeView;

    }
    // Replaces the shown child with the active child of the new stack.
    private static Unit updateStack(
            HostViewContext hostViewContext,
            ViewGroup viewGroup,
            ChildStack newStack,
            ChildStack oldStack
    ) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$children");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(newStack, "newStack");
        // Only the new stack's active child is read. Clearing first drops the previous child's
        // view, so none of its view state carries over.
        viewGroup.removeAllViews();
        viewGroup.addView(
                createContent(hostViewContext, (ScreenComponent.Child) newStack.getActive().getInstance())
        );
        return Unit.INSTANCE;
    }


    public static final View createScreen(HostViewContext hostViewContext, ScreenComponent component){
        Intrinsics.checkNotNullParameter(hostViewContext,"<this>");
        Intrinsics.checkNotNullParameter(component,"component");

        LinearLayout linearLayout=new LinearLayout(HostViewContexts.contextOf(hostViewContext));
        android.view.ViewGroup.LayoutParams lpLinearLayout=new ViewGroup.LayoutParams(-1,-1);
        linearLayout.setLayoutParams(lpLinearLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ColorResource bgColorProvider= Labels.INSTANCE.backgroundColor();
        Context context=linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context,"getContext(...)");
        // The colour resource is resolved to an int colour through the layout's own context.
        linearLayout.setBackgroundColor(bgColorProvider.getColor(context));
        // The factories are handed over in this order, search menu first and stack view second.
        // Each receives a HostViewContext and builds its view from the captured component.
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, hostViewContext1 -> createChildView(component, (HostViewContext) hostViewContext1));
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, hostViewContext1 -> createStackChild(component, (HostViewContext) hostViewContext1));

        return linearLayout;
    }
    private static View createChildView(ScreenComponent component, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        return SearchMenuViews.createSearchMenu(hostViewContext,component.getSearchMenu());
    }

    private static View createStackChild(ScreenComponent component, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        return createStackView(hostViewContext,component);
    }


}
