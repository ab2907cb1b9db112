/*
 * Forwards keyboard hiding and showing from Java to KeyboardUtilsKt.
 */
package app.ui.ext;

import android.content.Context;
import android.widget.EditText;

/** Java entry of KeyboardUtils.kt: hides or shows the soft keyboard. */
public abstract class KeyboardUtils {
    public static void hideKeyboard(Context context) {
        KeyboardUtilsKt.hideKeyboardFromContext(context);
    }

    /** KeyboardUtils.kt's showKeyboard with requestFocus left out (mask bit 1) as it defaults: true. */
    public static void showKeyboard$default(EditText view, boolean requestFocus, int mask, Object marker) {
        // With mask bit 1 set, true is passed whatever requestFocus holds; with mask 0,
        // requestFocus is passed as given.
        KeyboardUtilsKt.showKeyboard(view, (mask & 1) != 0 || requestFocus);
    }
}
