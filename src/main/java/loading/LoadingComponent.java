/*
 * The defaults chain menu() to onBack() to onMenuClick(). An implementer overrides whichever name
 * its screen uses, and the side-menu action reaches it.
 */
package loading;

import components.MenuComponent;

/**
 * The card features' loading screen: its one action opens the city's side menu
 * ({@link MenuComponent#menu()}). The Kyiv card names it onBack, another city's card onMenuClick;
 * each overrides its own.
 */
public interface LoadingComponent extends MenuComponent {
    /**
     * Empty by default: if neither onMenuClick nor onBack is overridden, menu() does nothing.
     */
    default void onMenuClick() {
    }

    /**
     * Overriding onBack without calling onMenuClick ends the chain there.
     */
    default void onBack() {
        onMenuClick();
    }

    @Override
    default void menu() {
        onBack();
    }
}
