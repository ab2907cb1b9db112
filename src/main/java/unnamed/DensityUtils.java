/*
 * Converts between pixels and dp by display density. pxToDp uses the system density and truncates,
 * so 5 px at density 2.0 gives 2. dpToPx uses the context's density and rounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public abstract class DensityUtils {
    public static final int pxToDp(int px) {
        int density_pp = (int) (px / Resources.getSystem().getDisplayMetrics().density);
        return density_pp;
    }//pxToDp

    public static final int dpToPx(int dp, Context context) {
        return Math.round(dpToPxFloat(dp, context));
    }

    public static final float dpToPxFloat(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}//class
