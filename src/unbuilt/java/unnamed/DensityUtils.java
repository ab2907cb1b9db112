package unnamed;

import android.content.res.Resources;

public abstract class DensityUtils {
    public static final int pxToDp(int px) {
        int density_pp = (int) (px / Resources.getSystem().getDisplayMetrics().density);
        return density_pp;
    }//pxToDp
}//class
