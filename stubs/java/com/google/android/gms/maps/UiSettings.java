/*
 * Keeps only the my-location button flag.
 */
package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings (see GoogleMap): keeps the flags the app sets.
 */
public final class UiSettings {
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
