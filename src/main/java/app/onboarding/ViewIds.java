/*
 * Copies the generated R.id resource ids for the onboarding views into public static fields when
 * the class is initialised.
 */
package app.onboarding;

import com.fenlazo.R;

public abstract class ViewIds {
    public static int controlId = R.id.control;
    public static int indicatorsId = R.id.indicators;
    public static int nextButtonId = R.id.next_button;
    public static int skipButtonId = R.id.skip_button;
    public static int slideId = R.id.slide;
    public static int squirrelId = R.id.squirrel;
    public static int titleId = R.id.title;
    public static int viewPagerId = R.id.viewpager;
}
