package app.picker2;

import app.dialog6.SelectDialog;
import app.di7.ListContract;

import eg.r_2;

import java.util.ArrayList;
import java.util.List;

import rg.a_2;

import sg.t_2;

public final class PickerPresenter implements SelectDialog {

    private final ListContract store;
    private final a_2 onDismiss;
    private final a_2 onSelect;
    private final List items;

    public PickerPresenter(ListContract store, a_2 onDismiss, a_2 onSelect) {
        t_2.h(store, "store");
        t_2.h(onDismiss, "onDismiss");
        t_2.h(onSelect, "onSelect");
        this.store = store;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        Iterable<ListContract.FileItem> iterable = ((ListContract.FileListState) store.getState()).getItems();
        ArrayList arrayList = new ArrayList(r_2.v(iterable, 10));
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
        ListContract.FileItem item = (ListContract.FileItem) r_2.k0(((ListContract.FileListState) store.getState()).getItems(), index);
        if (item == null) {
            return;
        }
        store.a(new ListContract.ListEvent.SelectEvent(item.getId()));
        onSelect.f();
    }

    @Override
    public void dismiss() {
        onDismiss.f();
    }

    @Override
    public List getItems() {
        return items;
    }
}
