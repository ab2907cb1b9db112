/*
 * Builds a hidden horizontal row holding a message text and two buttons, then keeps that row in
 * step with a SyncController's state. buildActionRow creates the views and wires the last button
 * to close the controller. It then passes the controller's state source and the host lifecycle to
 * LifecycleBinder, and that callback hands each delivered value to bindState. bindState shows or
 * hides the row and buttons, swaps the texts, and points the first button at login or requestSync
 * depending on the state.
 */
package app.dialog5;

import app.lifecycle.LifecycleBinder;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.FieldRegistry;
import app.registry.Labels;
import dev.icerock.moko.resources.ColorResource;
import app.sync2.SyncController;
import app.ui.ext.TextViewKt;
import unnamed.DensityUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds and binds the action row for sync dialog.
 */
public abstract class ActionRowFactory {

    /**
     * Sizes come from dp values converted with the receiver's context: 16 dp of horizontal padding
     * on every child and a height of 48 dp for the text and both buttons. The row starts as GONE,
     * so nothing shows until bindState receives a state other than Empty.
     */
    public static View buildActionRow(HostViewContext receiver, SyncController component) {
        int padding = DensityUtils.dpToPx(16, HostViewContexts.contextOf(receiver));
        int rowHeight = DensityUtils.dpToPx(48, HostViewContexts.contextOf(receiver));

        var emptyStateText = new AppCompatTextView(HostViewContexts.contextOf(receiver));
        // Width 0 with weight 1 gives the text whatever width the two wrap-content buttons leave,
        // and END ellipsizing cuts long messages instead of pushing the buttons out.
        emptyStateText.setLayoutParams(new LinearLayout.LayoutParams(0, rowHeight, 1.0f));
        emptyStateText.setGravity(Gravity.CENTER_VERTICAL);
        emptyStateText.setTextSize(12f);
        ColorResource textColor = Labels.INSTANCE.messageTextColor();
        Context context = emptyStateText.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        emptyStateText.setTextColor(textColor.getColor(context));
        emptyStateText.setPadding(padding, 0, padding, 0);
        emptyStateText.setEllipsize(TextUtils.TruncateAt.END);

        // This button's label and click handler are left unset here; bindState assigns both
        // according to the state.
        var firstButton = new AppCompatButton(HostViewContexts.contextOf(receiver));
        firstButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
        firstButton.setBackground(null);
        firstButton.setTextSize(14f);
        ColorResource buttonColor = Labels.INSTANCE.actionTextColor();
        Context context2 = firstButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        firstButton.setTextColor(buttonColor.getColor(context2));
        firstButton.setPadding(padding, 0, padding, 0);
        firstButton.setAllCaps(true);

        var secondButton = new AppCompatButton(HostViewContexts.contextOf(receiver));
        secondButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
        secondButton.setBackground(null);
        secondButton.setTextSize(14f);
        // The closing button's label and click action are fixed at build time, unlike those of the
        // first button.
        TextViewKt.bindText(secondButton, FieldRegistry.INSTANCE.closeAction());

        ColorResource secondButtonColor = Labels.INSTANCE.actionTextColor();
        Context context3 = secondButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        secondButton.setTextColor(secondButtonColor.getColor(context3));

        secondButton.setPadding(padding, 0, padding, 0);
        secondButton.setAllCaps(true);
        secondButton.setOnClickListener(v -> closeDialog(component, v));

        var actionRow = new LinearLayout(HostViewContexts.contextOf(receiver));
        actionRow.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        actionRow.setGravity(Gravity.CENTER_VERTICAL);

        ColorResource backgroundColor = Labels.INSTANCE.rowBackgroundColor();
        Context context4 = actionRow.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
        actionRow.setBackgroundColor(backgroundColor.getColor(context4));
        actionRow.setVisibility(View.GONE);

        // Child order sets the left-to-right layout: the message, then the state-dependent button,
        // then the close button.
        actionRow.addView(emptyStateText);
        actionRow.addView(firstButton);
        actionRow.addView(secondButton);

        // Bind lifecycle
        LifecycleBinder.bind(component.getState(), receiver.getLifecycle(), null,
                state -> {
                    // The cast assumes the state source delivers only SyncState values.
                    bindState(actionRow, firstButton, emptyStateText, secondButton, component, (SyncController.SyncState) state);
                    return Unit.INSTANCE;
                }
        );

        return actionRow;
    }

    private static void closeDialog(SyncController component, View it) {
        component.close();
    }

    /**
     * The parameter names don't match the arguments passed: recyclerView receives the whole action
     * row, actionButton the first button and loginButton the close button. Each branch sets the
     * visibility of every button it needs, so moving from Progress, which hides both buttons, back
     * to Login or RequestSync makes them visible again. Example: Login shows the close button and
     * binds the first button to login; a later RequestSync hides the close button and rebinds the
     * first button to requestSync.
     */
    private static Unit bindState(LinearLayout recyclerView, AppCompatButton actionButton, AppCompatTextView emptyStateText, AppCompatButton loginButton, SyncController component, SyncController.SyncState state) {
        Intrinsics.checkNotNullParameter(state, "state");

        Unit unused;
        if (Intrinsics.areEqual(state, SyncController.SyncState.Empty.INSTANCE)) {
            // Only the row is hidden; the children keep whatever the previous state set until the
            // next visible state resets them.
            recyclerView.setVisibility(View.GONE);
            unused = Unit.INSTANCE;
        } else if (Intrinsics.areEqual(state, SyncController.SyncState.Login.INSTANCE)) {
            recyclerView.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.VISIBLE);
            TextViewKt.bindText(emptyStateText, FieldRegistry.INSTANCE.loginStateMessage());
            actionButton.setVisibility(View.VISIBLE);
            TextViewKt.bindText(actionButton, FieldRegistry.INSTANCE.loginStateAction());
            // setOnClickListener replaces any earlier listener, so only the current state's action
            // runs.
            actionButton.setOnClickListener(v -> onPrimaryClicked(component, v));
            unused = Unit.INSTANCE;
        } else if (Intrinsics.areEqual(state, SyncController.SyncState.Progress.INSTANCE)) {
            recyclerView.setVisibility(View.VISIBLE);
            // Both buttons are hidden while progress is shown, so only the message remains.
            actionButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.GONE);
            TextViewKt.bindText(emptyStateText, FieldRegistry.INSTANCE.progressStateMessage());
            unused = Unit.INSTANCE;
        } else {
            if (!Intrinsics.areEqual(state, SyncController.SyncState.RequestSync.INSTANCE)) {
                // Any state other than the four handled singletons ends here with this exception
                // instead of being ignored.
                throw new NoWhenBranchMatchedException();
            }

            recyclerView.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            TextViewKt.bindText(emptyStateText, FieldRegistry.INSTANCE.requestSyncStateMessage());
            actionButton.setVisibility(View.VISIBLE);
            TextViewKt.bindText(actionButton, FieldRegistry.INSTANCE.requestSyncStateAction());
            // In the request-sync state the primary button calls requestSync, while in the login
            // state it calls login.
            actionButton.setOnClickListener(v -> onSecondaryClicked(component, v));
            unused = Unit.INSTANCE;
        }
        return unused;
    }

    private static void onPrimaryClicked(SyncController component, View it) {
        component.login();
    }

    private static void onSecondaryClicked(SyncController component, View it) {
        component.requestSync();
    }
}
