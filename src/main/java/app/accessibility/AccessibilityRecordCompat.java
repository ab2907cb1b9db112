/*
 * Static pass-throughs that set scroll limits and a virtual-descendant source on an
 * AccessibilityRecord, each forwarding its arguments unchanged to the record's own setter.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public abstract class AccessibilityRecordCompat {

    public static void setMaxScrollX(final AccessibilityRecord record, final int maxScrollX) {
        record.setMaxScrollX(maxScrollX);
    }

    public static void setMaxScrollY(final AccessibilityRecord record, final int maxScrollY) {
        record.setMaxScrollY(maxScrollY);
    }

    public static void setSource(final AccessibilityRecord record, final View root, final int virtualDescendantId) {
        record.setSource(root, virtualDescendantId);
    }

}
