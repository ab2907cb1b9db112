/*
 * Layout resource ids double as the adapter's view types; being distinct resource ids, the two
 * types never collide.
 */
package app.layout;

import com.fenlazo.R;

/**
 * View types of the place picker's result rows (TripItemAdapter): each is the layout its holder
 * inflates.
 */
public abstract class ViewType {
    public static final int PRESSABLE = R.layout.pressable_item;
    public static final int TRANSPORT = R.layout.transport_item;
}
