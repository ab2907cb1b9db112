/*
 * Builds and shows a themed confirmation dialog for a host view context and links it to a
 * Refreshable component. The message and button labels come from FieldRegistry. Confirming calls
 * the component's refresh, while cancelling or any dismissal calls its dismiss. The dialog closes
 * when the host's lifecycle is destroyed, or at once if it already is.
 */
package app.dialog2;

import app.bindings.SingleTextBinding;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.FieldRegistry;

import app.theme.ThemeRes;

import ui.refresh.Refreshable;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public abstract class DialogHelper {
    public static final AlertDialog showDialog(final HostViewContext hostContext, final Refreshable component) {
        Intrinsics.checkNotNullParameter(hostContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        // Inflated without attaching, because the dialog takes the view through setView; the
        // parent only supplies layout parameters.
        SingleTextBinding binding = SingleTextBinding.inflate(HostViewContexts.inflaterOf(hostContext), hostContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        binding.label.setText(FieldRegistry.INSTANCE.dialogMessage().getString(HostViewContexts.contextOf(hostContext)));

        // Built on the inflater's context with the ThemeRes theme; the buttons take resource IDs,
        // while the message above was resolved to a string first.
        final AlertDialog dialog = new AlertDialog.Builder(HostViewContexts.inflaterOf(hostContext).getContext(), ThemeRes.themeId)
                .setView(binding.getRoot())
                .setPositiveButton(FieldRegistry.INSTANCE.confirmLabel().getResourceId(), (di, i) -> onPositiveClick(component, di, i))
                .setNegativeButton(FieldRegistry.INSTANCE.cancelLabel().getResourceId(), (di, i) -> onNegativeClick(component, di, i))
                .create();

        // Shown before the lifecycle check, so a host that is already destroyed sees the dialog
        // shown and then dismissed at once.
        dialog.show();
        final Lifecycle lifecycle = hostContext.getLifecycle();

        // Close the dialog together with its host, or right away if the host is already gone.
        if (lifecycle.getState() == Lifecycle.State.DESTROYED) {
            dialog.dismiss();
        } else {
            // Only onDestroy acts; the other callbacks forward to the interface's default
            // implementations.
            lifecycle.subscribe(new Lifecycle.Callbacks() {
                @Override
                public void onStop() {
                    Lifecycle.Callbacks.DefaultImpls.onStop(this);
                }

                @Override
                public void onStart() {
                    Lifecycle.Callbacks.DefaultImpls.onStart(this);
                }

                @Override
                public void onCreate() {
                    Lifecycle.Callbacks.DefaultImpls.onCreate(this);
                }

                @Override
                public void onDestroy() {
                    dialog.dismiss();
                }

                @Override
                public void onPause() {
                    Lifecycle.Callbacks.DefaultImpls.onPause(this);
                }

                @Override
                public void onResume() {
                    Lifecycle.Callbacks.DefaultImpls.onResume(this);
                }
            });
        }

        // AlertDialog closes itself after a button press, so this also runs after confirm, making
        // dismiss follow refresh, and after cancel, where dismiss is reached a second time.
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
