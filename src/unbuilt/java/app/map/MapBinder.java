package app.map;

import Eg.P_2;

import com.google.android.gms.maps.GoogleMap;

public interface MapBinder {
    /**
     * Hands the map to the store together with the scope its work should run in.
     */
    void bindMap(GoogleMap map, P_2 scope);
}
