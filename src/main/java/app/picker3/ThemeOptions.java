/*
 * Supplies color-scheme choices for a select dialog: three labelled items with the current scheme
 * marked. Select maps a picked position to a ColorSchema for onSelect, while dismiss forwards to
 * onDismiss.
 */
package app.picker3;

import app.dialog6.SelectDialog;
import app.registry.FieldRegistry;
import app.settings.model.ColorSchema;
import app.text.StringResolver;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeOptions implements SelectDialog {

    /**
     * Built once in the constructor, with labels resolved from resources at that time.
     */
    private final List options;

    private final Function1 onSelect;

    private final Function0 onDismiss;

    public ThemeOptions(ColorSchema color, StringResolver resources, Function1 onSelect, Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");

        this.onSelect = onSelect;
        this.onDismiss = onDismiss;

        // Positions are 0 System, 1 Light, 2 Night, matching the cases in select. At most one item
        // is marked, the one equal to color.
        options = CollectionsKt.listOf(
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getThemeSystem()), color == ColorSchema.System),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getThemeLight()), color == ColorSchema.Light),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getThemeNight()), color == ColorSchema.Night)
        );
    }

    @Override
    public void select(int index) {
        switch (index) {
            case 0:
                onSelect.invoke(ColorSchema.System);
                break;
            case 1:
                onSelect.invoke(ColorSchema.Light);
                break;
            // This covers position 2 and any other index, so -1 or 3 also yield Night.
            default:
                onSelect.invoke(ColorSchema.Night);
                break;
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
