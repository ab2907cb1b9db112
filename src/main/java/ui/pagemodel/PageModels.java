/*
 * Exposes the header message component and the map controller for content.
 */
package ui.pagemodel;

import map.control.MapController;
import app.message.MessageComponent;

public interface PageModels {
    MessageComponent getHeaderModel();
    MapController getContentModel();
}
