/*
 * Stores one call's arguments so a two-argument callback can repeat it. s0 casts its first
 * argument to G.l_2 and calls TopBarKt.TopBar with the stored value, loading flag, max length,
 * onComplete and defaults. The stored changed flags get bit 0 set and pass through G.l0_2.a.
 */
package unnamed;

public final class CvvFieldInvoker extends sg.u_2 implements rg.p_2 {
   public final int $$changed;
   public final int $$default;
   public final boolean $isLoading;
   public final rg.a_2 $onComplete;
   public final String $value;
   public final int $viewMaxLength;

   public CvvFieldInvoker(String value, boolean isLoading, int viewMaxLength, rg.a_2 onComplete, int changed, int defaults) {
      super(2);
      this.$value = value;
      this.$isLoading = isLoading;
      this.$viewMaxLength = viewMaxLength;
      this.$onComplete = onComplete;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object s0(Object composer, Object changedFlags) {
      G.l_2 group = (G.l_2) composer;
      TopBarKt.TopBar(this.$value, this.$isLoading, this.$viewMaxLength, this.$onComplete, group, G.l0_2.a(this.$$changed | 1), this.$$default);
      return dg.L_2.a;
   }
}
