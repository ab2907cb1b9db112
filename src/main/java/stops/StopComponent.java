package stops;

import loading.LoadingComponent;

/** A destination's outcome shown as the menu screen while loading. */
public interface StopComponent extends LoadingComponent {
}
