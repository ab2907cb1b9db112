/*
 * A final RelativeLayout subclass that only passes its Context to the superclass.
 */
package app.ads4;

import android.content.Context;
import android.widget.RelativeLayout;

public final class AdRelativeLayout extends RelativeLayout {

    public AdRelativeLayout(Context context) {
        super(context);
    }

}
