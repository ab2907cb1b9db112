/*
 * A single no-argument method, menu(); implementations decide what it opens.
 */
package components;

/** A screen whose only action opens the city's side menu (the card feature's loading screen). */
public interface MenuComponent {
    void menu();
}
