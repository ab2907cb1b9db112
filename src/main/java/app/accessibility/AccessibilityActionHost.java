/*
 * The action is given by its id with Bundle arguments; the boolean reports whether it was
 * performed.
 */
package app.accessibility;

import android.os.Bundle;

/**
 * What AccessibilityClickableSpan performs its action on (the node of androidx.core's
 * AccessibilityNodeInfoCompat.performAction).
 */
public interface AccessibilityActionHost {
    boolean performAction(int action, Bundle arguments);
}
