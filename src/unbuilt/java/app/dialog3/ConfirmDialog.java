/*
 * Shows a themed confirmation alert built from FieldRegistry texts and routes its outcomes to a
 * ConfirmDialogComponent: the positive button calls confirm, while the negative button and any
 * dismissal call dismiss. The dialog is shown immediately, then tied to the view context's
 * lifecycle so it closes when that lifecycle is destroyed, and it is returned to the caller.
 */
package app.dialog3;

import app.dialogs.ConfirmDialogComponent;
import app.registry.FieldRegistry;
import app.theme.Styles;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.arkivanov.decompose.extensions.android.ViewContext;
import com.arkivanov.decompose.extensions.android.ViewContextKt;
import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConfirmDialog {
    public static final Dialog createDialog(ViewContext context, ConfirmDialogComponent component) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        AlertDialog.Builder builder = new AlertDialog.Builder(ViewContextKt.getContext(context), Styles.alertDialog);
        FieldRegistry fields = FieldRegistry.INSTANCE;
        // Message and both button captions come from the shared FieldRegistry singleton rather
        // than from the component.
        AlertDialog dialog = builder.setMessage(fields.getConfirmMessage()
                .text()).setPositiveButton(fields.getPositiveButton().text(), (di, i) -> onPositiveClick(component, di, i)).setNegativeButton(fields.getNegativeButton().text(), (di, i) -> onNegativeClick(component, di, i)).create();
        // Shown before the lifecycle check, so a context whose lifecycle is already destroyed
        // shows the dialog and then dismisses it at once.
        dialog.show();
        bindDialogLifecycle(context, dialog);
        // AlertDialog buttons also dismiss the dialog, so this listener runs after either button's
        // handler too; a positive click therefore reaches confirm and then dismiss.
        dialog.setOnDismissListener(di -> onDismiss(component, di));
        Intrinsics.checkNotNull(dialog);
        return dialog;
    }

    /**
     * A destroyed lifecycle dismisses right away; otherwise a subscription dismisses on onDestroy,
     * and every other callback forwards to the interface's default implementation.
     */
    private static final void bindDialogLifecycle(ViewContext context, AlertDialog dialog) {
        Lifecycle lifecycle = context.getLifecycle();
        if (lifecycle.getState() == Lifecycle.State.DESTROYED) {
            dialog.dismiss();
        } else {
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
    }

    private static final void onPositiveClick(ConfirmDialogComponent component, DialogInterface dialog, int which) {
        component.confirm();
    }

    private static final void onNegativeClick(ConfirmDialogComponent component, DialogInterface dialog, int which) {
        component.dismiss();
    }

    private static final void onDismiss(ConfirmDialogComponent component, DialogInterface dialog) {
        component.dismiss();
    }
}
