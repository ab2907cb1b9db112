/*
 * Supplies stop-order choices for a select dialog: three labelled items with the current order
 * marked. Select turns a picked position into a StopOrder for onSelect, while dismiss forwards to
 * onDismiss.
 */
package app.picker3;

import app.dialog6.SelectDialog;
import app.registry.FieldRegistry;
import app.settings.model.StopOrder;
import app.text.StringResolver;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class OrderOptions implements SelectDialog {

    /**
     * Filled once in the constructor, with labels resolved at that time.
     */
    private final List options;

    private final Function1 onSelect;

    private final Function0 onDismiss;

    public OrderOptions(StopOrder order, StringResolver resources, Function1 onSelect, Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");

        this.onSelect = onSelect;
        this.onDismiss = onDismiss;

        // Positions are 0 ARRIVAL_TIME, 1 GPS_TIME, 2 ROUTE_NUMBER; select relies on this order.
        options = CollectionsKt.listOf(
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getOrderArrivalTime()), order == StopOrder.ARRIVAL_TIME),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getOrderGpsTime()), order == StopOrder.GPS_TIME),
                new SelectDialog.TextItem(resources.getString(FieldRegistry.INSTANCE.getOrderRouteNumber()), order == StopOrder.ROUTE_NUMBER)
        );
    }

    @Override
    public void select(int index) {
        switch (index)  {
            case 0:
                onSelect.invoke(StopOrder.ARRIVAL_TIME);
                break;
            case 2:
                onSelect.invoke(StopOrder.ROUTE_NUMBER);
                break;
            // This handles position 1 and every index other than 0 and 2, so -1 or 3 also give
            // GPS_TIME.
            default:
                onSelect.invoke(StopOrder.GPS_TIME);
        }
    }

    @Override
    public void dismiss() {
        onDismiss.invoke();
    }

    @Override
    public List getItems() {
        return options;
    }
}
