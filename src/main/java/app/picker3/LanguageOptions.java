/*
 * Supplies the language choices for a select dialog: four labelled items in a fixed order, with
 * the current language marked. Select maps a picked position back to a Language before handing it
 * to onSelect, and dismiss forwards to onDismiss.
 */
package app.picker3;

import app.dialog6.SelectDialog;
import app.registry.FieldRegistry;
import app.settings.model.Language;
import app.text.StringResolver;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageOptions implements SelectDialog {

    /**
     * Built once in the constructor, so labels are resolved only at construction.
     */
    private final List options;

    private final Function1 onSelect;

    private final Function0 onDismiss;

    public LanguageOptions(Language language, StringResolver resources, Function1 onSelect, Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");

        this.onSelect = onSelect;
        this.onDismiss = onDismiss;

        // Item order must match select: position 0 is SYSTEM, 1 EN, 2 RU, 3 UK. Only the item
        // equal to the given language is flagged.
        options = CollectionsKt.listOf(
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getLanguageSystem()), language == Language.SYSTEM),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getLanguageEn()), language == Language.EN),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getLanguageRu()), language == Language.RU),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getLanguageUk()), language == Language.UK)
        );
    }

    @Override
    public void select(int index) {
        switch (index) {
            case 1:
                onSelect.invoke(Language.EN);
                break;
            case 2:
                onSelect.invoke(Language.RU);
                break;
            case 3:
                onSelect.invoke(Language.UK);
                break;
            // Position 0 and any index outside 1 to 3, such as -1 or 4, map to SYSTEM.
            default:
                onSelect.invoke(Language.SYSTEM);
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
