/*
 * Single-method contract for applying a status bar color and icon style.
 */
package statusbar;

import graphics.Color;

import functions.Function1;

public interface StatusBarStyler {
    void apply(long color, boolean lightStatusBars, Function1<Color, Color> transformColorForLightContent);
}
