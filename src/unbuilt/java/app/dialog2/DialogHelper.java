package app.dialog2;

import app.bindings.SingleTextBinding;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.FieldRegistry;

import M2.e_2;

import ui.refresh.Refreshable;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public abstract class DialogHelper {
    /**
     * Shows a confirm dialog for the component and ties its dismissal to the host lifecycle.
     */
    public static final AlertDialog showDialog(final HostViewContext hostContext, final Refreshable component) {
        Intrinsics.checkNotNullParameter(hostContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        // Inflated without attaching, since the dialog becomes the parent of the view.
        SingleTextBinding binding = SingleTextBinding.inflate(HostViewContexts.inflaterOf(hostContext), hostContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        binding.label.setText(FieldRegistry.INSTANCE.dialogMessage().resolve(HostViewContexts.contextOf(hostContext)));

        // Confirm refreshes the component; cancel and any dismissal dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(HostViewContexts.inflaterOf(hostContext).getContext(), e_2.b)
                .o(binding.getRoot())
                .k(FieldRegistry.INSTANCE.confirmLabel().value(), (di, i) -> onPositiveClick(component, di, i))
                .h(FieldRegistry.INSTANCE.cancelLabel().value(), (di, i) -> onNegativeClick(component, di, i))
                .a();

        // The dialog is shown before the lifecycle check, so on a destroyed host it opens and
        // closes at once.
        dialog.show();
        final Lifecycle lifecycle = hostContext.getLifecycle();

        // Close the dialog together with its host, or right away if the host is already gone.
        if (lifecycle.getState() == Lifecycle.State.DESTROYED) {
            dialog.dismiss();
        } else {
            lifecycle.c(new Lifecycle.Callbacks() {
                @Override
                public void N() {
                    Lifecycle.Callbacks.DefaultImpls.f(this);
                }

                @Override
                public void Q() {
                    Lifecycle.Callbacks.DefaultImpls.e(this);
                }

                @Override
                public void a() {
                    Lifecycle.Callbacks.DefaultImpls.a(this);
                }

                // Only destroy matters here; the other callbacks keep their default behaviour.
                @Override
                public void onDestroy() {
                    dialog.dismiss();
                }

                @Override
                public void onPause() {
                    Lifecycle.Callbacks.DefaultImpls.c(this);
                }

                @Override
                public void onResume() {
                    Lifecycle.Callbacks.DefaultImpls.d(this);
                }
            });
        }

        // Set after the lifecycle check, so a dismissal made on a destroyed host does not reach
        // this listener.
        dialog.setOnDismissListener(di->onDismiss(component, di));

        return dialog;
    }

    private static final void onPositiveClick(final Refreshable component, final DialogInterface di, final int i) {
        component.refresh();
    }

    private static final void onNegativeClick(final Refreshable component, final DialogInterface di, final int i) {
        component.dismiss();
    }

    private static final void onDismiss(final Refreshable component, final DialogInterface di) {
        component.dismiss();
    }
}
