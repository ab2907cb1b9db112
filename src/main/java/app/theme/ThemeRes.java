package app.theme;

/**
 * Style resource of the app's dialogs.
 */
public abstract class ThemeRes {
    public static int themeId = com.fenlazo.R.style.AppTheme_Dialog;
}
