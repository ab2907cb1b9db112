/*
 * Builds and shows a themed list dialog of four labels from FieldRegistry and sends the tapped row
 * to ChoiceComponent. The dialog follows the host lifecycle: it is dismissed at once if the host
 * is already destroyed, and otherwise later when the host reaches onDestroy. A tap on a list row
 * also closes the AlertDialog, so the dismiss listener then calls choiceComponent.dismiss() after
 * the matching choice method.
 */
package app.ui.screens;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.FieldRegistry;

import components.ChoiceComponent;

import app.theme.ThemeRes;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class ChoiceDialogKt {
    public static final AlertDialog createChoiceDialog(HostViewContext hostViewContext, ChoiceComponent choiceComponent) {
        FieldRegistry fr = FieldRegistry.INSTANCE;

        // The list order fixes the indices that onChoiceClick maps: 0 is the first choice, 1 the
        // second, 2 remove and 3 the fourth. Reordering this list without changing onChoiceClick
        // sends taps to the wrong method.
        List choices = CollectionsKt.listOf(
                fr.firstChoiceText().getString(HostViewContexts.contextOf(hostViewContext)),
                fr.secondChoiceText().getString(HostViewContexts.contextOf(hostViewContext)),
                fr.removeText().getString(HostViewContexts.contextOf(hostViewContext)),
                fr.fourthChoiceText().getString(HostViewContexts.contextOf(hostViewContext)));

        AlertDialog create = new AlertDialog.Builder(
                HostViewContexts.contextOf(hostViewContext), ThemeRes.themeId)
                .setItems(
                        (CharSequence[]) choices.toArray(new String[0]),
                        (dialogInterface, i) -> onChoiceClick(choiceComponent, dialogInterface, i))
                .create();

        // show() runs before the lifecycle check, so on a host that is already destroyed the
        // dialog is shown and then closed straight away.
        create.show();

        Lifecycle lifecycle = hostViewContext.getLifecycle();

        if(lifecycle.getState() == Lifecycle.State.DESTROYED) {
            create.dismiss();
        } else {
            // Only onDestroy does work here; every other callback just runs the interface's
            // default body through DefaultImpls.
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

        create.setOnDismissListener(dialogInterface -> onDismiss(choiceComponent, dialogInterface));

        return create;
    }

    /**
     * Maps the row index to a component call. For example, a tap on the third row gives i == 2,
     * which skips the first two checks and calls remove(). Any index outside 0..3 does nothing.
     */
    private static final void onChoiceClick(ChoiceComponent choiceComponent, DialogInterface dialogInterface, int i) {
        if(i == 0) {
            choiceComponent.selectFirst();
        } if(i == 1) {
            choiceComponent.selectSecond();
        } else if(i == 2) {
            choiceComponent.remove();
        } else if(i == 3) {
            choiceComponent.selectFourth();
        }
    }

    private static final void onDismiss(ChoiceComponent choiceComponent, DialogInterface dialogInterface) {
        choiceComponent.dismiss();
    }
}
