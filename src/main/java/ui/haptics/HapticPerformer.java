/*
 * Single-method contract for playing haptic feedback chosen by an int code.
 */
package ui.haptics;

public interface HapticPerformer {
    void perform(int hapticType);
}
