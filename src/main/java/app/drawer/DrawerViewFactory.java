/*
 * Builds the drawer screen for an ImageComponent. createDrawerView ties the component's dialog to
 * the host lifecycle, then fills a full-size LockableDrawerLayout with two inflated children: a
 * StackHostView holding the active stack child, and the drawer built from component.getDrawer().
 * createStackContainer redraws its contents each time the stack changes, choosing a view builder
 * per Child subtype in createChildView. Dialogs come from DialogFactoryFunction, a function
 * reference bound to the host context, which forwards to createDialogFor.
 */
package app.drawer;

import app.ui.ChildStackViewsKt;

import app.ui.ext.DialogLifecycleKt;

import app.ui.panel.PanelViews;

import app.resources.ScreenFactory;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import app.ui.widget.SheetScreenKt;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import app.stackview.StackHostView;

import com.arkivanov.decompose.router.stack.ChildStack;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.dialog2.ComponentViewsKt;

import app.ui.factory.ChildViewsKt;

import app.ui.stack.StackViews;

import app.screen.ChildStackView;

import app.ui.frame.FrameViews;

import ui.navigation2.StackLayoutKt;

import app.ui.component.ImageComponent;
import app.ui.component.ImageComponent.Child;

import app.dialog.DialogComponent;

import net.ralnodor.BaseView;
import net.ralnodor.ScreenView;

import app.ui.dialog.AlertDialogs;
import app.ui.dialog.ScreenDialogs;

import app.map.api.MapDelegate;

import app.drawer2.DrawerKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

public abstract class DrawerViewFactory {
    /**
     * Maps each Child subtype to the builder for its payload; a subtype without a branch here
     * throws, so every new Child kind needs one added.
     */
    private static final View createChildView(HostViewContext $this$childView, Child child) {
        if (child instanceof Child.ChildStackChild) {
            return ChildStackViewsKt.createChildStack($this$childView, ((Child.ChildStackChild) child).getPayload());
        } else if (child instanceof Child.ScreenChild) {
            return ScreenFactory.createScreen($this$childView, ((Child.ScreenChild) child).getPayload());
        } else if (child instanceof Child.SheetChild) {
            return SheetScreenKt.createSheetScreen($this$childView, ((Child.SheetChild) child).getPayload());
        } else if (child instanceof Child.PanelChild) {
            return PanelViews.createPanel($this$childView, ((Child.PanelChild) child).getPayload());
        } else if (child instanceof Child.ColumnChild) {
            return StackLayoutKt.buildColumn($this$childView, ((Child.ColumnChild) child).getPayload());
        } else if (child instanceof Child.InflatedChild) {
            return ui.ids.ComponentViewsKt.createView($this$childView, ((Child.InflatedChild) child).getPayload());
        } else if (child instanceof Child.ComponentChild) {
            return ComponentViewsKt.createComponentView($this$childView, ((Child.ComponentChild) child).getPayload());
        } else if (child instanceof Child.PagerChild) {
            return ChildViewsKt.createView($this$childView, ((Child.PagerChild) child).getPayload());
        } else if (child instanceof Child.StackComponentChild) {
            return StackViews.createComponentView($this$childView, ((Child.StackComponentChild) child).getPayload());
        } else if (child instanceof Child.ChildViewChild) {
            return ChildStackView.createChildView($this$childView, ((Child.ChildViewChild) child).getPayload());
        } else if (child instanceof Child.WindowChild) {
            return app.ui3.StackViews.create($this$childView, ((Child.WindowChild) child).getPayload());
        } else if (child instanceof Child.FrameChild) {
            return FrameViews.createFrame($this$childView, ((Child.FrameChild) child).getPayload());
        } else if (child instanceof Child.DestinationChild) {
            return stackview.StackViewFactory.createView($this$childView, ((Child.DestinationChild) child).getPayload());
        } else {
            // Reached only for a Child subtype that none of the checks above match.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Both the host context and the component must be non-null; the checks throw with the
     * parameter name otherwise.
     */
    public static final View createDrawerView(HostViewContext $this$drawer, ImageComponent component) {
        Intrinsics.checkNotNullParameter($this$drawer, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");


        // The function reference captures the drawer's host context, so every dialog shown for the
        // component is built in that context.
        DialogLifecycleKt.bindDialogLifecycle(component.getDialog(), $this$drawer.getLifecycle(), new DialogFactoryFunction($this$drawer));
        LockableDrawerLayout $this$apply$iv = new LockableDrawerLayout(HostViewContexts.contextOf($this$drawer));
        // -1 is MATCH_PARENT, so the layout fills its parent in both dimensions.
        $this$apply$iv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // The stack container is added before the drawer, so it comes first in child order and is
        // drawn beneath the drawer.
        HostViewContexts.addInflatedView($this$drawer, $this$apply$iv, given -> {
            HostViewContext $this$child = (HostViewContext) given;
            Intrinsics.checkNotNullParameter($this$child, "$this$child");
            return createStackContainer($this$child, component);
        });
        HostViewContexts.addInflatedView($this$drawer, $this$apply$iv, given -> {
            HostViewContext $this$child = (HostViewContext) given;
            Intrinsics.checkNotNullParameter($this$child, "$this$child");
            return DrawerKt.createDrawer($this$child, component.getDrawer());
        });

        // The lock and listener are bound only after both children exist, so open or close
        // requests always find the drawer already in place.
        bindDrawerLock($this$apply$iv, component.getDrawer());
        return $this$apply$iv;
    }

    /**
     * Public under this exact name because DialogFactoryFunction's signature string refers to it.
     */
    public static final Dialog DialogFactory(HostViewContext $this$dialog, DialogComponent dialog) {
        return createDialogFor($this$dialog, dialog);
    }

    private static final Dialog createDialogFor(HostViewContext $this$createDialogFor, DialogComponent dialog) {
        // BaseView is tested first, so a dialog that is both kinds gets an alert dialog; a
        // component that is neither yields null.
        return dialog instanceof BaseView ? AlertDialogs.createAlertDialog($this$createDialogFor, (BaseView) dialog) : (dialog instanceof ScreenView ? ScreenDialogs.createScreenDialog($this$createDialogFor, (ScreenView) dialog) : null);
    }

    private static final View createStackContainer(HostViewContext $this$createStackContainer, ImageComponent component) {
        StackHostView $this$apply$iv = new StackHostView(HostViewContexts.contextOf($this$createStackContainer));
        $this$apply$iv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // The binder passes four arguments: child context, parent group and new stack, with the
        // fourth unused. The lambda returns Unit to satisfy the Kotlin function type.
        $this$apply$iv.bind(component.getStack(), $this$createStackContainer.getLifecycle(), (given0, given1, given2, given3) -> {
            HostViewContext $this$children = (HostViewContext) given0;
            ViewGroup parent = (ViewGroup) given1;
            ChildStack newStack = (ChildStack) given2;
            Intrinsics.checkNotNullParameter($this$children, "$this$children");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(newStack, "newStack");
            // Show only the view of the active child.
            parent.removeAllViews();
            // The active instance is cast to Child, so a stack holding any other type fails with
            // ClassCastException here.
            parent.addView(createChildView($this$children, (Child) newStack.getActive().getInstance()));
            return Unit.INSTANCE;
        });

        return $this$apply$iv;
    }

    private static final void bindDrawerLock(LockableDrawerLayout $this$bindDrawerLock, MapDelegate mapDelegate) {
        // The drawer can't be swiped; it opens and closes only on request.
        $this$bindDrawerLock.setDrawerLockMode(1);
        // onReady opens the drawer and close shuts it; these calls still work while swiping is
        // locked out.
        mapDelegate.addListener(new MapDelegate.MapListener() {
            @Override
            public void onReady() {
                $this$bindDrawerLock.open();
            }

            @Override
            public void close() {
                $this$bindDrawerLock.close();
            }
        });
    }

    // Kotlin-style function reference to DialogFactory, bound to a view context
    private static class DialogFactoryFunction extends FunctionReferenceImpl implements Function1 {
        DialogFactoryFunction(Object receiver) {
            // Arguments are arity 1, the bound receiver, the owning class, the target name, its
            // JVM signature and flags; the name and signature must stay in step with
            // DialogFactory.
            super(1, receiver, DrawerViewFactory.class, "DialogFactory", "DialogFactory(Lapp/host/HostViewContext;Lapp/dialog/DialogComponent;)Landroid/app/Dialog;", 1);
        }

        @Override
        public Object invoke(Object p1) {
            // The generic entry point casts its argument, so passing anything other than a
            // DialogComponent throws ClassCastException.
            return invoke((DialogComponent) p1);
        }

        public final Dialog invoke(DialogComponent p1) {
            Intrinsics.checkNotNullParameter(p1, "p0");
            // The receiver is the HostViewContext given to the constructor in createDrawerView.
            return DrawerViewFactory.DialogFactory((HostViewContext) this.receiver, p1);
        }
    }
}
