/*
 * Builds an analytics event named button_clicked. Its property map holds the button's label, the
 * feature's label and the payee id. All three constructor arguments are then checked to be
 * non-null.
 */
package unnamed;

import collections.Maps;
import core.Pairs;
import lambdas.Intrinsics;

/**
 * Analytics event: UI button tapped.
 */
public final class ButtonClickedEvent extends AnalyticsEvent {
    public ButtonClickedEvent(ButtonName buttonName, PaymentMethod2 feature, String payeeId) {
        super("button_clicked", Maps.mapOf(
                Pairs.to("buttonName", buttonName.getLabel()),
                Pairs.to("feature", feature.getLabel()),
                Pairs.to("payeeId", payeeId)
        ), 0);
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(payeeId, "payeeId");

    }
}
