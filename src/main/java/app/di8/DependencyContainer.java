/*
 * Declares getters for settings, purchase, routes, settings-screen presenter and a Decompose
 * Value, plus dispose for teardown.
 */
package app.di8;

import app.purchase.PurchaseComponent;
import app.orders.RoutesComponent;
import app.settings.SettingsComponent;
import ui.settings.SettingsScreenPresenter;

import com.arkivanov.decompose.value.Value;

public interface DependencyContainer {
    SettingsComponent getSettings();
    PurchaseComponent getBanners();
    RoutesComponent getRoutes();
    Value getClient();
    void dispose();
    SettingsScreenPresenter getCache();
}
