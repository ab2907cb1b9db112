package app.map.api;

import androidx.annotation.NonNull;

import app.toolbar.ToolbarComponent;
import app.ui.alert.AlertController;

/**
 * The side menu of the city screen: its header row, its items, reset, and the listener that opens
 * and closes the drawer.
 */
public interface MapDelegate {
  @NonNull
  ToolbarComponent getMapView();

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
