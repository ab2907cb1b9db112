/*
 * Sets a node's minimum delay between content changes, converting the desugared j$.time Duration
 * to the platform type first.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public abstract class NodeInfoDurationSetter {

    public static void setMinContentChangeDuration(final AccessibilityNodeInfo nodeInfo, final Duration duration) {
        nodeInfo.setMinDurationBetweenContentChanges(TimeConversions.convert(duration));
    }

}
