/*
 * Fills a NavigationView menu with ten action items for an AlertController and routes taps back to
 * it. Each item is created once and kept by reference, and the selection listener compares the
 * tapped item with these references to pick the controller call. The mute item's visibility
 * follows the controller's state stream, while the resume item's visibility is read only once
 * here. The reset item carries the count badge as its action view.
 */
package app.drawer2;

import android.view.Menu;
import android.view.MenuItem;

import app.host.HostViewContext;
import app.registry.ConstantRegistry;
import app.registry.FieldRegistry;
import app.ui.alert.AlertController;

import com.google.android.material.navigation.NavigationView;

import kotlin.Unit;

import dev.icerock.moko.resources.ImageResource;
import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.internal.Intrinsics;

import app.observable.LifecycleBinder;

public abstract class MenuItemsKt {
    /**
     * Forwarder used as the state binding's callback.
     */
    public static Unit onItemVisibilityState(MenuItem menuItem, AlertController.State state) {
        return bindItemVisibility(menuItem, state);
    }

    private static final MenuItem addMenuItem(Menu menu, int group, ImageResource icon, StringResource entry) {
        // Every item gets id 0 and order 0, so ids cannot tell items apart; the listener matches
        // the MenuItem objects instead.
        MenuItem item = menu.add(group, 0, 0, entry.getResourceId());
        item.setIcon(icon.getDrawableResId());
        Intrinsics.checkNotNull(item);
        return item;
    }

    public static final void bindNavigationMenu(NavigationView navigationView, AlertController alertController, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(navigationView, "<this>");
        Intrinsics.checkNotNullParameter(alertController, "component");
        Intrinsics.checkNotNullParameter(hostViewContext, "context");
        // Each call re-reads getMenu, but all ten items go into this view's one menu, in the order
        // of the calls.
        Menu menu = navigationView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
        MenuItem addMenuItem = addMenuItem(menu, 0, ConstantRegistry.stopIcon(), FieldRegistry.stopTitle());
        Menu menu2 = navigationView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu2, "getMenu(...)");
        MenuItem addMenuItem2 = addMenuItem(menu2, 0, ConstantRegistry.dismissIcon(), FieldRegistry.dismissTitle());
        Menu menu3 = navigationView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu3, "getMenu(...)");
        MenuItem addMenuItem3 = addMenuItem(menu3, 0, ConstantRegistry.startIcon(), FieldRegistry.startTitle());
        Menu menu4 = navigationView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu4, "getMenu(...)");
        MenuItem addMenuItem4 = addMenuItem(menu4, 0, ConstantRegistry.resetIcon(), FieldRegistry.resetTitle());
        Menu menu5 = navigationView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu5, "getMenu(...)");
        MenuItem addMenuItem5 = addMenuItem(menu5, 0, ConstantRegistry.pauseIcon(), FieldRegistry.pauseTitle());
        Menu menu6 = navigationView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu6, "getMenu(...)");
        MenuItem addMenuItem6 = addMenuItem(menu6, 0, ConstantRegistry.muteIcon(), FieldRegistry.muteTitle());
        Menu menu7 = navigationView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu7, "getMenu(...)");
        MenuItem addMenuItem7 = addMenuItem(menu7, 0, ConstantRegistry.resumeIcon(), FieldRegistry.resumeTitle());
        Menu menu8 = navigationView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu8, "getMenu(...)");
        // The last three items go into group 1; the first seven are in group 0.
        MenuItem addMenuItem8 = addMenuItem(menu8, 1, ConstantRegistry.clearIcon(), FieldRegistry.clearTitle());
        Menu menu9 = navigationView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu9, "getMenu(...)");
        MenuItem addMenuItem9 = addMenuItem(menu9, 1, ConstantRegistry.unmuteIcon(), FieldRegistry.unmuteTitle());
        Menu menu10 = navigationView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu10, "getMenu(...)");
        MenuItem addMenuItem10 = addMenuItem(menu10, 1, ConstantRegistry.showIcon(), FieldRegistry.showTitle());
        // Mute starts hidden, and the state binding below can show it later.
        addMenuItem6.setVisible(false);
        // Read once at build time; nothing here updates the resume item's visibility afterwards.
        addMenuItem7.setVisible(alertController.isVisible());
        // Only the reset item gets the badge.
        addMenuItem4.setActionView(BadgeViewKt.createBadge(hostViewContext, alertController));
        // Only the mute item is bound to the state stream; it is shown while state.getStaticMap()
        // is true.
        LifecycleBinder.bindTo$default(alertController.getState(), hostViewContext.getLifecycle(), null, state -> onItemVisibilityState(addMenuItem6, (AlertController.State) state), 2, null);
        // The listener captures all ten items so that a tap can be matched against them.
        navigationView.setNavigationItemSelectedListener(selected -> onNavigationItemSelected(addMenuItem, alertController, addMenuItem2, addMenuItem3, addMenuItem4, addMenuItem5, addMenuItem6, addMenuItem7, addMenuItem8, addMenuItem9, addMenuItem10, selected));
    }

    private static final Unit bindItemVisibility(MenuItem menuItem, AlertController.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        menuItem.setVisible(state.getStaticMap());
        return Unit.INSTANCE;
    }

    private static final boolean onNavigationItemSelected(MenuItem stopItem, AlertController component, MenuItem dismissItem, MenuItem startItem, MenuItem resetItem, MenuItem pauseItem, MenuItem muteItem, MenuItem resumeItem, MenuItem clearItem, MenuItem unmuteItem, MenuItem showItem, MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // areEqual is a null-safe equals check against the items kept from bindNavigationMenu. A
        // tap on an item that matches none of them makes no controller call.
        if (Intrinsics.areEqual(item, stopItem)) {
            component.stop();
        } else if (Intrinsics.areEqual(item, dismissItem)) {
            component.dismiss();
        } else if (Intrinsics.areEqual(item, startItem)) {
            component.start();
        } else if (Intrinsics.areEqual(item, resetItem)) {
            component.reset();
        } else if (Intrinsics.areEqual(item, pauseItem)) {
            component.pause();
        } else if (Intrinsics.areEqual(item, muteItem)) {
            component.mute();
        } else if (Intrinsics.areEqual(item, resumeItem)) {
            component.resume();
        } else if (Intrinsics.areEqual(item, clearItem)) {
            component.clear();
        } else if (Intrinsics.areEqual(item, unmuteItem)) {
            component.unmute();
        } else if (Intrinsics.areEqual(item, showItem)) {
            component.show();
        }
        // Returns true for every item, including unmatched ones, so every selection is reported as
        // handled.
        return true;
    }
}
