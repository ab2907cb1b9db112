/*
 * Backs a multi-select dialog built from a map of numeric id to label. The constructor turns the
 * map and the optional prior selection into a ListState held in a MutableValue, which is exposed
 * read-only as state. select flips one item's selected flag through an atomic update. reset reads
 * the current items and reports the selected ids to onChange, or null when all of them are
 * selected. dismiss only forwards to onDismiss.
 */
package ui.selection;

import app.dialog6.ListDialog;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.MutableValue;
import com.arkivanov.decompose.value.Value;
import com.arkivanov.decompose.value.MutableValueExtKt;
import com.arkivanov.decompose.value.MutableValueBuilderKt;

public final class SelectionPresenter implements ListDialog {
    private final Function0 onDismiss;
    private final Function1 onChange;
    /**
     * The keys must be Numbers and the values Strings, because buildState casts them that way.
     * Items appear in the map's iteration order.
     */
    private final Map transport;
    /**
     * A null list means no prior selection. Matching uses contains on the raw map key, so element
     * types must agree: a list holding Long 3 does not match an Integer key 3.
     */
    private final List selectedIds;
    private final MutableValue stateHolder;
    private final Value state;

    public SelectionPresenter(Function0 onDismiss, Function1 onChange, Map transport, List selectedIds) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        Intrinsics.checkNotNullParameter(transport, "transport");
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.transport = transport;
        this.selectedIds = selectedIds;
        // buildState reads transport and selectedIds, so both fields have to be assigned before
        // this call.
        MutableValue mutableState = MutableValueBuilderKt.MutableValue(buildState());
        this.stateHolder = mutableState;
        // The same object is stored twice: the mutable handle is used internally for updates, and
        // the Value view is what getState hands out.
        this.state = mutableState;
    }

    private static final ListDialog.ListState applyToggle$lambda$2$lambda$1(SelectionPresenter presenter, int id, ListDialog.ListState current) {
        Intrinsics.checkNotNullParameter(current, "it");
        return presenter.toggleItem(current, id);
    }

    // Without a given selection every transport starts selected.
    private final ListDialog.ListState buildState() {
        Map transport = this.transport;
        Collection items = new ArrayList(transport.size());
        for (Map.Entry entry : (Set<Map.Entry>) transport.entrySet()) {
            int id = ((Number) entry.getKey()).intValue();
            // Example: transport {1:"Bus", 2:"Tram"} with selectedIds [2] produces the items (1,
            // Bus, false) and (2, Tram, true).
            items.add(new ListDialog.ListItem(id, (String) entry.getValue(), this.selectedIds == null || this.selectedIds.contains(entry.getKey())));
        }
        return new ListDialog.ListState((List) items);
    }

    /**
     * Builds a new list in which every item whose id matches gets a copy with selected inverted,
     * keeping its id and label. An unknown id leaves every item as it was, and duplicate ids would
     * all flip.
     */
    private final ListDialog.ListState toggleItem(ListDialog.ListState listState, int id) {
        Iterable items = listState.getItems();
        Collection toggled = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Object element : items) {
            ListDialog.ListItem item = (ListDialog.ListItem) element;
            toggled.add(item.getId() == id ? ListDialog.ListItem.copy$default(item, 0, (String) null, !item.getSelected(), 3, (Object) null) : item);
        }
        return listState.copy((List) toggled);
    }

    @Override
    public void select(int id) {
        // update applies the function to the value current at that moment and stores the result,
        // so a quick series of selects compounds: selecting id 1 twice returns it to its original
        // state.
        MutableValueExtKt.update(this.stateHolder, new Function1() {
            public final Object invoke(Object obj) {
                return SelectionPresenter.applyToggle$lambda$2$lambda$1(SelectionPresenter.this, id, (ListDialog.ListState) obj);
            }
        });
    }

    @Override
    public void dismiss() {
        this.onDismiss.invoke();
    }

    @Override
    public void reset() {
        Iterable items = ((ListDialog.ListState) getState().getValue()).getItems();
        boolean allSelected = true;
        // An empty item list keeps allSelected true, so an empty transport map is reported as
        // null.
        if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                ListDialog.ListItem item = (ListDialog.ListItem) it.next();
                if (!item.getSelected()) {
                    allSelected = false;
                    break;
                }
            }
        }
        // A full selection is reported as null.
        Collection changed;
        if (allSelected) {
            changed = null;
        } else {
            // Example: items (1, true), (2, false), (3, true) produce the list [1, 3], in item
            // order.
            List selected = new ArrayList();
            for (Object element : items) {
                if (((ListDialog.ListItem) element).getSelected()) {
                    selected.add(element);
                }
            }
            changed = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
            Iterator iterator = selected.iterator();
            while (iterator.hasNext()) {
                changed.add(((ListDialog.ListItem) iterator.next()).getId());
            }
        }
        // The callback receives either null or a list of boxed ids, so the receiving code has to
        // handle both.
        this.onChange.invoke(changed);
    }

    @Override
    public Value getState() {
        return this.state;
    }
}
