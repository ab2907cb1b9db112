/*
 * Builds the Android view tree for a SettingsComponent: a full-screen vertical column with a
 * toolbar on top and a scrollable content column below it. The content column holds four section
 * views taken from the component's sub-components, with 1dp dividers after the first and second
 * sections. createView also binds the component's client to a dialog factory that produces
 * single-choice dialogs only; other Dismissible types yield null. Each child is inflated through
 * HostViewContexts.addInflatedView, with a lambda that receives the child context.
 */
package ui.ids;

import app.registry.ConstantRegistry;
import app.registry.Labels;
import app.registry.FieldRegistry;

import app.ui.ext.DialogLifecycleKt;

import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarContent;
import app.toolbar.ToolbarFactory;
import app.toolbar.ToolbarTitle;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.host.HostViewContexts;

import app.settings.SettingsComponent;

import app.ui.rows.ActionRowView;
import app.ui.rows.CheckListView;
import app.ui.rows.MenuGridView;
import app.ui.rows.SliderPanelView;

import app.dialog7.SingleChoiceDialogKt;

import app.dialog6.Dismissible;
import app.dialog6.SelectDialog;

import dev.icerock.moko.resources.ColorResource;

import unnamed.DensityUtils;

import app.host.HostViewContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComponentViewsKt {

    /**
     * Each lambda$made$N forwards a child context to one builder. The numbers do not follow
     * placement order, so check the callers before changing any of them.
     */
    public static View lambda$made$0(HostViewContext context) {
        return ComponentViewsKt.createDividerLess(context);
    }

    public static View lambda$made$1(SettingsComponent component, HostViewContext context) {
        return ComponentViewsKt.createContentView(component, context);
    }

    public static View lambda$made$2(SettingsComponent component, HostViewContext context) {
        return ComponentViewsKt.createPanelView(component, context);
    }

    public static View lambda$made$3(HostViewContext context) {
        return ComponentViewsKt.createFooterDivider(context);
    }

    public static View lambda$made$4(SettingsComponent component, HostViewContext context) {
        return ComponentViewsKt.createButtonView(component, context);
    }

    public static View lambda$made$5(SettingsComponent component, HostViewContext context) {
        return ComponentViewsKt.createChildSlotView(component, context);
    }

    public static View lambda$made$6(SettingsComponent component, HostViewContext context) {
        return ComponentViewsKt.createBackBarView(component, context);
    }

    public static View lambda$made$7(SettingsComponent component, HostViewContext context) {
        return ComponentViewsKt.createSlotView(component, context);
    }

    // Scrollable column of the settings sections, separated by dividers.
    private static final View createColumnVerticalLinear(HostViewContext viewContext, SettingsComponent component) {
        LinearLayout layout = new LinearLayout(HostViewContexts.contextOf(viewContext));
        // -2 is WRAP_CONTENT, so the inner column grows with its sections and the surrounding
        // ScrollView has something to scroll.
        layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        layout.setOrientation(1);
        // Add order fixes the visual order: menu grid, divider, slider panel, divider, check list,
        // action row. No divider separates the last two sections.
        HostViewContexts.addInflatedView(viewContext, layout, child -> lambda$made$7(component, (HostViewContext)child));
        HostViewContexts.addInflatedView(viewContext, layout, child -> lambda$made$3((HostViewContext)child));
        HostViewContexts.addInflatedView(viewContext, layout, child -> lambda$made$5(component, (HostViewContext)child));
        HostViewContexts.addInflatedView(viewContext, layout, child -> lambda$made$0((HostViewContext)child));
        HostViewContexts.addInflatedView(viewContext, layout, child -> lambda$made$2(component, (HostViewContext)child));
        HostViewContexts.addInflatedView(viewContext, layout, child -> lambda$made$4(component, (HostViewContext)child));
        ScrollView scrollView = new ScrollView(HostViewContexts.contextOf(viewContext));
        // A height of 0 with weight 1.0 makes the ScrollView take all the vertical space left in
        // the vertical root column after the toolbar.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        // A ScrollView holds a single direct child, which is why the sections are wrapped in the
        // inner column.
        scrollView.addView(layout);
        return scrollView;
    }

    /**
     * Builds the menu grid section from the component's menu grid sub-component.
     */
    private static final View createSlotView(SettingsComponent $this$createSlotView, HostViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return MenuGridView.buildView(child, $this$createSlotView.getMenuGridComponent());
    }

    /**
     * Same result as createDividerLess; both build one separator view.
     */
    private static final View createFooterDivider(HostViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return ComponentViewsKt.createSeparatorView(child);
    }

    /**
     * Builds the slider panel section from the component's slider panel sub-component.
     */
    private static final View createChildSlotView(SettingsComponent $this$createChildSlotView, HostViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return SliderPanelView.buildView(child, $this$createChildSlotView.getSliderPanelComponent());
    }

    private static final View createDividerLess(HostViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return ComponentViewsKt.createSeparatorView(child);
    }

    /**
     * Builds the check list section from the component's check list sub-component.
     */
    private static final View createPanelView(SettingsComponent $this$createPanelView, HostViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return CheckListView.buildView(child, $this$createPanelView.getCheckListComponent());
    }

    /**
     * Builds the action row section, the last one in the scrollable column.
     */
    private static final View createButtonView(SettingsComponent $this$createButtonView, HostViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return ActionRowView.buildView(child, $this$createButtonView.getActionRowComponent());
    }

    /**
     * Returns a single-choice dialog for a SelectDialog and null for every other Dismissible,
     * rather than throwing.
     */
    private static final Dialog createDialog(HostViewContext context, Dismissible it) {
        return it instanceof SelectDialog ? SingleChoiceDialogKt.showSingleChoiceDialog(context, ((SelectDialog)it)) : null;
    }

    // Full-width divider line, 1dp high.
    private static final View createSeparatorView(HostViewContext viewContext) {
        Context context = HostViewContexts.contextOf(viewContext);
        View view = new View(context);
        Context viewContext1 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext1, "getContext(...)");
        // The height is 1dp converted to pixels by DensityUtils against the view's context.
        int height = DensityUtils.dpToPx(1, viewContext1);
        // Width -1 is MATCH_PARENT, so the line spans the column.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        ColorResource colorProvider = Labels.INSTANCE.dividerColor();
        Context viewContext2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext2, "getContext(...)");
        // The divider color is resolved from Labels against the view's own context.
        view.setBackgroundColor(colorProvider.getColor(viewContext2));
        return view;
    }

    /**
     * Both arguments must be non-null. Returns the root column holding the toolbar and the
     * scrollable content.
     */
    public static final View createView(HostViewContext $this$createView, SettingsComponent component) {
        Intrinsics.checkNotNullParameter($this$createView, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // Function reference to DialogFactory, bound to this view context.
        final class DialogFactoryReference extends FunctionReferenceImpl implements Function1 {
            DialogFactoryReference(Object receiver) {
                // Arity 1 with the view context as the bound receiver lets invoke pass its
                // argument on to createDialogFor.
                super(1, receiver, ComponentViewsKt.class, "DialogFactory",
                        "DialogFactory(Lcom/arkivanov/decompose/extensions/android/ViewContext;Lcom/fenlazo/shared/feature/core/api/dialog/DialogComponent;)Landroid/app/Dialog;",
                        1);
            }

            @Override
            public Object invoke(Object object) {
                return this.dialogFor((Dismissible)object);
            }

            public final Dialog dialogFor(Dismissible p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ComponentViewsKt.createDialogFor((HostViewContext)this.receiver, p0);
            }
        }
        // The dialog factory is bound to the component's client before any views are built, using
        // the view context's lifecycle.
        DialogLifecycleKt.bindDialogLifecycle(component.getClient(), $this$createView.getLifecycle(), new DialogFactoryReference($this$createView));
        LinearLayout layout = new LinearLayout(HostViewContexts.contextOf($this$createView));
        // -1 for width and height makes the root fill its parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(1);
        ColorResource colorProvider = Labels.INSTANCE.backgroundColor();
        Context context = layout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The background color comes from Labels and is resolved against the layout's context.
        layout.setBackgroundColor(colorProvider.getColor(context));
        // The toolbar is added before the content, so it stays at the top; the weighted ScrollView
        // then fills the remaining height.
        HostViewContexts.addInflatedView($this$createView, layout, child -> lambda$made$6(component, (HostViewContext)child));
        HostViewContexts.addInflatedView($this$createView, layout, child -> lambda$made$1(component, (HostViewContext)child));
        return layout;
    }

    private static final View createBackBarView(SettingsComponent $this$createBackBarView, HostViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return ComponentViewsKt.createToolbar(child, $this$createBackBarView);
    }

    private static final View createContentView(SettingsComponent $this$createContentView, HostViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return ComponentViewsKt.createColumnVerticalLinear(child, $this$createContentView);
    }

    /**
     * Builds the toolbar from a navigation button, which uses the navigation icon and calls back
     * on the component, and a title taken from the screen title field.
     */
    private static final View createToolbar(HostViewContext viewContext, SettingsComponent component) {
        // Function reference to the component's back(), used as the navigation click action.
        final class BackReference extends FunctionReferenceImpl implements Function0 {
            BackReference(Object receiver) {
                // Arity 0, bound to the component, so a click calls that same component's back
                // method.
                super(0, receiver, SettingsComponent.class, "back", "back()V", 0);
            }

            @Override
            public Object invoke() {
                this.back();
                // Function0 must return a value, so invoke returns Unit.INSTANCE after calling
                // back.
                return Unit.INSTANCE;
            }

            public final void back() {
                ((SettingsComponent)this.receiver).back();
            }
        }
        return ToolbarFactory.create(viewContext, ToolbarContent.create(viewContext, ToolbarConfig.button(viewContext, ConstantRegistry.INSTANCE.navigationIcon(), new BackReference(component)), ToolbarTitle.create(viewContext, FieldRegistry.INSTANCE.screenTitle())));
    }

    /**
     * Public entry point that the bound function reference calls.
     */
    public static final Dialog createDialogFor(HostViewContext context, Dismissible it) {
        return ComponentViewsKt.createDialog(context, it);
    }
}
