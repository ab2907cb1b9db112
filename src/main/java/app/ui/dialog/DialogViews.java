/*
 * Builds a screen view as a vertical LinearLayout that stacks three children made from one
 * ScreenComponent, from getOptions, getPager and getTrip in that order. Before building, it binds
 * dialogs to the host lifecycle: the function reference DialogFactoryFunction sends each
 * DialogComponent to createDialog, which picks a Dialog builder by the component's runtime type.
 * Four component types are handled; any other yields null. The three child builders and the dialog
 * selection are private; createView and createDialog are the public entry points.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import app.dialog.DialogComponent;
import app.dialog6.TextDialog;
import app.host.HostViewContexts;
import app.host.ViewContext;
import payment.PaymentComponent;
import app.ui.screens.ChoiceDialog;
import app.ui.screens.ConfirmRemoveDialog;
import components.ScreenComponent;
import app.ui.text.TextDialogKt;
import app.ui.ext.DialogLifecycleKt;
import app.ui.screens.ChoiceDialogKt;
import app.ui.screens.ConfirmRemoveDialogKt;
import app.ui.screens.OptionsMenuKt;
import app.ui.screens.PagerViewKt;
import app.ui.screens.TripViewKt;
import app.ui.sheet.BottomSheetKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public abstract class DialogViews {
    /**
     * Each child builder uses the ViewContext handed to it by addInflatedView, not the outer
     * context, and reads one sub-component of screenComponent.
     */
    private static final View createTopChild(final ScreenComponent screenComponent, ViewContext $this$child) {
        Intrinsics.checkNotNullParameter($this$child, "$this$child");
        return OptionsMenuKt.createOptionsMenu($this$child, screenComponent.getOptions());
    }

    private static final View createMiddleChild(final ScreenComponent screenComponent, ViewContext $this$child) {
        Intrinsics.checkNotNullParameter($this$child, "$this$child");
        return PagerViewKt.createPagerView($this$child, screenComponent.getPager());
    }

    private static final View createBottomChild(final ScreenComponent screenComponent, ViewContext $this$child) {
        Intrinsics.checkNotNullParameter($this$child, "$this$child");
        return TripViewKt.createTripView($this$child, screenComponent.getTrip());
    }

    /**
     * The instanceof checks run in order and the first match wins, so a component implementing two
     * of these types gets the dialog of the earlier check, e.g. ChoiceDialog before TextDialog. A
     * PaymentComponent becomes a bottom sheet; anything else returns null.
     */
    private static final Dialog selectDialog(ViewContext context, DialogComponent dialog) {
        if (dialog instanceof ChoiceDialog) {
            return ChoiceDialogKt.createChoiceDialog(context, (ChoiceDialog) dialog);
        }
        if (dialog instanceof ConfirmRemoveDialog) {
            return ConfirmRemoveDialogKt.showRemoveDialog(context, (ConfirmRemoveDialog) dialog);
        }
        if (dialog instanceof TextDialog) {
            return TextDialogKt.createTextDialog(context, (TextDialog) dialog);
        }
        if (dialog instanceof PaymentComponent) {
            return BottomSheetKt.createBottomSheet(context, (PaymentComponent) dialog);
        }
        return null;
    }

    /**
     * Callers must pass non-null context and component; checkNotNullParameter throws otherwise,
     * before any binding or view is created.
     */
    public static final View createView(final ViewContext context, final ScreenComponent component) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // Adapts createDialog to the one-argument Function1 with the ViewContext as receiver.
        final class DialogFactoryFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
            DialogFactoryFunction(Object obj) {
                // The arity 1 matches invoke's single DialogComponent argument; the name and
                // signature strings only describe the reference, and invoke always routes to
                // createDialog.
                super(1, obj, DialogViews.class, "DialogFactory", "DialogFactory(Lcom/arkivanov/decompose/extensions/android/ViewContext;Lcom/fenlazo/shared/feature/core/api/dialog/DialogComponent;)Landroid/app/Dialog;", 1);
            }

            @Override // functions.ActionHandler
            public Object invoke(Object obj) {
                return dialogFor((DialogComponent) obj);
            }

            public final Dialog dialogFor(DialogComponent p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return DialogViews.createDialog((ViewContext) this.receiver, p0);
            }
        }
        // Registers the dialog binding with component.getHost() and the context's lifecycle before
        // any child view exists; the factory keeps context as its receiver, so dialogs are made
        // with this screen's context.
        DialogLifecycleKt.bindDialogLifecycle(component.getHost(), context.getLifecycle(), new DialogFactoryFunction(context));
        LinearLayout linearLayout = new LinearLayout(HostViewContexts.contextOf(context));
        // -1 width and -2 height are MATCH_PARENT and WRAP_CONTENT: the column spans its parent's
        // width and is only as tall as its children, unlike the full-size root in ScreenViews.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // 1 is VERTICAL; with the three adds below, the options view ends up on top, the pager in
        // the middle and the trip view at the bottom.
        linearLayout.setOrientation(1);
        HostViewContexts.addInflatedView(context, linearLayout, new Function1() {
            @Override // functions.ActionHandler
            public final Object invoke(Object obj) {
                return DialogViews.createTopChild(component, (ViewContext) obj);
            }
        });
        HostViewContexts.addInflatedView(context, linearLayout, new Function1() {
            @Override // functions.ActionHandler
            public final Object invoke(Object obj) {
                return DialogViews.createMiddleChild(component, (ViewContext) obj);
            }
        });
        HostViewContexts.addInflatedView(context, linearLayout, new Function1() {
            @Override // functions.ActionHandler
            public final Object invoke(Object obj) {
                return DialogViews.createBottomChild(component, (ViewContext) obj);
            }
        });
        return linearLayout;
    }

    /**
     * Public so DialogFactoryFunction can reach it; it only delegates to selectDialog, so null
     * comes back for unsupported component types.
     */
    public static final Dialog createDialog(ViewContext context, DialogComponent dialog) {
        return selectDialog(context, dialog);
    }
}
