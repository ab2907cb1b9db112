package app.marker

import android.graphics.Bitmap
import app.geo.Coordinate
import app.map.MapConvertersKt
import app.mapmarker.Marker
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng

/**
 * Adapts a Google map marker to the app's Marker.
 */
class MarkerAdapter(private val marker: com.google.android.gms.maps.model.Marker) : Marker {
    override fun setPosition(location: Coordinate) {
        marker.position = MapConvertersKt.toLatLng(location)
    }

    override fun setImage(image: Bitmap) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(image))
    }

    override fun setRotation(rotation: Float) {
        marker.rotation = rotation
    }

    override fun setZIndex(z: Int) {
        marker.zIndex = z.toFloat()
    }

    override fun setCoordinates(lat: Double, lng: Double) {
        marker.position = LatLng(lat, lng)
    }

    override fun remove() {
        marker.remove()
    }
}
