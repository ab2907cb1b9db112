/*
 * Implements MapSettings on top of a MapStore. Commands dispatch actions to the store, while
 * queries read the store's current state, cast to MapStore.MapState, and then compare its type or
 * return its poi flag. It keeps no state of its own, so each answer follows whatever the store
 * currently holds.
 */
package app.map.control;

import androidx.annotation.NonNull;

import app.settings.model.MapType;

import map.control.MapSettings;

public final class MapControls implements MapSettings {
  @NonNull
  private final MapStore store;

  public MapControls(@NonNull final MapStore store) {
    this.store = store;
  }

  @Override
  public void showZoomControls() {
    store.accept(new MapStore.Action.TypeAction(MapType.DEFAULT));
  }

  @Override
  public boolean isCompassEnabled() {
    return ((MapStore.MapState) store.getState()).getType() == MapType.HYBRID;
  }

  @Override
  public boolean isMyLocationEnabled() {
    return ((MapStore.MapState) store.getState()).getPoi();
  }

  @Override
  public boolean isScaleVisible() {
    return ((MapStore.MapState) store.getState()).getType() == MapType.DEFAULT;
  }

  @Override
  public boolean isZoomControlsVisible() {
    return ((MapStore.MapState) store.getState()).getType() == MapType.SATELLITE;
  }

  @Override
  public void hideZoomControls() {
    store.accept(new MapStore.Action.TypeAction(MapType.SATELLITE));
  }

  @Override
  public void enableMyLocation() {
    // PoiAction is passed as a shared INSTANCE carrying no value, unlike TypeAction, which is
    // built with a MapType on each call.
    store.accept(MapStore.Action.PoiAction.INSTANCE);
  }

  @Override
  public void disableMyLocation() {
    store.accept(new MapStore.Action.TypeAction(MapType.HYBRID));
  }
}
