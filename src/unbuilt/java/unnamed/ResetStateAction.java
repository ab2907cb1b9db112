/*
 * Each call to f writes false into the isFieldFocused state given at construction and returns
 * dg.L_2.a.
 */
package unnamed;

public final class ResetStateAction extends sg.u_2 implements rg.a_2 {
   public final G.X_2 $isFieldFocused$delegate;

   public ResetStateAction(G.X_2 isFieldFocused) {
      super(0);
      this.$isFieldFocused$delegate = isFieldFocused;
   }

   @Override
   public final Object f() {
      this.$isFieldFocused$delegate.setValue(Boolean.FALSE);
      return dg.L_2.a;
   }
}
