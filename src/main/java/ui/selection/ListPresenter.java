/*
 * Backs a single-choice dialog over every RoutePriority entry. The constructor captures the
 * entries in order as options and builds a parallel list of text items, labelling each one through
 * Mappers and the StringProvider and flagging the one that equals selected. select maps a row
 * index back through options to a priority and passes it to onChange, and dismiss forwards to
 * onDismiss.
 */
package ui.selection;

import app.dialog6.SelectDialog;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.List;

import app.registry.Mappers;

import app.strings.StringProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.settings.model.RoutePriority;

import kotlin.jvm.internal.Intrinsics;

public final class ListPresenter implements SelectDialog {
    private final RoutePriority selected;
    private final Function0 onDismiss;
    private final Function1 onChange;
    private final StringProvider resources;
    private final RoutePriority[] options;
    private final List items;

    public ListPresenter(RoutePriority selected, Function0 onDismiss, Function1 onChange, StringProvider resources) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.selected = selected;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.resources = resources;
        // The order of options matches the order of items, and select depends on this: row 0 is
        // the first enum entry, row 1 the second, and so on.
        this.options = (RoutePriority[]) RoutePriority.getEntries().toArray(new RoutePriority[0]);
        List labels = new ArrayList(this.options.length);
        for (RoutePriority option : this.options) {
            // The selected flag is set once, here. A later select calls onChange but does not move
            // the check mark in items.
            labels.add(new SelectDialog.TextItem(this.resources.getString(Mappers.forRoutePriority(option)), option == this.selected));
        }
        this.items = labels;
    }

    @Override
    public void select(int id) {
        // getOrNull returns null for an out-of-range id such as -1 or options.length, so such a
        // row is ignored rather than throwing.
        RoutePriority priority = (RoutePriority) ArraysKt.getOrNull(this.options, id);
        if (priority != null) {
            this.onChange.invoke(priority);
        }
    }

    @Override
    public void dismiss() {
        this.onDismiss.invoke();
    }

    @Override
    public List getItems() {
        return this.items;
    }
}
