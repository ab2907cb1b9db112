/*
 * Singleton holding two fixed haptic codes, key press 0 and tap 9, computed once at class load
 * through HapticTypes.identity.
 */
package ui.haptics;

public final class HapticValues {
    public static final HapticValues INSTANCE = new HapticValues();
    private static final int KEY_PRESS = HapticTypes.identity(0);
    private static final int TAP = HapticTypes.identity(9);

    private HapticValues() {
    }

    public final int getKeyPress() {
        return KEY_PRESS;
    }

    public final int getTap() {
        return TAP;
    }
}
