/*
 * Exposes the haptic codes through the shared DEFAULT instance, whose getters read HapticValues,
 * and compares codes with plain int equality. identity returns its argument unchanged and is used
 * to build those values.
 */
package ui.haptics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HapticTypes {
    public static final class HapticCodes {
        private HapticCodes() {
        }

        public HapticCodes(DefaultConstructorMarker marker) {
            this();
        }

        public final int getKeyPressCode() {
            return HapticValues.INSTANCE.getKeyPress();
        }

        public final int getTapCode() {
            return HapticValues.INSTANCE.getTap();
        }
    }

    public static final HapticCodes DEFAULT = new HapticCodes(null);

    public static int identity(int value) {
        return value;
    }

    public static final boolean isSameType(int hapticType, int code) {
        return hapticType == code;
    }
}
