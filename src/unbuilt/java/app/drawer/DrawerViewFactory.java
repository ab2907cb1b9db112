package app.drawer;

import app.ui.ChildStackViewsKt;

import app.ui.ext.DialogLifecycleKt;

import app.ui.panel.PanelViews;

import app.resources.ScreenFactory;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import app.ui.widget.SheetScreenKt;

import com.arkivanov.decompose.extensions.android.ViewContext;

import app.ui.inflate.InflatedViews;

import app.ui.dialog2.ComponentViewsKt;

import app.ui.pager.PagerViews;

import app.ui.stack.StackViews;

import app.screen.ChildStackView;

import app.ui.frame.FrameViews;

import ui.navigation2.StackLayoutKt;

import app.ui.component.ImageComponent;
import app.ui.component.ImageComponent.Child;

import app.dialog6.DialogComponent;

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
     * Maps each child variant to the factory that builds its view; a variant outside this list
     * throws, so new variants must be added here.
     */
    private static final View createChildView(ViewContext $this$childView, Child child) {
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
            return InflatedViews.createInflated($this$childView, ((Child.InflatedChild) child).getPayload());
        } else if (child instanceof Child.ComponentChild) {
            return ComponentViewsKt.createComponentView($this$childView, ((Child.ComponentChild) child).getPayload());
        } else if (child instanceof Child.PagerChild) {
            return PagerViews.createPager($this$childView, ((Child.PagerChild) child).getPayload());
        } else if (child instanceof Child.StackComponentChild) {
            return StackViews.createComponentView($this$childView, ((Child.StackComponentChild) child).getPayload());
        } else if (child instanceof Child.ChildViewChild) {
            return ChildStackView.createChildView($this$childView, ((Child.ChildViewChild) child).getPayload());
        } else if (child instanceof Child.WindowChild) {
            return app.ui3.WindowViews.create($this$childView, ((Child.WindowChild) child).getPayload());
        } else if (child instanceof Child.FrameChild) {
            return FrameViews.createFrame($this$childView, ((Child.FrameChild) child).getPayload());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final View createDrawerView(ViewContext $this$drawer, ImageComponent component) {
        Intrinsics.checkNotNullParameter($this$drawer, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");


        // Ties dialogs of the component to the drawer lifecycle, so they are shown and dismissed
        // with it.
        DialogLifecycleKt.bindDialogLifecycle(component.getDialog(), $this$drawer.getLifecycle(), new DialogFactoryFunction($this$drawer));
        LockableDrawerLayout $this$apply$iv = new LockableDrawerLayout(l2.d_2.b($this$drawer));
        // Fills the parent in both directions, -1 being MATCH_PARENT.
        $this$apply$iv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // The stack container is added first so it is the main content; the drawer added next is
        // the sliding panel.
        l2.d_2.a($this$drawer, $this$apply$iv, given -> {
            ViewContext $this$child = (ViewContext) given;
            Intrinsics.checkNotNullParameter($this$child, "$this$child");
            return createStackContainer($this$child, component);
        });
        l2.d_2.a($this$drawer, $this$apply$iv, given -> {
            ViewContext $this$child = (ViewContext) given;
            Intrinsics.checkNotNullParameter($this$child, "$this$child");
            return DrawerKt.createDrawer($this$child, component.getDrawer());
        });

        // Locking is applied after both children exist, since the lock mode and open and close
        // calls act on the drawer child.
        bindDrawerLock($this$apply$iv, component.getDrawer());
        return $this$apply$iv;
    }

    /**
     * Entry point used by the bound function reference to build dialogs for the lifecycle binding.
     */
    public static final Dialog DialogFactory(ViewContext $this$dialog, DialogComponent dialog) {
        return createDialogFor($this$dialog, dialog);
    }

    private static final Dialog createDialogFor(ViewContext $this$createDialogFor, DialogComponent dialog) {
        // Dialog components that are neither kind get no dialog; null is returned.
        return dialog instanceof BaseView ? AlertDialogs.createAlertDialog($this$createDialogFor, (BaseView) dialog) : (dialog instanceof ScreenView ? ScreenDialogs.createScreenDialog($this$createDialogFor, (ScreenView) dialog) : null);
    }

    private static final View createStackContainer(ViewContext $this$createStackContainer, ImageComponent component) {
        m2.c_2 $this$apply$iv = new m2.c_2(l2.d_2.b($this$createStackContainer), null, 0, 6, null);
        $this$apply$iv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Rebuilds the content each time the stack changes, using the active entry of the new
        // stack.
        $this$apply$iv.c(component.getStack(), $this$createStackContainer.getLifecycle(), (given0, given1, given2, given3) -> {
            ViewContext $this$children = (ViewContext) given0;
            ViewGroup parent = (ViewGroup) given1;
            t2.b_2 newStack = (t2.b_2) given2;
            Intrinsics.checkNotNullParameter($this$children, "$this$children");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(newStack, "newStack");
            // Show only the view of the active child.
            parent.removeAllViews();
            // The old view is discarded, so state kept only in views is lost on every stack
            // change.
            parent.addView(createChildView($this$children, (Child) newStack.b().b()));
            return Unit.INSTANCE;
        });

        return $this$apply$iv;
    }

    private static final void bindDrawerLock(LockableDrawerLayout $this$bindDrawerLock, MapDelegate mapDelegate) {
        // The drawer can't be swiped; it opens and closes only on request.
        $this$bindDrawerLock.setDrawerLockMode(1);
        mapDelegate.addListener(new MapDelegate.MapListener() {
            @Override
            public void onReady() {
                // The map delegate drives opening and closing, since the user cannot swipe the
                // drawer.
                $this$bindDrawerLock.P();
            }

            @Override
            public void close() {
                $this$bindDrawerLock.f();
            }
        });
    }

    // Kotlin-style function reference to DialogFactory, bound to a view context
    private static class DialogFactoryFunction extends sg.q_2 implements rg.l_2 {
        DialogFactoryFunction(Object receiver) {
            // The name and signature describe the referenced function for reflection and equality
            // of the reference.
            super(1, receiver, DrawerViewFactory.class, "DialogFactory", "DialogFactory(Lcom/arkivanov/decompose/extensions/android/ViewContext;Lcom/fenlazo/shared/feature/core/api/dialog/DialogComponent;)Landroid/app/Dialog;", 1);
        }

        @Override
        public Object M(Object p1) {
            return invoke((DialogComponent) p1);
        }

        public final Dialog invoke(DialogComponent p1) {
            Intrinsics.checkNotNullParameter(p1, "p0");
            // The receiver stored at construction is the view context, so every dialog is built
            // for that one context.
            return DrawerViewFactory.DialogFactory((ViewContext) this.b, p1);
        }
    }
}
