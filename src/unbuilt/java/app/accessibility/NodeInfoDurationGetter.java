/*
 * Reads a node's minimum delay between content changes, converting the platform Duration to the
 * desugared j$.time type.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public abstract class NodeInfoDurationGetter {

    public static Duration getMinContentChangeDuration(final AccessibilityNodeInfo nodeInfo) {
        return TimeConversions.convert(nodeInfo.getMinDurationBetweenContentChanges());
    }

}
