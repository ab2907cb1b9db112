/*
 * Interface for a screen with a string key, a string-resource title, map-controller content, and
 * dismiss and refresh actions.
 */
package screen;

import dev.icerock.moko.resources.StringResource;

import map.control.MapController;

public interface TitledScreen {

    public abstract String getScreenKey();

    public abstract StringResource getTitle();

    public abstract MapController getContent();

    public abstract void dismiss();

    public void refresh();
}
