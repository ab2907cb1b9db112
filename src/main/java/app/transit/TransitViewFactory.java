/*
 * Builds the transit screen's view tree and wires it to a TransitKyivComponent. createTransitView
 * makes a full-size CoordinatorLayout holding a vertical content column (options menu, pager, trip
 * details) and a bottom sheet driven by the component's sheet stack. Each time the column lays
 * out, its height is subtracted from the root's height and written into a MutableValue that the
 * bottom sheet receives as its screen state. Sheet children become an empty view or a history
 * list, and dialogs from the component's dialog slot are built by type and tied to the host
 * lifecycle.
 */
package app.transit;

import app.amount.AmountPickerComponent;
import app.dialog.DialogComponent;
import app.dialog6.TextDialog;
import components.ChoiceComponent;
import components.RemoveComponent;
import app.insets.BottomSheetFactory;
import app.list.ListViewsKt;
import app.picker.AmountPickerDialogKt;
import com.arkivanov.decompose.value.MutableValue;
import com.arkivanov.decompose.value.Value;
import com.arkivanov.decompose.value.MutableValueBuilderKt;
import app.transit.kyiv.api.TransitKyivComponent;
import app.transit.kyiv.api.TransitKyivComponent.Child;
import app.ui.ext.DialogLifecycleKt;
import app.ui.screens.ChoiceDialogKt;
import app.ui.screens.ConfirmRemoveDialogKt;
import app.ui.screens.OptionsMenuKt;
import app.ui.screens.PagerViewKt;
import app.ui.screens.TripViewKt;
import app.ui.text.TextDialogKt;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class TransitViewFactory {
    /**
     * Maps a sheet child to its view: None gives an empty placeholder View, History gives a
     * recycler list over its component, and any other Child subtype throws
     * NoWhenBranchMatchedException.
     */
    private static final View createChildView(HostViewContext $this$createChildView, TransitKyivComponent.Child child) {
        View view;
        if (Intrinsics.areEqual(child, TransitKyivComponent.Child.None.INSTANCE)) {
            view = new View(HostViewContexts.contextOf($this$createChildView));
        } else {
            if (!(child instanceof Child.History)) {
                throw new NoWhenBranchMatchedException();
            }
            view = ListViewsKt.createRecyclerView($this$createChildView, ((Child.History) child).getComponent());
        }
        return view;
    }

    private static final View createBottomSheet(HostViewContext $this$createBottomSheet, TransitKyivComponent component, Value screenState) {
        // The sheet factory gets the child stack, a mapper from child to integer state, the shared
        // screen-height value and a builder that turns each child into a view.
        return BottomSheetFactory.createBottomSheet($this$createBottomSheet, component.getSheetStack(), BottomStateRef.INSTANCE, screenState, (ctx, child) -> createBottomChild((HostViewContext) ctx, (Child) child));
    }

    private static final View createBottomChild(HostViewContext $this$createBottomSheet, Child it) {
        Intrinsics.checkNotNullParameter($this$createBottomSheet, "$this$TransitBottomSheet");
        Intrinsics.checkNotNullParameter(it, "it");
        return createChildView($this$createBottomSheet, it);
    }

    /**
     * Column above the sheet; its three children are added top to bottom in call order, and its
     * height is reported through onContentHeightChanged after every layout.
     */
    private static final View createBottomSheetLayout(HostViewContext $this$createBottomSheetLayout, TransitKyivComponent component, Function1 onContentHeightChanged) {
        LinearLayout linearLayout = new LinearLayout(HostViewContexts.contextOf($this$createBottomSheetLayout));
        // MATCH_PARENT width and WRAP_CONTENT height, so the reported height tracks the content
        // rather than the parent.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Orientation 1 is LinearLayout.VERTICAL.
        linearLayout.setOrientation(1);
        HostViewContexts.addInflatedView($this$createBottomSheetLayout, linearLayout, ctx -> createTopChild(component, (HostViewContext) ctx));
        HostViewContexts.addInflatedView($this$createBottomSheetLayout, linearLayout, ctx -> createSideChild(component, (HostViewContext) ctx));
        HostViewContexts.addInflatedView($this$createBottomSheetLayout, linearLayout, ctx -> createFooterChild(component, (HostViewContext) ctx));
        // Fires on every layout pass, including ones where the height did not change, so the
        // consumer may receive the same value repeatedly.
        linearLayout.addOnLayoutChangeListener((view, i, i2, i3, i4, i5, i6, i7, i8) -> onLayoutChanged(onContentHeightChanged, view, i, i2, i3, i4, i5, i6, i7, i8));
        return linearLayout;
    }

    private static final View createTopChild(TransitKyivComponent component, HostViewContext view) {
        Intrinsics.checkNotNullParameter(view, "$this$child");
        return OptionsMenuKt.createOptionsMenu(view, component.getPagerCallbacks());
    }

    private static final View createSideChild(TransitKyivComponent component, HostViewContext view) {
        Intrinsics.checkNotNullParameter(view, "$this$child");
        return PagerViewKt.createPagerView(view, component.getPager());
    }

    private static final View createFooterChild(TransitKyivComponent component, HostViewContext view) {
        Intrinsics.checkNotNullParameter(view, "$this$child");
        return TripViewKt.createTripView(view, component.getDetails());
    }

    private static final void onLayoutChanged(Function1 onContentHeightChanged, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        onContentHeightChanged.invoke(v.getHeight());
    }

    private static final Dialog createDialogFor(HostViewContext $this$createDialogFor, DialogComponent dialog) {
        // Picks the dialog by runtime type, checked in the order choice, remove, text, amount
        // picker; the first match wins and any other DialogComponent yields null.
        return dialog instanceof ChoiceComponent ? ChoiceDialogKt.createChoiceDialog($this$createDialogFor, (ChoiceComponent) dialog) : dialog instanceof RemoveComponent ? ConfirmRemoveDialogKt.showRemoveDialog($this$createDialogFor, (RemoveComponent) dialog) : dialog instanceof TextDialog ? TextDialogKt.createTextDialog($this$createDialogFor, (TextDialog) dialog) : dialog instanceof AmountPickerComponent ? AmountPickerDialogKt.createAmountDialog($this$createDialogFor, (AmountPickerComponent) dialog) : null;
    }

    public static final View createTransitView(HostViewContext $this$createTransitView, TransitKyivComponent component) {
        Intrinsics.checkNotNullParameter($this$createTransitView, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // Remaining height shared by the column and the bottom sheet; it stays 0 until the
        // column's first layout updates it.
        MutableValue screenHandle = MutableValueBuilderKt.MutableValue(0);
        CoordinatorLayout root = new CoordinatorLayout(HostViewContexts.contextOf($this$createTransitView));
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // The column is added before the bottom sheet; both closures capture the same
        // screenHandle, the column writing it and the sheet reading it.
        HostViewContexts.addInflatedView($this$createTransitView, root, ctx -> createSheet(component, screenHandle, root, (HostViewContext) ctx));
        HostViewContexts.addInflatedView($this$createTransitView, root, ctx -> createBottomSheetView(component, screenHandle, (HostViewContext) ctx));
        // Dialogs appearing in the component's dialog slot are created through DialogFactory and
        // bound to the host's lifecycle.
        DialogLifecycleKt.bindDialogLifecycle(component.getDialogSlot(), $this$createTransitView.getLifecycle(), dialog -> DialogFactory($this$createTransitView, (DialogComponent) dialog));
        return root;
    }

    private static final View createSheet(TransitKyivComponent component, MutableValue screenHandle, CoordinatorLayout root, HostViewContext view) {
        Intrinsics.checkNotNullParameter(view, "$this$child");
        return createBottomSheetLayout(view, component, height -> updateHeight(screenHandle, root, (Integer) height));
    }

    private static final Unit updateHeight(MutableValue screenHandle, CoordinatorLayout root, int i) {
        // Stores root height minus column height, e.g. a 1920 px root with a 700 px column stores
        // 1220; Unit is returned because the call sits behind a Function1.
        screenHandle.setValue(root.getHeight() - i);
        return Unit.INSTANCE;
    }

    private static final View createBottomSheetView(TransitKyivComponent component, MutableValue screenHandle, HostViewContext view) {
        Intrinsics.checkNotNullParameter(view, "$this$child");
        return createBottomSheet(view, component, screenHandle);
    }

    /**
     * Public entry used by the dialog-slot binding; it delegates to the type dispatch in
     * createDialogFor, so it can return null.
     */
    public static final Dialog DialogFactory(HostViewContext $this$DialogFactory, DialogComponent dialog) {
        return createDialogFor($this$DialogFactory, dialog);
    }

    // Target of the BottomStateRef function reference.
    public static final int bottomState(Child child) {
        return computeBottomState(child);
    }

    /**
     * None maps to 5 and History to 4; any other Child subtype throws
     * NoWhenBranchMatchedException, so a new subtype needs a branch here and in createChildView.
     */
    private static final int computeBottomState(Child child) {
        int i;
        if (Intrinsics.areEqual(child, Child.None.INSTANCE)) {
            i = 5;
        } else {
            if (!(child instanceof Child.History)) {
                throw new NoWhenBranchMatchedException();
            }
            i = 4;
        }
        return i;
    }
}
