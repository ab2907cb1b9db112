/*
 * Builds the navigation drawer: a NavigationView that fills its parent, with the drawer background
 * color, two-state item colors, the button row as its header and the alert menu items. The
 * MapDelegate supplies both sides: its map view drives the header row and its controller drives
 * the menu and the badge.
 */
package app.drawer2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.map.api.MapDelegate;
import app.registry.Labels;

import com.google.android.material.navigation.NavigationView;

import dev.icerock.moko.resources.ColorResource;

import kotlin.jvm.internal.Intrinsics;

public abstract class DrawerKt {
    public static final View createDrawer(HostViewContext hostViewContext, MapDelegate mapDelegate) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(mapDelegate, "component");
        // Takes its context from the host's parent view, while the other drawer helpers use
        // HostViewContexts.contextOf.
        NavigationView navigationView = new NavigationView(hostViewContext.getParent().getContext());
        DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 8388611;
        navigationView.setLayoutParams(layoutParams);
        ColorResource drawerBackground = Labels.drawerBackground();
        Context context = navigationView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        navigationView.setBackgroundColor(drawerBackground.getColor(context));
        // The same list colors both the item text and the icons, so they change state together.
        ColorStateList createDrawerItemColors = createDrawerItemColors(hostViewContext);
        navigationView.setItemTextColor(createDrawerItemColors);
        navigationView.setItemIconTintList(createDrawerItemColors);
        navigationView.addHeaderView(ButtonRowKt.createButtonRow(hostViewContext, mapDelegate.getMapView()));
        MenuItemsKt.bindNavigationMenu(navigationView, mapDelegate.getController(), hostViewContext);
        return navigationView;
    }

    private static final ColorStateList createDrawerItemColors(HostViewContext hostViewContext) {
        // The order of the entries matters. The first state set is matched first and gets the
        // selected color, and the empty set matches every other item and gets the normal color.
        return new ColorStateList(new int[][]{new int[]{16842913}, new int[0]}, new int[]{Labels.selectedTextColor().getColor(HostViewContexts.contextOf(hostViewContext)), Labels.normalTextColor().getColor(HostViewContexts.contextOf(hostViewContext))});
    }
}
