package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.dialog5.ActionRowFactory;
import app.content.ContentViewKt;
import app.dialog6.Dismissible;
import app.dialog6.TextDialog;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.Labels;
import app.screens.ScreenComponent;
import app.ui.text.TextDialogKt;
import app.ui.ext.DialogLifecycleKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.search.SearchBarKt;

public abstract class ChildViews {
    /**
     * Only TextDialog gets a dialog. Any other Dismissible yields null.
     */
    private static final Dialog createDialog(HostViewContext hostContext, Dismissible component) {
        if (component instanceof TextDialog) return TextDialogKt.createTextDialog(hostContext, (TextDialog) component);
        return null;
    }

    /**
     * Builds a full-size vertical column holding search, content and action views, in that order.
     * It also ties component dialogs to the host lifecycle.
     */
    public static final View buildLayout(HostViewContext hostContext, ScreenComponent component) {
        Intrinsics.checkNotNullParameter(hostContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        // This wraps dialogFor as a one-argument function, with hostContext captured as receiver.
        class DialogFactoryFunction extends FunctionReferenceImpl implements Function1 {
            DialogFactoryFunction(Object object) {
                super(1, object, ChildViews.class, "DialogFactory", "DialogFactory(Lcom/arkivanov/decompose/extensions/android/ViewContext;Lcom/fenlazo/shared/feature/core/api/dialog/DialogComponent;)Landroid/app/Dialog;", 1);
            }

            @Override
            public Object invoke(Object object) {
                return create((Dismissible) object);
            }

            public final Dialog create(Dismissible p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                // May return null when the component has no matching dialog type.
                return ChildViews.dialogFor((HostViewContext) receiver, p0);
            }
        }

        // Dialog binding is set up before any child view is built, so a dialog is tied to the host
        // lifecycle from the start.
        DialogLifecycleKt.bindDialogLifecycle(component.getClient(), hostContext.getLifecycle(), new DialogFactoryFunction(hostContext));

        LinearLayout layout = new LinearLayout(HostViewContexts.contextOf(hostContext));
        // -1 is MATCH_PARENT in both directions.
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // 1 is VERTICAL, so children stack in the order added below.
        layout.setOrientation(1);
        layout.setBackgroundColor(Labels.INSTANCE.backgroundColor().getColor(layout.getContext()));

        // Each child gets its own view context from the host. Reordering these three calls
        // reorders the views on screen.
        HostViewContexts.addInflatedView(hostContext, layout, viewContext -> createFirstView(component, (HostViewContext) viewContext));
        HostViewContexts.addInflatedView(hostContext, layout, viewContext -> createSecondView(component, (HostViewContext) viewContext));
        HostViewContexts.addInflatedView(hostContext, layout, viewContext -> createThirdView(component, (HostViewContext) viewContext));

        return layout;
    }

    private static final View createFirstView(ScreenComponent component, HostViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return SearchBarKt.createSearchBar(child, component.getStorage());
    }

    private static final View createSecondView(ScreenComponent component, HostViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return ContentViewKt.createContentView(child, component.getAnalytics());
    }

    private static final View createThirdView(ScreenComponent component, HostViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return ActionRowFactory.buildActionRow(child, component.getNavigation());
    }

    /**
     * Public bridge used by the factory adapter. Returns null for unsupported components.
     */
    public static final Dialog dialogFor(HostViewContext v, Dismissible c) {
        return (Dialog) createDialog(v, c);
    }
}
