package app.picker3;

import app.dialog6.SelectDialog;
import app.registry.FieldRegistry;
import app.settings.model.TimeFormat;
import app.text.StringResolver;

import eg.r_2;

import java.util.List;

import rg.a_2;
import rg.l_2;

import sg.Intrinsics;

/**
 * Offers relative or absolute time display, with the current format marked as selected.
 */
public final class TimeFormatOptions implements SelectDialog {

    private final List options;

    private final l_2 onSelect;
    private final a_2 onDismiss;

    public TimeFormatOptions(TimeFormat timeFormat, StringResolver resources, l_2 onSelect, a_2 onDismiss) {
        Intrinsics.h(timeFormat, "timeFormat");
        Intrinsics.h(resources, "resources");
        Intrinsics.h(onSelect, "onSelect");
        Intrinsics.h(onDismiss, "onDismiss");

        this.onSelect = onSelect;
        this.onDismiss = onDismiss;

        // The order of this list must match the indexes handled in select.
        options = r_2.o(
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getTimeRelative()), timeFormat == TimeFormat.RELATIVE),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getTimeAbsolute()), timeFormat == TimeFormat.ABSOLUTE)
        );
    }

    @Override
    public void select(int index) {
        // Only index 1 maps to ABSOLUTE; 0 and any other index map to RELATIVE.
        switch (index) {
            case 1:
                onSelect.M(TimeFormat.ABSOLUTE);
                break;
            default:
                onSelect.M(TimeFormat.RELATIVE);
        }
    }

    @Override
    public void dismiss() {
        onDismiss.f();
    }

    @Override
    public List getItems() {
        return options;
    }
}
