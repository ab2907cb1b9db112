/*
 * Names the layout ids the search feed uses as view types for its other rows.
 */
package app.ui2;

import com.fenlazo.R;

/**
 * View types of the search feed's other rows (FeedAdapter): each is the layout its holder
 * inflates, so they are distinct from each other and from app.core.ViewType.
 */
public abstract class ResourceIdsB {
    /**
     * Using layout ids as types keeps them distinct only while no two rows share a layout.
     */
    public static final int splitter = R.layout.nested_list;
    public static final int recentItem = R.layout.arrow_text;
    public static final int recentSection = R.layout.removable_image;
    public static final int routeItem = R.layout.logo_row;
    public static final int stopItem = R.layout.image_detail;
    public static final int userLeft = R.layout.plain_text;
}
