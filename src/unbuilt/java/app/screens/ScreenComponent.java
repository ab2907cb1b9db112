package app.screens;

import app.sync2.SyncController;

import dialog.DialogHost;

import ui.navigation.Navigator;

import v2.ScreenState;

/**
 * Gives access to the parts of a screen.
 */
public interface ScreenComponent {
    ScreenState getClient();
    Navigator getStorage();
    DialogHost getAnalytics();
    SyncController getNavigation();
}
