/*
 * Function reference bound to one ComponentActivity, held as receiver b. Invoking f() calls that
 * activity's finish() and returns dg.L_2.a.
 */
package unnamed;

import androidx.activity.ComponentActivity;

// Function reference to ComponentActivity.finish().
public final class FinishActivityRef extends sg.q_2 implements rg.a_2 {
    public FinishActivityRef(ComponentActivity activity) {
        super(0, activity, ComponentActivity.class, "finish", "finish()V", 0);
    }

    @Override
    public final Object f() {
        ((ComponentActivity) this.b).finish();
        return dg.L_2.a;
    }
}
