package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.arkivanov.decompose.extensions.android.ViewContext;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.CoordinatorFramesBinding;

import app.message.ItemListView;

import app.ui.cityrow.BottomSheetBinding;
import app.ui.ext.AlphaKt;
import app.ui.ext.DialogLifecycleKt;

import content.NavigationContentKt;

import dialog.DialogComponent;

import header.NavigationHeaderKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.host.d_2;

import sheet.SheetComponent;

import com.arkivanov.decompose.router.stack.ChildStack;

import units.App_androidKt;

import v2.f_2;
import v2.n_2;

public abstract class BottomSheetViewsKt {
    private static final Dialog createDialog(ViewContext $this$createDialog, DialogComponent component) {
        // Only ItemListView components get a dialog; any other kind yields null.
        return component instanceof ItemListView ? ItemListDialogKt.createItemListDialog($this$createDialog, (ItemListView) component) : null;
    }

    /**
     * Rebuilds the header and content children on each stack change, so the old views are removed
     * first.
     */
    private static final Unit onSheetState(BottomSheetBinding $this$onSheetState, BottomSheetBehavior behavior, SheetComponent component, ViewContext hostContext, ChildStack it) {
        Intrinsics.h(it, "it");
        $this$onSheetState.navigationHeader.removeAllViews();
        $this$onSheetState.navigationContent.removeAllViews();
        SheetComponent.Child child = (SheetComponent.Child) it.b().b();
        if (Intrinsics.c(child, SheetComponent.Child.Hidden.INSTANCE)) {
            // Hiding has to be allowed again before the sheet can move to state 5, hidden, because
            // the callback below turns it off.
            behavior.O0(true);
            behavior.W0(5);
        } else {
            if (!(child instanceof SheetComponent.Child.Shown)) {
                throw new NoWhenBranchMatchedException();
            }

            // a hidden sheet reopens in the expanded state saved on pause
            if (behavior.u0() == 5) {
                int state = Intrinsics.c(component.getExpanded(), Boolean.TRUE) ? 3 : 4;
                behavior.W0(state);
                if (state == 3) {
                    View header = $this$onSheetState.header;
                    Intrinsics.g(header, "header");
                    // An expanded sheet gets the header padding for a full slide offset of 1, the
                    // value onSlide would reach.
                    int newTop = AlphaKt.computeAlpha(1.0F);
                    header.setPadding(header.getPaddingLeft(), newTop, header.getPaddingRight(), header.getPaddingBottom());
                }
            }

            FrameLayout navigationHeader = $this$onSheetState.navigationHeader;
            Intrinsics.g(navigationHeader, "navigationHeader");
            d_2.a(hostContext, navigationHeader, given -> createHeaderView(child, (ViewContext) given));
            FrameLayout navigationContent = $this$onSheetState.navigationContent;
            Intrinsics.g(navigationContent, "navigationContent");
            d_2.a(hostContext, navigationContent, given -> createContentView(child, (ViewContext) given));
        }

        return Unit.INSTANCE;
    }

    private static final void onHeaderClick(BottomSheetBehavior behavior, View it) {
        // Flips between collapsed and expanded; from any other state a tap expands the sheet.
        behavior.W0(behavior.u0() == 4 ? 3 : 4);
    }

    private static final View createSheet(ViewContext $this$createSheet, SheetComponent component) {
        BottomSheetBinding binding = BottomSheetBinding.inflate(d_2.c($this$createSheet), $this$createSheet.getParent(), false);
        Intrinsics.g(binding, "inflate(...)");
        // Takes the behavior from the parent view, so the parent must use BottomSheetBehavior
        // inside a CoordinatorLayout.
        BottomSheetBehavior behavior = BottomSheetBehavior.q0($this$createSheet.getParent());
        behavior.O0(true);
        behavior.M0(true);
        // The peek height is 316dp in pixels for the current display.
        behavior.R0(App_androidKt.dp(316, d_2.b($this$createSheet)));
        behavior.W0(5);
        behavior.c0(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                Intrinsics.h(bottomSheet, "bottomSheet");
                // apart from dragging, settling and hidden, any state turns hiding off
                switch(newState) {
                    // States 1, 2 and 5 are dragging, settling and hidden.
                    case 1:
                    case 2:
                    case 5:
                        return;
                    default:
                        // Once the sheet rests in a visible state the user can no longer drag it
                        // away; only onSheetState makes it hideable again.
                        behavior.O0(false);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Intrinsics.h(bottomSheet, "bottomSheet");
                View header = binding.header;
                Intrinsics.g(header, "header");
                // The header's top padding follows the slide offset, so it changes smoothly while
                // dragging.
                int newTop = AlphaKt.computeAlpha(slideOffset);
                header.setPadding(header.getPaddingLeft(), newTop, header.getPaddingRight(), header.getPaddingBottom());
            }
        });
        Intrinsics.g(behavior, "apply(...)");
        binding.header.setOnClickListener(view -> onHeaderClick(behavior, view));
        Lifecycle lifecycle = $this$createSheet.getLifecycle();
        lifecycle.c(new Lifecycle.Callbacks() {
            @Override
            public void onPause() {
                if (false) {
                    lifecycle.b(this);
                }
                // Saves whether the sheet was expanded (state 3) so a later Shown child reopens it
                // the same way.
                component.setExpanded(behavior.u0() == 3);
            }

            @Override
            public void a() {
                Lifecycle.Callbacks.DefaultImpls.a(this);
            }

            @Override
            public void N() {
                Lifecycle.Callbacks.DefaultImpls.f(this);
            }

            @Override
            public void Q() {
                Lifecycle.Callbacks.DefaultImpls.e(this);
            }

            @Override
            public void onDestroy() {
                Lifecycle.Callbacks.DefaultImpls.b(this);
            }

            @Override
            public void onResume() {
                Lifecycle.Callbacks.DefaultImpls.d(this);
            }
        });
        // Stack changes are handled only between start and stop.
        n_2.g(component.getStack(), $this$createSheet.getLifecycle(), f_2.START_STOP, given -> onSheetState(binding, behavior, component, $this$createSheet, (ChildStack) given));
        LinearLayout root = binding.getRoot();
        Intrinsics.g(root, "getRoot(...)");
        return root;
    }

    private static final View createHeaderView(SheetComponent.Child child, ViewContext $this$child) {
        Intrinsics.h($this$child, "$this$child");
        return NavigationHeaderKt.createNavigationHeader($this$child, ((SheetComponent.Child.Shown) child).getComponent().getHeader());
    }

    private static final View createContentView(SheetComponent.Child child, ViewContext $this$child) {
        Intrinsics.h($this$child, "$this$child");
        return NavigationContentKt.createNavigationContent($this$child, ((SheetComponent.Child.Shown) child).getComponent().getContent());
    }

    /**
     * Fills the three frames with the control panel, the banner content and the sheet, and ties
     * the component's dialogs to the lifecycle.
     */
    public static final View createOverlay(ViewContext $this$createOverlay, SheetComponent component) {
        Intrinsics.h($this$createOverlay, "<this>");
        Intrinsics.h(component, "component");
        CoordinatorFramesBinding binding = CoordinatorFramesBinding.inflate(d_2.c($this$createOverlay), $this$createOverlay.getParent(), false);
        Intrinsics.g(binding, "inflate(...)");
        FrameLayout overlay = binding.overlay;
        Intrinsics.g(overlay, "overlay");
        d_2.a($this$createOverlay, overlay, given -> createControlPanel(component, (ViewContext) given));
        FrameLayout action = binding.action;
        Intrinsics.g(action, "action");
        d_2.a($this$createOverlay, action, given -> createContent(component, (ViewContext) given));
        FrameLayout sheet = binding.sheet;
        Intrinsics.g(sheet, "sheet");
        d_2.a($this$createOverlay, sheet, given -> createSheetWrapper(component, (ViewContext) given));
        DialogLifecycleKt.bindDialogLifecycle(component.getDialog(), $this$createOverlay.getLifecycle(), new DialogFactory($this$createOverlay));
        CoordinatorLayout root = binding.getRoot();
        Intrinsics.g(root, "getRoot(...)");
        return root;
    }

    private static final View createControlPanel(SheetComponent component, ViewContext it) {
        Intrinsics.h(it, "$this$child");
        return ControlPanelKt.buildControlPanel(it, component.getFilterHost());
    }

    private static final View createContent(SheetComponent component, ViewContext it) {
        Intrinsics.h(it, "$this$child");
        return ControlBannerKt.createBanner(it, component.getPageModels());
    }

    private static final View createSheetWrapper(SheetComponent component, ViewContext it) {
        Intrinsics.h(it, "$this$child");
        return createSheet(it, component);
    }

    public static final Dialog provideDialog(ViewContext $this$provideDialog, DialogComponent component) {
        return createDialog($this$provideDialog, component);
    }

    /**
     * Function reference to provideDialog bound to the receiving ViewContext, which is kept in
     * field b.
     */
    private static final class DialogFactory extends FunctionReferenceImpl implements Function1 {
        DialogFactory(Object receiver) {
            super(1, receiver, BottomSheetViewsKt.class, "DialogFactory", "DialogFactory(Lcom/arkivanov/decompose/extensions/android/ViewContext;Lcom/fenlazo/shared/feature/core/api/dialog/DialogComponent;)Landroid/app/Dialog;", 1);
        }

        @Override
        public Object invoke(Object p1) {
            return this.produceDialog((DialogComponent) p1);
        }

        public final Dialog produceDialog(DialogComponent component) {
            Intrinsics.h(component, "p0");
            return BottomSheetViewsKt.provideDialog((ViewContext) this.b, component);
        }
    }
}
