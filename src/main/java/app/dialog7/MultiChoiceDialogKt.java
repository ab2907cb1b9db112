/*
 * Shows a multi-choice dialog built from the ListDialog component's current list state: one
 * checkable row per item, labelled by its name and pre-checked from its selected flag. Row clicks,
 * the two buttons and closing the dialog each go to the component through the private handlers at
 * the end. The dialog follows the host lifecycle: it is dismissed at once if the host is already
 * destroyed, and otherwise when the host is destroyed.
 */
package app.dialog7;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import app.dialog6.ListDialog;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.FieldRegistry;

import kotlin.collections.CollectionsKt;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.theme.ThemeRes;

public abstract class MultiChoiceDialogKt {

    @NotNull
    public static final Dialog showMultiChoiceDialog(@NotNull final HostViewContext $this$showMultiChoiceDialog, @NotNull final ListDialog component) {
        Intrinsics.checkNotNullParameter($this$showMultiChoiceDialog, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        AlertDialog.Builder builder = new AlertDialog.Builder(HostViewContexts.contextOf($this$showMultiChoiceDialog), ThemeRes.themeId);
        Iterable list = (Iterable) ((ListDialog.ListState) component.getState().getValue()).getItems();
        Iterable $this$map$iv = list;
        // The label array is sized from the item count, or 10 when the items are not a Collection.
        // Names keep the list order, so an array index equals an item index.
        Collection destination$iv$iv$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (Object item$iv$iv$iv$iv : $this$map$iv) {
            ListDialog.ListItem it = (ListDialog.ListItem) item$iv$iv$iv$iv;
            String text = it.getName();
            destination$iv$iv$iv$iv.add(text);
        }
        String[] stringArray = (String[]) ((List) destination$iv$iv$iv$iv).toArray(new String[0]);
        // The state is read again here. Flags line up with labels only by position, e.g. items [a
        // (selected), b] give labels [a, b] and flags [true, false].
        Iterable list2 = (Iterable) ((ListDialog.ListState) component.getState().getValue()).getItems();
        Iterable $this$map$iv2 = list2;
        Collection destination$iv$iv$iv$iv2 = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv2, 10));
        for (Object item$iv$iv$iv$iv2 : $this$map$iv2) {
            ListDialog.ListItem it2 = (ListDialog.ListItem) item$iv$iv$iv$iv2;
            destination$iv$iv$iv$iv2.add(it2.getSelected());
        }
        // Checking or unchecking calls select with the id of that row's item; isChecked is not passed on.
        AlertDialog.Builder setMultiChoiceItems = builder.setMultiChoiceItems(stringArray, CollectionsKt.toBooleanArray((List) destination$iv$iv$iv$iv2), (dialog, which, isChecked) -> {
            onItemChecked(component, dialog, which, isChecked);
        });
        FieldRegistry fieldRegistry = FieldRegistry.INSTANCE;
        String value = fieldRegistry.negativeText().getString(HostViewContexts.contextOf($this$showMultiChoiceDialog));
        // After this handler runs, the button also closes the dialog, and the dismiss listener
        // then calls the component's dismiss as well.
        AlertDialog.Builder negativeBuilder = setMultiChoiceItems.setNegativeButton(value, (dialog, it3) -> {
            onNegativeClicked(component, dialog, it3);
        });
        String value2 = fieldRegistry.positiveText().getString(HostViewContexts.contextOf($this$showMultiChoiceDialog));
        // A positive click calls reset, and the dismiss listener then follows with dismiss when
        // the dialog closes.
        final AlertDialog dialog = negativeBuilder.setPositiveButton(value2, (dialog1, it4) -> {
            onPositiveClicked(component, dialog1, it4);
        }).create();
        // The dialog is shown before the lifecycle check. On an already destroyed host it is
        // dismissed right away, before the dismiss listener below is attached.
        dialog.show();
        final Lifecycle lifecycle = $this$showMultiChoiceDialog.getLifecycle();
        if (lifecycle.getState() == Lifecycle.State.DESTROYED) {
            dialog.dismiss();
        } else {
            // Only onDestroy acts, closing the dialog; the other callbacks keep the library
            // defaults.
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
        dialog.setOnDismissListener((dialog2) -> {
            onDismissed(component, dialog2);
        });
        Intrinsics.checkNotNull(dialog);
        return (Dialog) dialog;
    }

    private static final void onItemChecked(ListDialog component, DialogInterface dialog, int which, boolean isChecked) {
        // Maps the clicked row to an item by reading the state's item list at click time, then
        // passes that item's id. For example, which = 2 selects the id of items.get(2).
        component.select(((ListDialog.ListItem) ((ListDialog.ListState) component.getState().getValue()).getItems().get(which)).getId());
    }

    private static final void onNegativeClicked(ListDialog component, DialogInterface dialog, int which) {
        component.dismiss();
    }

    private static final void onPositiveClicked(ListDialog component, DialogInterface dialog, int which) {
        // The checked rows are not read here; the component is only reset.
        component.reset();
    }

    private static final void onDismissed(ListDialog component, DialogInterface dialog) {
        component.dismiss();
    }

}
