/*
 * Plays haptic feedback on a wrapped View. The key-press code maps to performHapticFeedback(0),
 * the tap code to performHapticFeedback(9), and any other code does nothing.
 */
package ui.haptics;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHapticPerformer implements HapticPerformer {
    private final View view;

    public ViewHapticPerformer(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public void perform(int hapticType) {
        // Key press is checked first, so if both codes were equal, only feedback 0 would play.
        if (HapticTypes.isSameType(hapticType, HapticTypes.DEFAULT.getKeyPressCode())) {
            this.view.performHapticFeedback(0);
        } else if (HapticTypes.isSameType(hapticType, HapticTypes.DEFAULT.getTapCode())) {
            this.view.performHapticFeedback(9);
        }
    }
}
