/*
 * Shows a modal AlertDialog holding a rating bar and routes the user's choice to a
 * RatingComponent. showRatingDialog inflates the rating layout and wires the positive and negative
 * buttons to onPositiveClick and onNegativeClick. It then shows the dialog and ties its lifetime
 * to the host's lifecycle, dismissing it when the host is destroyed. A dismiss listener forwards
 * dismissals to the component's dismiss.
 */
package app.dialog4;

import app.registry.FieldRegistry;

import app.binding3.RatingBarBinding;

import app.rating.RatingComponent;

import app.theme.ThemeRes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

/**
 * @noinspection Convert2Lambda, Anonymous2MethodRef
 */
public abstract class RatingDialogKt {
    private static final void onPositiveClick(RatingBarBinding binding, RatingComponent component, DialogInterface dialogInterface, int i) {
        // Only ratings strictly above 4 submit. A rating of 4.5 calls submit, while 4.0 or lower
        // calls close.
        if (binding.ratingBar.getRating() > 4.0f) {
            component.submit();
        } else {
            component.close();
        }
    }

    private static final void onNegativeClick(RatingComponent component, DialogInterface dialogInterface, int i) {
        // The negative button closes regardless of the rating chosen.
        component.close();
    }

    private static final void onDismiss(RatingComponent component, DialogInterface dialogInterface) {
        component.dismiss();
    }

    public static final Dialog showRatingDialog(final HostViewContext hostViewContext, final RatingComponent component) {
        // Both the host context and the component must be non-null. The returned dialog is already
        // showing unless the host was already destroyed.
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // The rating layout is inflated without attaching it to the host's parent, because setView
        // below places its root inside the dialog.
        final RatingBarBinding inflate = RatingBarBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The message and button labels come from resource ids held by FieldRegistry, and
        // ThemeRes.themeId is passed as the dialog theme.
        AlertDialog.Builder positiveButton = new AlertDialog.Builder(HostViewContexts.contextOf(hostViewContext), ThemeRes.themeId).setView(inflate.getRoot()).setMessage(FieldRegistry.INSTANCE.getRatingMessage().getResourceId()).setPositiveButton(FieldRegistry.INSTANCE.getPositiveButton().getResourceId(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                RatingDialogKt.onPositiveClick(inflate, component, dialogInterface, i);
            }
        });
        FieldRegistry fieldRegistry = FieldRegistry.INSTANCE;
        // setCancelable(false) stops back presses and outside taps from cancelling the dialog.
        // AlertDialog buttons dismiss the dialog after their listener runs, so submit or close is
        // followed by a dismissal.
        final AlertDialog create = positiveButton
                .setNegativeButton(fieldRegistry.getNegativeButton().getResourceId(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                RatingDialogKt.onNegativeClick(component, dialogInterface, i);
            }
        })
                .setCancelable(false).create();
        // The dialog is shown before the lifecycle check. If the host is already DESTROYED it is
        // dismissed at once instead of subscribing a callback.
        create.show();
        Lifecycle lifecycle = hostViewContext.getLifecycle();
        if (lifecycle.getState() == Lifecycle.State.DESTROYED) {
            create.dismiss();
        } else {
            // Only onDestroy acts here, by dismissing the dialog; the other callbacks delegate to
            // the interface's default implementations.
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
                    create.dismiss();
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
        // The listener is attached after show and after the lifecycle check. It forwards each
        // dismissal it receives to component.dismiss, which follows submit or close when a button
        // was pressed.
        create.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                RatingDialogKt.onDismiss(component, dialogInterface);
            }
        });
        Intrinsics.checkNotNull(create);
        return create;
    }
}
