/*
 * Builds a coordinator overlay for a SheetComponent, whose three frames receive a control panel, a
 * banner view and a bottom sheet; the component's dialog value is handed to bindDialogLifecycle
 * with the host lifecycle and a dialog factory. The sheet view drives a BottomSheetBehavior taken
 * from its parent from the component's child stack: the Hidden child hides the sheet, and a Shown
 * child swaps in a header and a content view. On pause the sheet stores in the component whether
 * it is expanded, and that flag picks expanded or collapsed when a hidden sheet is shown again.
 * Slides and restores both set the header's top padding through AlphaKt.computeAlpha.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.host.HostViewContext;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.CoordinatorFramesBinding;

import app.message.ItemListView;

import app.ui.cityrow.BottomSheetBinding;
import app.ui.ext.AlphaKt;
import app.ui.ext.DialogLifecycleKt;

import app.route.ui.RouteViewsKt;

import app.dialog.DialogComponent;

import app.ui.error.ErrorViewsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.host.HostViewContexts;

import sheet.SheetComponent;

import com.arkivanov.decompose.router.stack.ChildStack;

import unnamed.DensityUtils;

import com.arkivanov.decompose.value.ObserveLifecycleMode;
import com.arkivanov.decompose.value.ValueExtKt;

public abstract class BottomSheetViewsKt {
    /**
     * Only ItemListView components get a dialog, built by ComponentDialogKt; any other
     * DialogComponent yields null.
     */
    private static final Dialog createDialog(HostViewContext $this$createDialog, DialogComponent component) {
        return component instanceof ItemListView ? ComponentDialogKt.createDialog($this$createDialog, (ItemListView) component) : null;
    }

    /**
     * Runs for each stack emission while the context is started. Both frames are emptied first, so
     * views of the previous child never stay beside the new ones. Hidden makes the sheet hideable
     * and moves it to STATE_HIDDEN (5). Shown keeps the current state unless the sheet is hidden.
     * Any other child throws.
     */
    private static final Unit onSheetState(BottomSheetBinding $this$onSheetState, BottomSheetBehavior behavior, SheetComponent component, HostViewContext hostContext, ChildStack it) {
        Intrinsics.checkNotNullParameter(it, "it");
        $this$onSheetState.navigationHeader.removeAllViews();
        $this$onSheetState.navigationContent.removeAllViews();
        SheetComponent.Child child = (SheetComponent.Child) it.getActive().getInstance();
        if (Intrinsics.areEqual(child, SheetComponent.Child.Hidden.INSTANCE)) {
            behavior.setHideable(true);
            behavior.setState(5);
        } else {
            if (!(child instanceof SheetComponent.Child.Shown)) {
                throw new NoWhenBranchMatchedException();
            }

            // a hidden sheet reopens in the expanded state saved on pause
            if (behavior.getState() == 5) {
                // The sheet becomes STATE_EXPANDED (3) only when the saved flag is exactly true.
                // Both false and null give STATE_COLLAPSED (4).
                int state = Intrinsics.areEqual(component.getExpanded(), Boolean.TRUE) ? 3 : 4;
                behavior.setState(state);
                if (state == 3) {
                    View header = $this$onSheetState.header;
                    Intrinsics.checkNotNullExpressionValue(header, "header");
                    // This is the same value onSlide computes at offset 1.0, the offset of an
                    // expanded sheet.
                    int newTop = AlphaKt.computeAlpha(1.0F);
                    header.setPadding(header.getPaddingLeft(), newTop, header.getPaddingRight(), header.getPaddingBottom());
                }
            }

            FrameLayout navigationHeader = $this$onSheetState.navigationHeader;
            Intrinsics.checkNotNullExpressionValue(navigationHeader, "navigationHeader");
            // The child factories cast to Shown, which holds because this branch is only reached
            // for a Shown child. Each factory builds its view with the context handed to it.
            HostViewContexts.addInflatedView(hostContext, navigationHeader, given -> createHeaderView(child, (HostViewContext) given));
            FrameLayout navigationContent = $this$onSheetState.navigationContent;
            Intrinsics.checkNotNullExpressionValue(navigationContent, "navigationContent");
            HostViewContexts.addInflatedView(hostContext, navigationContent, given -> createContentView(child, (HostViewContext) given));
        }

        return Unit.INSTANCE;
    }

    /**
     * A collapsed sheet (4) expands to 3. Every other state, including expanded, dragging or
     * hidden, goes to collapsed.
     */
    private static final void onHeaderClick(BottomSheetBehavior behavior, View it) {
        behavior.setState(behavior.getState() == 4 ? 3 : 4);
    }

    /**
     * The context's parent must carry a BottomSheetBehavior, since BottomSheetBehavior.from throws
     * otherwise. The sheet starts hidden and hideable, with a peek height of 316 dp converted to
     * pixels for the context. fitToContents lets the expanded height follow the content.
     */
    private static final View createSheet(HostViewContext $this$createSheet, SheetComponent component) {
        BottomSheetBinding binding = BottomSheetBinding.inflate(HostViewContexts.inflaterOf($this$createSheet), $this$createSheet.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        BottomSheetBehavior behavior = BottomSheetBehavior.from($this$createSheet.getParent());
        behavior.setHideable(true);
        behavior.setFitToContents(true);
        behavior.setPeekHeight(DensityUtils.dpToPx(316, HostViewContexts.contextOf($this$createSheet)));
        behavior.setState(5);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                // apart from dragging, settling and hidden, any state turns hiding off
                switch(newState) {
                    case 1:
                    case 2:
                    case 5:
                        return;
                    default:
                        // Turning hiding off once the sheet rests keeps a shown sheet from being
                        // swiped away. onSheetState turns hiding back on before it hides the sheet
                        // for a Hidden child.
                        behavior.setHideable(false);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                View header = binding.header;
                Intrinsics.checkNotNullExpressionValue(header, "header");
                // Recomputed on every slide step, so the header's top padding tracks the drag.
                // slideOffset runs from 0 at peek height to 1 when expanded, and goes negative
                // toward hidden.
                int newTop = AlphaKt.computeAlpha(slideOffset);
                header.setPadding(header.getPaddingLeft(), newTop, header.getPaddingRight(), header.getPaddingBottom());
            }
        });
        Intrinsics.checkNotNullExpressionValue(behavior, "apply(...)");
        // A header tap toggles between collapsed and expanded through onHeaderClick.
        binding.header.setOnClickListener(view -> onHeaderClick(behavior, view));
        Lifecycle lifecycle = $this$createSheet.getLifecycle();
        lifecycle.subscribe(new Lifecycle.Callbacks() {
            @Override
            public void onPause() {
                if (false) {
                    lifecycle.unsubscribe(this);
                }
                // Saves true only when the sheet is in STATE_EXPANDED at pause. A collapsed sheet,
                // a hidden one or one in motion all save false.
                component.setExpanded(behavior.getState() == 3);
            }

            @Override
            public void onCreate() {
                Lifecycle.Callbacks.DefaultImpls.onCreate(this);
            }

            @Override
            public void onStart() {
                Lifecycle.Callbacks.DefaultImpls.onStart(this);
            }

            @Override
            public void onStop() {
                Lifecycle.Callbacks.DefaultImpls.onStop(this);
            }

            @Override
            public void onDestroy() {
                Lifecycle.Callbacks.DefaultImpls.onDestroy(this);
            }

            @Override
            public void onResume() {
                Lifecycle.Callbacks.DefaultImpls.onResume(this);
            }
        });
        // START_STOP limits stack handling to the started period of the host lifecycle. Each
        // emission rebuilds the sheet's header and content through onSheetState.
        ValueExtKt.subscribe(component.getStack(), $this$createSheet.getLifecycle(), ObserveLifecycleMode.START_STOP, given -> onSheetState(binding, behavior, component, $this$createSheet, (ChildStack) given));
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Builds the header for a Shown child as an error view made from the child component's header.
     */
    private static final View createHeaderView(SheetComponent.Child child, HostViewContext $this$child) {
        Intrinsics.checkNotNullParameter($this$child, "$this$child");
        return ErrorViewsKt.createErrorView($this$child, ((SheetComponent.Child.Shown) child).getComponent().getHeader());
    }

    private static final View createContentView(SheetComponent.Child child, HostViewContext $this$child) {
        Intrinsics.checkNotNullParameter($this$child, "$this$child");
        return RouteViewsKt.createRouteView($this$child, ((SheetComponent.Child.Shown) child).getComponent().getContent());
    }

    /**
     * Each frame is filled by a factory lambda that captures the same component, so all three
     * children share it. The dialog binding is set up after the frames and uses a DialogFactory
     * bound to this context.
     */
    public static final View createOverlay(HostViewContext $this$createOverlay, SheetComponent component) {
        Intrinsics.checkNotNullParameter($this$createOverlay, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        CoordinatorFramesBinding binding = CoordinatorFramesBinding.inflate(HostViewContexts.inflaterOf($this$createOverlay), $this$createOverlay.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        FrameLayout overlay = binding.first;
        Intrinsics.checkNotNullExpressionValue(overlay, "overlay");
        HostViewContexts.addInflatedView($this$createOverlay, overlay, given -> createControlPanel(component, (HostViewContext) given));
        FrameLayout action = binding.second;
        Intrinsics.checkNotNullExpressionValue(action, "action");
        HostViewContexts.addInflatedView($this$createOverlay, action, given -> createContent(component, (HostViewContext) given));
        FrameLayout sheet = binding.third;
        Intrinsics.checkNotNullExpressionValue(sheet, "sheet");
        HostViewContexts.addInflatedView($this$createOverlay, sheet, given -> createSheetWrapper(component, (HostViewContext) given));
        DialogLifecycleKt.bindDialogLifecycle(component.getDialog(), $this$createOverlay.getLifecycle(), new DialogFactory($this$createOverlay));
        CoordinatorLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static final View createControlPanel(SheetComponent component, HostViewContext it) {
        Intrinsics.checkNotNullParameter(it, "$this$child");
        return ControlPanelKt.buildControlPanel(it, component.getFilterHost());
    }

    private static final View createContent(SheetComponent component, HostViewContext it) {
        Intrinsics.checkNotNullParameter(it, "$this$child");
        return ControlBannerKt.createBanner(it, component.getPageModels());
    }

    private static final View createSheetWrapper(SheetComponent component, HostViewContext it) {
        Intrinsics.checkNotNullParameter(it, "$this$child");
        return createSheet(it, component);
    }

    /**
     * This public wrapper lets DialogFactory reach the private createDialog. It returns null for
     * components that are not ItemListView.
     */
    public static final Dialog provideDialog(HostViewContext $this$provideDialog, DialogComponent component) {
        return createDialog($this$provideDialog, component);
    }

    /**
     * Function reference to provideDialog bound to the receiving HostViewContext, which is kept in
     * field b.
     */
    private static final class DialogFactory extends FunctionReferenceImpl implements Function1 {
        /**
         * Arity 1 and the receiver are handed to FunctionReferenceImpl, which stores the receiver
         * that produceDialog later reads.
         */
        DialogFactory(Object receiver) {
            super(1, receiver, BottomSheetViewsKt.class, "DialogFactory", "DialogFactory(Lcom/arkivanov/decompose/extensions/android/ViewContext;Lcom/fenlazo/shared/feature/core/api/dialog/DialogComponent;)Landroid/app/Dialog;", 1);
        }

        @Override
        public Object invoke(Object p1) {
            // Called with the dialog component; the cast fails for any other argument type.
            return this.produceDialog((DialogComponent) p1);
        }

        public final Dialog produceDialog(DialogComponent component) {
            Intrinsics.checkNotNullParameter(component, "p0");
            return BottomSheetViewsKt.provideDialog((HostViewContext) this.receiver, component);
        }
    }
}
