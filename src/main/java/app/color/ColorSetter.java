/*
 * Adapts a Google Maps Polyline to MapItem. setColor passes the ColorValue's int color to the
 * wrapped polyline, and remove takes that polyline off the map.
 */
package app.color;

import com.google.android.gms.maps.model.Polyline;

import app.overlay.MapItem;



import kotlin.jvm.internal.Intrinsics;

public final class ColorSetter implements MapItem {
    private final Polyline delegate;

    public ColorSetter(Polyline instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        this.delegate = instance;
    }

    @Override
    // MapItem
    public void setColor(ColorValue color) {
        Intrinsics.checkNotNullParameter(color, "color");
        this.delegate.setColor(color.getColor());
    }

    @Override
    // MapItem
    public void remove() {
        this.delegate.remove();
    }
}
