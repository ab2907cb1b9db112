package app.ui.ext;

import android.content.Context;

/** Java entry of KeyboardUtils.kt: hides the soft keyboard of the context's activity. */
public abstract class KeyboardUtils {
    public static void hideKeyboard(Context context) {
        KeyboardUtilsKt.hideKeyboardFromContext(context);
    }
}
