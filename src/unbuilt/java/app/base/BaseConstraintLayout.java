/*
 * Abstract ConstraintLayout base that implements G_2 and passes null for both superclass
 * constructor arguments.
 */
package app.base;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.G_2;

public abstract class BaseConstraintLayout extends ConstraintLayout implements G_2 {
    public static boolean enabled;

    protected BaseConstraintLayout() {
        super(null, null);
    }
}
