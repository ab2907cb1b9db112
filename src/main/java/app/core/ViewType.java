/*
 * The two constants are different layout resource ids, so they can never equal each other.
 */
package app.core;

import com.fenlazo.R;

/**
 * View types of the search feed's rows that FeedAdapter keeps apart from ResourceIdsB: the
 * "choose on the map" row and a found address. Each is the layout its holder inflates.
 */
public abstract class ViewType {
    public static final int chooseItem = R.layout.clickable_row;
    public static final int remoteItem = R.layout.editable_row;
}
