/*
 * Forwards each Marker call to the wrapped map marker and converts the app's types: Coordinate
 * goes through MapConvertersKt.toLatLng, and the Int z-index and Double anchor become the Floats
 * the map takes.
 */
package app.marker

import android.graphics.Bitmap
import app.geo.Coordinate
import app.map.MapConvertersKt
import app.mapmarker.Marker
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Adapts a Google map marker to the app's Marker.
 */
class MarkerAdapter(private val marker: com.google.android.gms.maps.model.Marker) : Marker {
    override fun setPosition(location: Coordinate) {
        marker.position = MapConvertersKt.toLatLng(location)
    }

    override fun setImage(image: Bitmap) {
        // Every call builds a new descriptor from the bitmap, so repeated calls are not cached
        // here.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(image))
    }

    override fun setRotation(rotation: Float) {
        marker.rotation = rotation
    }

    override fun setZIndex(z: Int) {
        marker.zIndex = z.toFloat()
    }

    override fun setAnchor(u: Double, v: Double) {
        marker.setAnchor(u.toFloat(), v.toFloat())
    }

    override fun remove() {
        marker.remove()
    }
}
