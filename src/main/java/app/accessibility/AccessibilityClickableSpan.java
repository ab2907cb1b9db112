/*
 * Bridges a clickable text span to an accessibility action: a click puts this span's id into a
 * Bundle and asks the host to perform the stored action id with that bundle.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {

    private final int actionId;
    private final AccessibilityActionHost host;
    private final int spanId;

    public AccessibilityClickableSpan(final int spanId, final AccessibilityActionHost host, final int actionId) {
        this.spanId = spanId;
        this.host = host;
        this.actionId = actionId;
    }

    @Override
    public void onClick(final View widget) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        host.performAction(actionId, bundle);
    }

}
