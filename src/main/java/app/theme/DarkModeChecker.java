/*
 * Single-method contract that SystemThemeApplier implements by reading the context's uiMode.
 */
package app.theme;

public interface DarkModeChecker {
    boolean isSystemDark();
}
