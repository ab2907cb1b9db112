/*
 * Stores one call's arguments so a two-argument callback can repeat the call. s0 casts its first
 * argument to G.l_2 and calls SdkTextsKt.LabelText with the stored modifier, card mask and
 * defaults, plus the stored changed flags with bit 0 set and passed through G.l0_2.a. The second
 * argument is ignored.
 */
package unnamed;

public final class CardMaskInfoInvoker extends sg.u_2 implements rg.p_2 {
   public final String $cardMask;
   public final int $$changed;
   public final int $$default;
   public final R.h_2 $modifier;

   public CardMaskInfoInvoker(int changed, int defaults, R.h_2 modifier, String cardMask) {
      super(2);
      this.$cardMask = cardMask;
      this.$modifier = modifier;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object s0(Object composer, Object changedFlags) {
      G.l_2 group = (G.l_2) composer;
      String cardMask = this.$cardMask;
      R.h_2 modifier = this.$modifier;
      SdkTextsKt.LabelText(G.l0_2.a(this.$$changed | 1), this.$$default, group, modifier, cardMask);
      return dg.L_2.a;
   }
}
