/*
 * Contract for handing a live GoogleMap, together with the coroutine scope its work should run in,
 * to whatever drives the map.
 */
package app.map;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.maps.GoogleMap;

public interface MapBinder {
    void bindMap(GoogleMap map, CoroutineScope scope);
}
