package app.map.api;

import androidx.annotation.NonNull;

import app.map.view.MapView;
import app.ui.alert.AlertController;

/**
 * Exposes the map view, its alert controller, reset, and listener registration.
 */
public interface MapDelegate {
  @NonNull
  MapView getMapView();

  @NonNull
  AlertController getController();

  void reset();

  void addListener(MapListener mapListener);

  /**
   * Callbacks for when the map becomes ready and when it closes.
   */
  interface MapListener {
    void onReady();

    void close();
  }
}
