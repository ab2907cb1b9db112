/*
 * Wraps a MassPayActivity as a no-argument function. f casts stored field b to MassPayActivity,
 * calls finish and returns dg.L_2.a.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;

public final class MassPayFinishReference extends sg.q_2 implements rg.a_2 {
   public MassPayFinishReference(MassPayActivity activity) {
      super(0, activity, MassPayActivity.class, "finish", "finish()V", 0);
   }

   @Override
   public final Object f() {
      ((MassPayActivity) this.b).finish();
      return dg.L_2.a;
   }
}
