package app.di8;

import app.purchase.PurchaseComponent;
import app.routes.RoutesComponent;
import app.settings.SettingsComponent;
import ui.settings.SettingsScreenPresenter;

import v2.g_2;

public interface DependencyContainer {
    SettingsComponent getSettings();
    PurchaseComponent getBanners();
    RoutesComponent getRoutes();
    g_2 getClient();
    void dispose();
    SettingsScreenPresenter getCache();
}
