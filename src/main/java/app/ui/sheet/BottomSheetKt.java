/*
 * Builds and shows a bottom sheet dialog that wires an inflated SearchBarBinding to a
 * PaymentComponent. Each edit of the query input is sent to enterCardNumber, the search button
 * calls submit, and dismissing the dialog calls dismiss. Each state update sets the result view's
 * visibility, text and loading animation, and whether the button is enabled. Height changes from
 * AppSchedulers set the root's bottom padding. Both subscriptions are bound to the host lifecycle,
 * and the dialog is dismissed when that lifecycle is destroyed.
 */
package app.ui.sheet;

import app.registry.FieldRegistry;
import app.ui.ext.AnimatorFactory;
import app.ui.search2.SearchBarBinding;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.arkivanov.decompose.extensions.android.ViewContext;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import insets.AppSchedulers;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.extensions.android.ViewContextExtKt;

import payment.PaymentComponent;

import app.observable.LifecycleBinder;

public abstract class BottomSheetKt {
    public static final Dialog createBottomSheet(ViewContext hostViewContext, final PaymentComponent paymentComponent) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(paymentComponent, "component");
        // With attachToRoot set to false, the parent only supplies layout params; setContentView
        // attaches the root to the dialog.
        SearchBarBinding searchBarBindingInflate = SearchBarBinding.inflate(ViewContextExtKt.getLayoutInflater(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(searchBarBindingInflate, "inflate(...)");
        BottomSheetDialog dialog = new BottomSheetDialog(ViewContextExtKt.getContext(hostViewContext));
        dialog.setContentView(searchBarBindingInflate.getRoot());
        searchBarBindingInflate.queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "s");
                // Sends the whole current text after every edit, not only the change. Typing "4"
                // after "123" sends "1234".
                paymentComponent.enterCardNumber(editable.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i10, int i11) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i10, int i11) {
            }
        });
        searchBarBindingInflate.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The clicked view is ignored, and each click calls submit once.
                BottomSheetKt.onSubmitClicked(paymentComponent, view);
            }
        });
        AppCompatTextView appCompatTextView = searchBarBindingInflate.result;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "result");
        // One animator is created here and shared by every state update. Progress starts it, and
        // Error and Purchase end it.
        final ValueAnimator valueAnimatorCreateAnimator = AnimatorFactory.createAnimator(appCompatTextView, FieldRegistry.loadingText());
        // Each State emitted while the host lifecycle is active updates the result view and the
        // button through bindState.
        LifecycleBinder.bindTo$default(paymentComponent.getState(), hostViewContext.getLifecycle(), null,
                state -> bindState(searchBarBindingInflate, valueAnimatorCreateAnimator, (PaymentComponent.State) state), 2, null);
        // The dialog is shown before the lifecycle check. With an already destroyed lifecycle it
        // is therefore shown and then dismissed right away.
        dialog.show();
        LifecycleBinder.bindTo$default(AppSchedulers.INSTANCE.heightChanges(), hostViewContext.getLifecycle(), null,
                height -> applyRootPadding(searchBarBindingInflate, ((Integer) height).intValue()), 2, null);
        Lifecycle lifecycle = hostViewContext.getLifecycle();
        // When the lifecycle is already DESTROYED, the dialog is dismissed at once and no
        // callbacks are registered.
        if (lifecycle.getState() == Lifecycle.State.DESTROYED) {
            dialog.dismiss();
        } else {
            // Only onDestroy acts here, by dismissing the dialog. The other callbacks keep the
            // interface defaults.
            lifecycle.subscribe(new Lifecycle.Callbacks() {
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
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // Any dismissal reports to the component after this listener is set, whether by
                // the user or by the lifecycle callback.
                BottomSheetKt.onDismissed(paymentComponent, dialogInterface);
            }
        });
        return dialog;
    }

    private static final void onSubmitClicked(PaymentComponent paymentComponent, View view) {
        paymentComponent.submit();
    }

    private static final Unit bindState(SearchBarBinding searchBarBinding, ValueAnimator valueAnimator, PaymentComponent.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the status field of the state is used.
        updateResultView(searchBarBinding, state.getStatus(), valueAnimator);
        return Unit.INSTANCE;
    }

    private static final Unit applyRootPadding(SearchBarBinding searchBarBinding, int i) {
        View root = searchBarBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Only the bottom padding changes, and the other three sides keep their current values. An
        // emitted height of 300 gives a bottom padding of 300.
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), i);
        return Unit.INSTANCE;
    }

    private static final void onDismissed(PaymentComponent paymentComponent, DialogInterface dialogInterface) {
        paymentComponent.dismiss();
    }

    /**
     * Progress shows the result view with animation and blocks submit; Error ends the animation,
     * shows the message and still blocks submit; Purchase2 hides the result and re-enables submit.
     * Submit stays disabled while the Purchase's enable flag is off (no amount above zero).
     * Any other status throws.
     */
    private static final void updateResultView(SearchBarBinding searchBarBinding, PaymentComponent.Status status, ValueAnimator valueAnimator) {
        if (Intrinsics.areEqual(status, PaymentComponent.Status.Progress.INSTANCE)) {
            // 0 is View.VISIBLE.
            searchBarBinding.result.setVisibility(0);
            valueAnimator.start();
            searchBarBinding.searchButton.setEnabled(false);
            return;
        }
        if (status instanceof PaymentComponent.Status.Error) {
            valueAnimator.end();
            // The animator is ended before the text is set, so the error message replaces the
            // loading display.
            searchBarBinding.result.setVisibility(0);
            searchBarBinding.result.setText(((PaymentComponent.Status.Error) status).getMessage());
            searchBarBinding.searchButton.setEnabled(false);
            return;
        }
        if (!(status instanceof PaymentComponent.Status.Purchase)) {
            throw new NoWhenBranchMatchedException();
        }
        valueAnimator.end();
        // 8 is View.GONE, so the result view takes no space while a Purchase status is shown.
        searchBarBinding.result.setVisibility(8);
        // Uses equals against a new Purchase(true), so enabling relies on Purchase comparing by
        // value.
        searchBarBinding.searchButton.setEnabled(status.equals(new PaymentComponent.Status.Purchase(true)));
    }
}
