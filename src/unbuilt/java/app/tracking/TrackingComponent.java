package app.tracking;

import app.target.TrackingTarget;
import app.tripcard.TripPanel;

/**
 * Links a tracking target to the trip panel that feeds it.
 */
public interface TrackingComponent {
    TrackingTarget getTarget();
    TripPanel getSource();
}
