/*
 * Contract for applying a chosen ColorSchema; SystemThemeApplier implements it.
 */
package app.theme;

import app.settings.model.ColorSchema;

public interface ThemeApplier {
    void applyTheme(ColorSchema schema);
}
