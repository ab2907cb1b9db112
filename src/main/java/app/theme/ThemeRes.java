package app.theme;

/**
 * Style resources of the app's dialogs and popup menus.
 */
public abstract class ThemeRes {
    public static int themeId = com.fenlazo.R.style.AppTheme_Dialog;
    public static int POPUP_THEME = com.fenlazo.R.style.AppTheme_PopupMenu;
}
