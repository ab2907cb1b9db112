/*
 * Supplies the first-screen choices for a select dialog: ten labelled items in a fixed order, with
 * the item for the current screen marked. Select converts a picked position back into a
 * FirstScreen for onSelect, and dismiss forwards to onDismiss. The item list is built once in the
 * constructor, resolving every label through the given StringResolver at that point.
 */
package app.picker3;

import app.dialog6.SelectDialog;
import app.registry.FieldRegistry;
import app.settings.model.FirstScreen;
import app.text.StringResolver;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenOptions implements SelectDialog {

    /**
     * Holds one item per FirstScreen value listed in the constructor; at most one is marked, since
     * each flag compares against a different constant.
     */
    private final List options;

    private final Function1 onSelect;

    private final Function0 onDismiss;

    public ScreenOptions(FirstScreen screen, StringResolver resources, Function1 onSelect, Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");

        this.onSelect = onSelect;
        this.onDismiss = onDismiss;

        // Positions run 0 NEARBY, 1 COMPILE, 2 ROUTES, 3 FAVORITES, 4 FAVORITES_PLACES, 5
        // FAVORITES_STOPS, 6 FAVORITES_ROUTES, 7 FAVORITES_SCHEDULES, 8 FAVORITES_WAYS, 9
        // SETTINGS. Inserting or reordering an item here means changing the matching case in
        // select, or the wrong screen is passed on.
        options = CollectionsKt.listOf(
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getScreenNearby()), screen == FirstScreen.NEARBY),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getScreenCompile()), screen == FirstScreen.COMPILE),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getScreenRoutes()), screen == FirstScreen.ROUTES),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getScreenFavorites()), screen == FirstScreen.FAVORITES),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getScreenFavoritesPlaces()), screen == FirstScreen.FAVORITES_PLACES),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getScreenFavoritesStops()), screen == FirstScreen.FAVORITES_STOPS),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getScreenFavoritesRoutes()), screen == FirstScreen.FAVORITES_ROUTES),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getScreenFavoritesSchedules()), screen == FirstScreen.FAVORITES_SCHEDULES),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getScreenFavoritesWays()), screen == FirstScreen.FAVORITES_WAYS),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getScreenSettings()), screen == FirstScreen.SETTINGS)
        );
    }

    @Override
    public void select(int index) {
        // Each case number is the list position of the matching item; for example, picking the
        // fifth row passes index 4 and yields FAVORITES_PLACES.
        switch (index) {
            case 1:
                onSelect.invoke(FirstScreen.COMPILE);
                break;
            case 2:
                onSelect.invoke(FirstScreen.ROUTES);
                break;
            case 3:
                onSelect.invoke(FirstScreen.FAVORITES);
                break;
            case 4:
                onSelect.invoke(FirstScreen.FAVORITES_PLACES);
                break;
            case 5:
                onSelect.invoke(FirstScreen.FAVORITES_STOPS);
                break;
            case 6:
                onSelect.invoke(FirstScreen.FAVORITES_ROUTES);
                break;
            case 7:
                onSelect.invoke(FirstScreen.FAVORITES_SCHEDULES);
                break;
            case 8:
                onSelect.invoke(FirstScreen.FAVORITES_WAYS);
                break;
            case 9:
                onSelect.invoke(FirstScreen.SETTINGS);
                break;
            default:
                // Position 0 and any index outside 1 to 9, such as -1 or 10, fall back to NEARBY.
                onSelect.invoke(FirstScreen.NEARBY);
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
