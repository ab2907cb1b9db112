/*
 * Draws a card summary block from a masked card number: a title text, a description text, then a
 * row holding the mask text and, when the detected brand has an icon, that icon. The function
 * folds its changed and defaults flags into one dirty word and uses it to decide whether the body
 * can be skipped. Otherwise it builds an outer node and, inside it, a row node. Afterwards, on
 * both paths, it registers a CardMaskInfoRestarter carrying the arguments.
 */
package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

public abstract class CardMaskInfoKt {
   /**
    * The modifier owns bits 1 to 3 of changed and dirty, and cardMask owns bits 4 to 6. A defaults
    * bit fills its slot with 6 or 0x30. Caller-set bits are kept. Otherwise group.Q picks 4 or 2
    * for the modifier and 32 or 16 for the mask.
    */
   public static final void CardMaskInfo(int changed, int defaults, G.l_2 composer, R.h_2 modifier, String cardMask) {
      G.l_2 group = composer.s(2123588185);
      int modifierDefault = defaults & 1;
      int dirty;
      R.h_2 currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 0xe) == 0) {
         currentModifier = modifier;
         dirty = (group.Q(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
         dirty = changed;
      }

      if ((2 & defaults) != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x70) == 0) {
         dirty |= group.Q(cardMask) ? 32 : 16;
      }

      // Skip recomposition when no argument changed
      if ((dirty & 0x5b) == 18 && group.v()) {
         group.C();
      } else {
         // The default modifier R.h_2.l is applied only after the skip test.
         if (modifierDefault != 0) {
            currentModifier = R.h_2.l;
         }

         if (G.n_2.M()) {
            G.n_2.X(2123588185, dirty, -1, "com.velvetec.ecomsdk.ui.components.CardMaskInfo (CardMaskInfo.kt:17)");
         }

         // cardIcon may be null; the check before the icon call relies on that null.
         Integer cardIcon = CardBrand.iconOf(CardBrand.detect(cardMask));
         float padding = 16;
         R.h_2 columnModifier = z.H_2.l(currentModifier, 0.0F, 0.0F, 0.0F, D0.h_2.p(padding), 7, null);
         group.e(-483455358);
         z.c_2 arrangement = z.c_2.a;
         z.c_2.k_2 verticalArrangement = arrangement.e();
         R.b_2.a_2 alignment = R.b_2.a;
         j0.F_2 columnPolicy = z.m_2.a(verticalArrangement, alignment.k(), group, 0);
         group.e(-1323940314);
         D0.e_2 density = (D0.e_2) group.I(CompositionLocalsKt.e());
         D0.r_2 layoutDirection = (D0.r_2) group.I(CompositionLocalsKt.j());
         ViewConfiguration viewConfiguration = (ViewConfiguration) group.I(CompositionLocalsKt.n());
         l0.g_2.a_2 nodeFactory = l0.g_2.D;
         rg.a_2 columnConstructor = nodeFactory.a();
         rg.q_2 columnContent = j0.v_2.a(columnModifier);
         if (!(group.x() instanceof G.f_2)) {
            G.i_2.c();
         }

         group.u();
         if (group.o()) {
            group.p(columnConstructor);
         } else {
            group.G();
         }

         group.w();
         G.l_2 columnUpdater = G.P0_2.a(group);
         G.P0_2.b(columnUpdater, layoutDirection, LayoutSetup.applyMeasurePolicy(nodeFactory, columnUpdater, columnPolicy, columnUpdater, density));
         LayoutContent.materialize(0, columnContent, LayoutUpdater.applyViewConfiguration(nodeFactory, columnUpdater, viewConfiguration, group, group), group, 2058660585);
         z.p_2 columnScope = z.p_2.a;
         R.h_2.a_2 modifierCompanion = R.h_2.l;
         SdkTextsKt.TitleText(6, 0, group, z.V_2.n(modifierCompanion, 0.0F, 1, null), o0.e_2.a(2131952171, group, 0));
         float descriptionStart = D0.h_2.p(padding);
         float descriptionEnd = D0.h_2.p(padding);
         SdkTextsKt.DescriptionText(z.H_2.l(modifierCompanion, descriptionStart, D0.h_2.p(padding), descriptionEnd, 0.0F, 8, null), o0.e_2.a(2131952013, group, 0), 0.0F, group, 0, 4);
         float rowStart = D0.h_2.p(padding);
         float rowEnd = D0.h_2.p(padding);
         R.h_2 rowModifier = z.H_2.l(modifierCompanion, rowStart, D0.h_2.p(8), rowEnd, 0.0F, 8, null);
         group.e(693286680);
         j0.F_2 rowPolicy = z.Q_2.a(arrangement.d(), alignment.l(), group, 0);
         group.e(-1323940314);
         D0.e_2 rowDensity = (D0.e_2) group.I(CompositionLocalsKt.e());
         D0.r_2 rowLayoutDirection = (D0.r_2) group.I(CompositionLocalsKt.j());
         ViewConfiguration rowViewConfiguration = (ViewConfiguration) group.I(CompositionLocalsKt.n());
         rg.a_2 rowConstructor = nodeFactory.a();
         rg.q_2 rowContent = j0.v_2.a(rowModifier);
         if (!(group.x() instanceof G.f_2)) {
            G.i_2.c();
         }

         group.u();
         if (group.o()) {
            group.p(rowConstructor);
         } else {
            group.G();
         }

         group.w();
         G.l_2 rowUpdater = G.P0_2.a(group);
         G.P0_2.b(rowUpdater, rowLayoutDirection, LayoutSetup.applyMeasurePolicy(nodeFactory, rowUpdater, rowPolicy, rowUpdater, rowDensity));
         LayoutContent.materialize(0, rowContent, LayoutUpdater.applyViewConfiguration(nodeFactory, rowUpdater, rowViewConfiguration, group, group), group, 2058660585);
         // The flags dirty & 0x70 | 0x180 keep the mask's change bits in bits 4 to 6, where
         // CardMaskText's second argument, cardMask, sits. The 0x180 fills the following slot.
         SdkTextsKt.CardMaskText(z.S_2.a(z.U_2.a, modifierCompanion, 1.0F, false, 2, null), cardMask, D0.t_2.e(16), group, dirty & 0x70 | 0x180, 0);
         group.e(95049695);
         // Brand icon is shown only for a recognized card
         if (cardIcon != null) {
            w.z_2.a(o0.c_2.d(cardIcon, group, 0), null, null, null, null, 0.0F, null, group, 56, 124);
         }

         // These N and O calls close, innermost first, what the openings above started. Keep them
         // matched when adding or removing children.
         group.N();
         group.N();
         group.O();
         group.N();
         group.N();
         group.N();
         group.O();
         group.N();
         group.N();
         if (G.n_2.M()) {
            G.n_2.W();
         }
      }

      // This runs on both paths. The restarter gets currentModifier, which becomes R.h_2.l after a
      // full pass with a defaulted modifier, together with the original changed and defaults.
      G.r0_2 scope = group.z();
      if (scope != null) {
         scope.a(new CardMaskInfoRestarter(changed, defaults, currentModifier, cardMask));
      }
   }
}
