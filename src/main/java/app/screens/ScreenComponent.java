/*
 * Exposes a screen's observable value, navigator, dialog host and sync controller through four
 * getters.
 */
package app.screens;

import app.sync2.SyncController;

import dialog.DialogHost;

import ui.navigation.Navigator;

import com.arkivanov.decompose.value.Value;

public interface ScreenComponent {
    Value getClient();
    Navigator getStorage();
    DialogHost getAnalytics();
    SyncController getNavigation();
}
