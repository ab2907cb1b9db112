/*
 * Groups the three child components a screen view binds to. getHost returns a raw Value, so its
 * element type goes unchecked at call sites.
 */
package components;

import com.arkivanov.decompose.value.Value;

/** A screen of an options bar, a pager and a row below it, with the dialogs its host shows. */
public interface ScreenComponent {
    ToolbarComponent getOptions();

    PagerComponent getPager();

    TripComponent getTrip();

    /** The slot of the dialog shown over the screen. */
    Value getHost();
}
