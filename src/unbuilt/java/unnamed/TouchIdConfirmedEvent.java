/*
 * Builds the touch_id_confirmed analytics event with a map of payeeId and billAmount; the amount
 * is turned into text by String.valueOf, so 12.5 becomes 12.5.
 */
package unnamed;

public final class TouchIdConfirmedEvent extends AnalyticsEvent {

    public TouchIdConfirmedEvent(double billAmount, String payeeId) {

        super(
                "touch_id_confirmed",
                eg.M_2.k(
                        dg.z_2.a("payeeId", requirePayeeId(payeeId)),
                        dg.z_2.a("billAmount", String.valueOf(billAmount))),
                0
        );
    }

    /**
     * Checks payeeId with sg.t_2.h before it goes into the map, and returns it unchanged.
     */
    private static final String requirePayeeId(String payeeId) {
        sg.t_2.h(payeeId, "payeeId");
        return payeeId;
    }
}
