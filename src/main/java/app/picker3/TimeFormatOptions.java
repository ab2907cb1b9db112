/*
 * Supplies time-format choices for a select dialog: two labelled items with the current format
 * marked. Select maps a picked position to a TimeFormat for onSelect, while dismiss forwards to
 * onDismiss.
 */
package app.picker3;

import app.dialog6.SelectDialog;
import app.registry.FieldRegistry;
import app.settings.model.TimeFormat;
import app.text.StringResolver;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatOptions implements SelectDialog {

    /**
     * Built once in the constructor, with labels resolved at that time.
     */
    private final List options;

    private final Function1 onSelect;
    private final Function0 onDismiss;

    public TimeFormatOptions(TimeFormat timeFormat, StringResolver resources, Function1 onSelect, Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");

        this.onSelect = onSelect;
        this.onDismiss = onDismiss;

        // Position 0 is RELATIVE and 1 is ABSOLUTE; select depends on this order.
        options = CollectionsKt.listOf(
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getTimeRelative()), timeFormat == TimeFormat.RELATIVE),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getTimeAbsolute()), timeFormat == TimeFormat.ABSOLUTE)
        );
    }

    @Override
    public void select(int index) {
        switch (index) {
            case 1:
                onSelect.invoke(TimeFormat.ABSOLUTE);
                break;
            // Position 0 and any index other than 1, such as -1 or 2, give RELATIVE.
            default:
                onSelect.invoke(TimeFormat.RELATIVE);
        }
    }

    @Override
    public void dismiss() {
        onDismiss.invoke();
    }

    @Override
    public List getItems() {
        return options;
    }
}
