/*
 * A map element that can be removed or recoloured in place.
 */
package app.overlay;

import app.color.ColorValue;

public interface MapItem {
    void remove();

    void setColor(ColorValue color);
}
