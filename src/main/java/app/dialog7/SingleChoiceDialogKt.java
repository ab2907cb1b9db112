/*
 * Shows a single-choice dialog over the SelectDialog component's items, labelled by each item's
 * text, with the first selected item pre-checked. Tapping a row passes its index to the
 * component's select. The only button, negative, and any closing of the dialog both call dismiss.
 * The dialog closes when the host lifecycle is destroyed, or at once if it already is.
 */
package app.dialog7;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import app.dialog6.SelectDialog;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.FieldRegistry;

import kotlin.collections.CollectionsKt;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.theme.ThemeRes;

/**
 * Диалоговое окно выбора значения компонента.
 */
public abstract class SingleChoiceDialogKt {

    @NotNull
    public static final Dialog showSingleChoiceDialog(@NotNull final HostViewContext $this$showSingleChoiceDialog, @NotNull final SelectDialog component) {
        Intrinsics.checkNotNullParameter($this$showSingleChoiceDialog, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        final AlertDialog.Builder builder = new AlertDialog.Builder(HostViewContexts.contextOf(
                $this$showSingleChoiceDialog
        ), ThemeRes.themeId);
        Iterable list = (Iterable) component.getItems();
        Iterable $this$map$iv = list;
        // Labels keep the item order, so a row index is also the item index that onItemSelected
        // passes on.
        Collection destination$iv$iv$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (Object item$iv$iv$iv$iv : $this$map$iv) {
            SelectDialog.TextItem it = (SelectDialog.TextItem) item$iv$iv$iv$iv;
            String text = it.getText();
            destination$iv$iv$iv$iv.add(text);
        }
        String[] stringArray = (String[]) ((List) destination$iv$iv$iv$iv).toArray(new String[0]);
        Iterator iterator = component.getItems().iterator();
        int i = 0;
        // Индекс первого выбранного элемента или -1, если выбранного нет
        while (true) {
            // Example: selected flags [false, true, true] stop the loop at i = 1, the first match.
            // With no match the loop ends with i = -1, and the builder then shows no row checked.
            if (!iterator.hasNext()) {
                i = -1;
                break;
            } else if (((SelectDialog.TextItem) iterator.next()).isSelected()) {
                break;
            } else {
                i++;
            }
        }
        AlertDialog.Builder setSingleChoiceItems = builder
                .setSingleChoiceItems(stringArray, i, (dialog, which) -> {
                    onItemSelected(component, dialog, which);
                });
        // The text goes in as a resource id, which the builder resolves, rather than as a string
        // resolved against the host context.
        int value = FieldRegistry.INSTANCE.negativeText().getResourceId();
        final AlertDialog dialog = setSingleChoiceItems.setNegativeButton(value, (dialog1, it2) -> {
            onNegativeClicked(component, dialog1, it2);
        }).create();
        // The dialog is shown before the lifecycle check. If the host is already destroyed, it is
        // dismissed right away, before the dismiss listener is attached.
        dialog.show();

        final Lifecycle lifecycle = $this$showSingleChoiceDialog.getLifecycle();
        if (lifecycle.getState() == Lifecycle.State.DESTROYED) {
            dialog.dismiss();
        } else {
            // Only the destroy event acts, closing the dialog.
            lifecycle.subscribe(new Lifecycle.Callbacks() {
                @Override
                public void onCreate() {
                    Lifecycle.Callbacks.DefaultImpls.onCreate(this);
                }

                @Override
                public void onDestroy() {
                    dialog.dismiss();
                }

                @Override
                public void onStop() {
                    Lifecycle.Callbacks.DefaultImpls.onStop(this);
                }

                @Override
                public void onPause() {
                    Lifecycle.Callbacks.DefaultImpls.onPause(this);
                }

                @Override
                public void onStart() {
                    Lifecycle.Callbacks.DefaultImpls.onStart(this);
                }

                @Override
                public void onResume() {
                    Lifecycle.Callbacks.DefaultImpls.onResume(this);
                }
            });
        }
        // Whatever closes the dialog, including the negative button and the destroy callback,
        // reports dismiss to the component.
        dialog.setOnDismissListener((dialog4) -> {
            onDismissed(component, dialog4);
        });
        Intrinsics.checkNotNull(dialog);
        return (Dialog) dialog;
    }

    private static final void onItemSelected(SelectDialog component, DialogInterface dialog, int which) {
        // The row index goes straight to the component, whereas the multi-choice dialog maps it to
        // an item id.
        component.select(which);
    }

    private static final void onNegativeClicked(SelectDialog component, DialogInterface dialog, int which) {
        component.dismiss();
    }

    private static final void onDismissed(SelectDialog component, DialogInterface dialog) {
        component.dismiss();
    }

}
