package screen;

import ff.g_2;

import map.control.MapController;

/**
 * A screen with a title and map content that can be dismissed and refreshed.
 */
public interface TitledScreen {

    public abstract g_2 getTitle();

    public abstract MapController getContent();

    public abstract void dismiss();

    public void refresh();
}
