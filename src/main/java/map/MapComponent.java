package map;

import components.ScreenComponent;

/** A destination's outcome shown as a screen of options bar, pager and row (the card list). */
public interface MapComponent extends ScreenComponent {
}
