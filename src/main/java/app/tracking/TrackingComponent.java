/*
 * Exposes an ItemComponent as target and a TripPanel as source.
 */
package app.tracking;

import app.item.ItemComponent;
import app.tripcard.TripPanel;

public interface TrackingComponent {
    ItemComponent getTarget();
    TripPanel getSource();
}
