/*
 * Adapts a ListContract store to a SelectDialog. The constructor turns the store's current items
 * into text items with name and selected flag. select sends the chosen item's id as a SelectEvent,
 * then runs onSelect, and dismiss only runs onDismiss.
 */
package app.picker2;

import app.dialog6.SelectDialog;
import app.di7.ListContract;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PickerPresenter implements SelectDialog {

    private final ListContract store;
    private final Function0 onDismiss;
    private final Function0 onSelect;
    private final List items;

    public PickerPresenter(ListContract store, Function0 onDismiss, Function0 onSelect) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        this.store = store;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        // The items list is built once here, but select reads the store's current list.
        Iterable<ListContract.FileItem> iterable = ((ListContract.FileListState) store.getState()).getItems();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ListContract.FileItem file : iterable) {
            arrayList.add(toItem(file));
        }
        this.items = arrayList;
    }

    private final SelectDialog.TextItem toItem(ListContract.FileItem file) {
        return new SelectDialog.TextItem(file.getName(), file.isSelected());
    }

    @Override
    public void select(int index) {
        // getOrNull gives null for a negative or too-large index, such as index 3 with three
        // items. The method then returns without an event or callback.
        ListContract.FileItem item = (ListContract.FileItem) CollectionsKt.getOrNull(((ListContract.FileListState) store.getState()).getItems(), index);
        if (item == null) {
            return;
        }
        // The event is sent first, so onSelect runs after the store has received the selection.
        store.accept(new ListContract.ListEvent.SelectEvent(item.getId()));
        onSelect.invoke();
    }

    @Override
    public void dismiss() {
        onDismiss.invoke();
    }

    @Override
    public List getItems() {
        return items;
    }
}
