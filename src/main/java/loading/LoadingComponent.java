package loading;

import components.MenuComponent;

/** The card feature's loading screen: back opens the city's side menu ({@link MenuComponent#menu()}). */
public interface LoadingComponent extends MenuComponent {
    void onBack();

    @Override
    default void menu() {
        onBack();
    }
}
