/*
 * Turns a ColorSchema into AppCompat's process-wide default night mode, and answers
 * DarkModeChecker from the held Context's configuration. applyTheme maps the schema through
 * toNightMode and passes the result to AppCompatDelegate.setDefaultNightMode, which applies to
 * AppCompat activities.
 */
package app.theme;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import app.settings.model.ColorSchema;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SystemThemeApplier implements DarkModeChecker, ThemeApplier {
    private final Context context;

    public SystemThemeApplier(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Light maps to MODE_NIGHT_NO (1), Night to MODE_NIGHT_YES (2) and System to
     * MODE_NIGHT_FOLLOW_SYSTEM (-1); a schema outside these three throws
     * NoWhenBranchMatchedException.
     */
    private final int toNightMode(ColorSchema schema) {
        int nightMode;
        switch (schema) {
            case Light:
                nightMode = 1;
                break;
            case Night:
                nightMode = 2;
                break;
            case System:
                nightMode = -1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return nightMode;
    }

    @Override
    // ThemeApplier
    public void applyTheme(ColorSchema schema) {
        Intrinsics.checkNotNullParameter(schema, "schema");
        AppCompatDelegate.setDefaultNightMode(toNightMode(schema));
    }

    @Override
    // DarkModeChecker
    public boolean isSystemDark() {
        return (this.context.getResources().getConfiguration().uiMode & 48) != 32;
    }
}
