package app.theme;

import Hg.M_2;

import app.settings.model.ColorSchema;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending load and save of the color schema, plus a flow of theme updates.
 */
public interface ThemeRepository {
    Object loadTheme(Continuation<? super ColorSchema> continuation);

    M_2 getThemeFlow();

    Object saveTheme(ColorSchema colorSchema, Continuation<? super Unit> continuation);
}
