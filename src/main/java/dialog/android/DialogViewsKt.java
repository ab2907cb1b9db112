/*
 * Builds a full-screen vertical Android view for a TransferView component and ties its dialogs to
 * the view context's lifecycle. createView first binds the component's summary to a dialog
 * factory, which sends each Dismissible to a single-choice or multi-choice dialog builder. It then
 * adds two child views in a fixed order: the back child on top, then the settings layout. Dialog
 * creation throws for any other Dismissible subtype.
 */
package dialog.android;

import app.registry.Labels;

import app.ui.ext.DialogLifecycleKt;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import dev.icerock.moko.resources.ColorResource;

import app.host.HostViewContexts;

import app.ui.settings.ChildViewKt;
import app.ui.settings.SettingsViews;

import app.types.UnknownDialogException;

import app.dialog7.MultiChoiceDialogKt;
import app.dialog7.SingleChoiceDialogKt;

import app.dialog6.Dismissible;
import app.dialog6.ListDialog;
import app.dialog6.SelectDialog;

import app.transfer.TransferView;

import app.host.ViewContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class DialogViewsKt {

    /**
     * Forwards the child context to createStackView; createView adds it second, below the back
     * child.
     */
    public static View lambda$made$0(TransferView transferView, ViewContext context) {
        return DialogViewsKt.createStackView(transferView, context);
    }

    /**
     * Forwards the child context to createLeafView; createView adds it first, so it sits at the
     * top of the column.
     */
    public static View lambda$made$1(TransferView transferView, ViewContext context) {
        return DialogViewsKt.createLeafView(transferView, context);
    }

    /**
     * Both arguments must be non-null. Returns the root LinearLayout only after the dialog binding
     * is set up and both children are added.
     */
    public static final View createView(ViewContext $this$createView, TransferView component) {
        Intrinsics.checkNotNullParameter($this$createView, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // Function reference to DialogFactory, bound to this view context.
        final class DialogFactoryReference extends FunctionReferenceImpl implements Function1 {
            /**
             * Arity 1 with the view context as the bound receiver lets invoke pass its single
             * argument on to createDialogFor.
             */
            DialogFactoryReference(Object receiver) {
                super(1, receiver, DialogViewsKt.class, "DialogFactory",
                        "DialogFactory(Lcom/arkivanov/decompose/extensions/android/ViewContext;Lcom/fenlazo/shared/feature/core/api/dialog/DialogComponent;)Landroid/app/Dialog;",
                        1);
            }

            @Override
            public Object invoke(Object object) {
                // An argument that is not a Dismissible fails here with ClassCastException before
                // any dialog is built.
                return this.dialogFor((Dismissible)object);
            }

            public final Dialog dialogFor(Dismissible p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return DialogViewsKt.createDialogFor((ViewContext)this.receiver, p0);
            }
        }
        // Binding happens before any view is built, so dialogs follow the lifecycle returned by
        // getLifecycle. The factory passed here turns a Dismissible into a Dialog through
        // createDialogFor.
        DialogLifecycleKt.bindDialogLifecycle(component.getSummary(), $this$createView.getLifecycle(), new DialogFactoryReference($this$createView));
        LinearLayout layout = new LinearLayout(HostViewContexts.contextOf($this$createView));
        // -1 is MATCH_PARENT for both width and height, so the column fills its parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layout.setLayoutParams(layoutParams);
        // Orientation 1 is vertical, so children stack top to bottom in the order they are added
        // below.
        layout.setOrientation(1);
        ColorResource colorProvider = Labels.INSTANCE.backgroundColor();
        Context context = layout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The background color is resolved against the layout's own context.
        layout.setBackgroundColor(colorProvider.getColor(context));
        // Add order sets the visual order: the back child is added before the settings layout, so
        // it appears above it.
        HostViewContexts.addInflatedView($this$createView, layout, child -> lambda$made$1(component, (ViewContext)child));
        HostViewContexts.addInflatedView($this$createView, layout, child -> lambda$made$0(component, (ViewContext)child));
        return layout;
    }

    private static final View createLeafView(TransferView $this$createLeafView, ViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return ChildViewKt.createBackChild(child, $this$createLeafView);
    }

    private static final View createStackView(TransferView $this$createStackView, ViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return SettingsViews.createSettingsLayout(child, $this$createStackView);
    }

    /**
     * SelectDialog is checked before ListDialog, so a type matching both gets the single-choice
     * dialog. Any other subtype throws UnknownDialogException carrying its Kotlin class name.
     */
    private static final Dialog createDialog(ViewContext context, Dismissible component) {
        if(component instanceof SelectDialog) {
            return SingleChoiceDialogKt.showSingleChoiceDialog(context, ((SelectDialog)component));
        }

        if(component instanceof ListDialog) {
            return MultiChoiceDialogKt.showMultiChoiceDialog(context, ((ListDialog)component));
        }

        throw new UnknownDialogException(Reflection.getOrCreateKotlinClass(component.getClass()).toString());
    }

    /**
     * Public entry point that the bound function reference calls.
     */
    public static final Dialog createDialogFor(ViewContext context, Dismissible component) {
        return DialogViewsKt.createDialog(context, component);
    }
}
