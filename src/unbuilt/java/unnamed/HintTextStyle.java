/*
 * Label style with size 12, false and 0, using the SDK app style's hint text color, which is read
 * at construction time.
 */
package unnamed;

import com.velvetec.ecomsdk.VelvetecSDK;

public final class HintTextStyle extends LabelStyle {

    public static final HintTextStyle INSTANCE = new HintTextStyle();

    public HintTextStyle() {
        super(12.0f, VelvetecSDK.getAppStyle().getEditTextStyle().getHintTextColor(), false, 0);
    }

}
