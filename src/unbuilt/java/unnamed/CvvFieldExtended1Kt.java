/*
 * Renders a CVV input: an outer node holding a box with a text field, followed by an error area.
 * The function folds eight parameters' changed and defaults bits into one dirty word and skips the
 * body when every slot reads unchanged. Otherwise it fills defaults and keeps a bring-into-view
 * requester, an interaction source and three states (text, validation, focus) in stored slots
 * before building the layout. FocusChangeHandler and CvvValueChangeHandler are built from those
 * shared states. The border reads the focus state, and typed text goes through
 * CvvValueChangeHandler together with onValueChange and onComplete. A CvvFieldExtended1Restarter
 * with the resolved arguments is registered last.
 */
package unnamed;

import E.m0_2;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import com.velvetec.ecomsdk.VelvetecSDK;

public abstract class CvvFieldExtended1Kt {
   /**
    * Each parameter owns a 3-bit slot, in this order: modifier 0xe, value 0x70, focusRequester
    * 0x380, keyboardOptions 0x1c00, keyboardActions 0xe000, onValueChange 0x70000, onComplete
    * 0x380000 and onInfoButtonClick 0x1c00000. Defaults bits 0x1 to 0x80 mark the same parameters
    * in that order. A set defaults bit fills the slot's top two bits, for example 0x180 for
    * focusRequester. The three lambdas are tested with group.l rather than group.Q.
    */
   public static final void CvvFieldExtended1(R.h_2 modifier, String value, FocusRequester focusRequester, C.w_2 keyboardOptions, C.v_2 keyboardActions, rg.l_2 onValueChange, rg.a_2 onComplete, rg.a_2 onInfoButtonClick, G.l_2 composer, int changed, int defaults) {
      G.l_2 group = composer.s(1794366405);
      int modifierDefault = defaults & 1;
      int dirty;
      R.h_2 currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else {
         currentModifier = modifier;
         if ((changed & 0xe) == 0) {
            dirty = changed | (group.Q(modifier) ? 4 : 2);
         } else {
            dirty = changed;
         }
      }

      int valueDefault = defaults & 2;
      if (valueDefault != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x70) == 0) {
         dirty |= group.Q(value) ? 32 : 16;
      }

      if ((4 & defaults) != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x380) == 0) {
         dirty |= group.Q(focusRequester) ? 256 : 128;
      }

      int optionsDefault = defaults & 8;
      C.w_2 currentOptions;
      if (optionsDefault != 0) {
         dirty |= 0xc00;
         currentOptions = keyboardOptions;
      } else if ((changed & 0x1c00) == 0) {
         currentOptions = keyboardOptions;
         dirty |= group.Q(keyboardOptions) ? 2048 : 1024;
      } else {
         currentOptions = keyboardOptions;
      }

      int actionsDefault = 0x10 & defaults;
      C.v_2 currentActions;
      if (actionsDefault != 0) {
         dirty |= 0x6000;
         currentActions = keyboardActions;
      } else {
         currentActions = keyboardActions;
         if ((changed & 0xe000) == 0) {
            dirty |= group.Q(keyboardActions) ? 16384 : 8192;
         }
      }

      if ((0x20 & defaults) != 0) {
         dirty |= 196608;
      } else if ((0x70000 & changed) == 0) {
         dirty |= group.l(onValueChange) ? 131072 : 65536;
      }

      if ((defaults & 0x40) != 0) {
         dirty |= 1572864;
      } else if ((0x380000 & changed) == 0) {
         dirty |= group.l(onComplete) ? 1048576 : 524288;
      }

      if ((0x80 & defaults) != 0) {
         dirty |= 0xc00000;
      } else if ((0x1c00000 & changed) == 0) {
         dirty |= group.l(onInfoButtonClick) ? 8388608 : 4194304;
      }

      String currentValue;
      // Skip recomposition when no argument changed
      if ((0x16db6db & dirty) == 4793490 && group.v()) {
         group.C();
         currentValue = value;
      } else {
         // Defaults are filled only on the full path: an empty string for value, C.w_2.e.a() for
         // options and C.v_2.g.a() for actions. On the skip path, currentValue keeps the caller's
         // value.
         if (modifierDefault != 0) {
            currentModifier = R.h_2.l;
         }

         if (valueDefault != 0) {
            currentValue = "";
         } else {
            currentValue = value;
         }

         currentOptions = optionsDefault != 0 ? C.w_2.e.a() : currentOptions;
         if (actionsDefault != 0) {
            currentActions = C.v_2.g.a();
         }

         if (G.n_2.M()) {
            G.n_2.X(1794366405, dirty, -1, "com.velvetec.ecomsdk.ui.components.input.card.CvvFieldExtended1 (CvvFieldExtended1.kt:61)");
         }

         // Each e(-492369756), f, H, N block builds its object only while group.f() returns the
         // composerCompanion.a() marker and writes it with group.H. Otherwise the stored object is
         // reused.
         group.e(-492369756);
         Object requesterSlot = group.f();
         G.l_2.a_2 composerCompanion = G.l_2.a;
         if (requesterSlot == composerCompanion.a()) {
            requesterSlot = A.h_2.a();
            group.H(requesterSlot);
         }

         group.N();
         A.f_2 bringIntoViewRequester = (A.f_2) requesterSlot;
         group.e(-492369756);
         Object interactionSlot = group.f();
         if (interactionSlot == composerCompanion.a()) {
            interactionSlot = y.l_2.a();
            group.H(interactionSlot);
         }

         group.N();
         y.m_2 interactionSource = (y.m_2) interactionSlot;
         G.K0_2 focusedState = y.f_2.a(interactionSource, group, 6);
         tb.o_2.b_2 imeInsets = ((tb.o_2) group.I(tb.q_2.b())).b();
         // BringIntoViewEffect gets the keyboard insets, the focused state from the interaction
         // source and the bring-into-view requester. The insets' isVisible() and the focused value
         // are passed to G.E_2.e ahead of it.
         G.E_2.e(imeInsets.isVisible(), focusedState.getValue(), new BringIntoViewEffect(imeInsets, focusedState, bringIntoViewRequester, null), group, 512);
         group.e(-492369756);
         Object textSlot = group.f();
         if (textSlot == composerCompanion.a()) {
            // textState is seeded from currentValue only when its slot is first filled. Afterwards
            // the field shows textState, and value is not read again in this function.
            textSlot = G.C0_2.h(currentValue, null, 2, null);
            group.H(textSlot);
         }

         group.N();
         G.X_2 textState = (G.X_2) textSlot;
         group.e(-492369756);
         Object validationSlot = group.f();
         if (validationSlot == composerCompanion.a()) {
            // Validation starts as FieldValidation(true, false) and focus as false, so the first
            // pass draws the unfocused border thickness and color.
            validationSlot = G.C0_2.h(new FieldValidation(true, false), null, 2, null);
            group.H(validationSlot);
         }

         group.N();
         G.X_2 validationState = (G.X_2) validationSlot;
         group.e(-492369756);
         Object focusSlot = group.f();
         if (focusSlot == composerCompanion.a()) {
            focusSlot = G.C0_2.h(Boolean.FALSE, null, 2, null);
            group.H(focusSlot);
         }

         group.N();
         G.X_2 isFocusedState = (G.X_2) focusSlot;
         group.e(-483455358);
         z.c_2.k_2 verticalArrangement = z.c_2.a.e();
         R.b_2.a_2 alignment = R.b_2.a;
         j0.F_2 columnPolicy = z.m_2.a(verticalArrangement, alignment.k(), group, 0);
         group.e(-1323940314);
         D0.e_2 density = (D0.e_2) group.I(CompositionLocalsKt.e());
         D0.r_2 layoutDirection = (D0.r_2) group.I(CompositionLocalsKt.j());
         ViewConfiguration viewConfiguration = (ViewConfiguration) group.I(CompositionLocalsKt.n());
         l0.g_2.a_2 nodeFactory = l0.g_2.D;
         rg.a_2 columnConstructor = nodeFactory.a();
         rg.q_2 columnContent = j0.v_2.a(currentModifier);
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
         R.h_2 boxModifier = z.V_2.n(modifierCompanion, 0.0F, 1, null);
         group.e(733328855);
         j0.F_2 boxPolicy = z.g_2.h(alignment.n(), false, group, 0);
         group.e(-1323940314);
         D0.e_2 boxDensity = (D0.e_2) group.I(CompositionLocalsKt.e());
         D0.r_2 boxLayoutDirection = (D0.r_2) group.I(CompositionLocalsKt.j());
         ViewConfiguration boxViewConfiguration = (ViewConfiguration) group.I(CompositionLocalsKt.n());
         rg.a_2 boxConstructor = nodeFactory.a();
         rg.q_2 boxContent = j0.v_2.a(boxModifier);
         if (!(group.x() instanceof G.f_2)) {
            G.i_2.c();
         }

         group.u();
         if (group.o()) {
            group.p(boxConstructor);
         } else {
            group.G();
         }

         group.w();
         G.l_2 boxUpdater = G.P0_2.a(group);
         G.P0_2.b(boxUpdater, boxLayoutDirection, LayoutSetup.applyMeasurePolicy(nodeFactory, boxUpdater, boxPolicy, boxUpdater, boxDensity));
         LayoutContent.materialize(0, boxContent, LayoutUpdater.applyViewConfiguration(nodeFactory, boxUpdater, boxViewConfiguration, group, group), group, 2058660585);
         z.i_2 boxScope = z.i_2.a;
         // The caller's focusRequester and the bring-into-view requester are attached to the
         // modifier that is later handed to the text field.
         R.h_2 requesterModifier = A.h_2.b(FocusRequesterModifierKt.focusRequester(modifierCompanion, focusRequester), bringIntoViewRequester);
         group.e(1618982084);
         // The handler is rebuilt when any Q check reports true or when the slot holds the marker.
         // Using | instead of || means all three Q calls run on every pass.
         boolean focusKeysChanged = group.Q(isFocusedState) | group.Q(validationState) | group.Q(textState);
         Object focusHandler = group.f();
         if (focusKeysChanged || focusHandler == composerCompanion.a()) {
            focusHandler = new FocusChangeHandler(isFocusedState, validationState, textState);
            group.H(focusHandler);
         }

         group.N();
         // Border thickness and color follow the focus state
         R.h_2 fieldModifier = w.g_2.e(androidx.compose.ui.focus.b_2.a(requesterModifier, (rg.l_2) focusHandler),
               w.i_2.a(D0.h_2.p(((Boolean) isFocusedState.getValue()).booleanValue()
                     ? VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getSizeFocusedBorderThickness()
                     : VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getSizeUnfocusedBorderThickness()),
                     W.E0_2.b(((Boolean) isFocusedState.getValue()).booleanValue()
                     ? VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getFocusedBorderColor()
                     : VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getUnfocusedBorderColor())),
               B.h_2.a(VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getSizeRoundedCornerShape()));
         // The text comes from textState. Text color, font and font size come from the app style's
         // edit-text settings.
         String text = (String) textState.getValue();
         long textColor = W.E0_2.b(VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getTextColor());
         w0.k_2 fontFamily = w0.m_2.a(w0.q_2.b(VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getTextFont(), null,
               0, 0, 14, null));
         long fontSize = D0.t_2.d(VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getSizeTextFont());
         r0.G_2 textStyle = new r0.G_2(textColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null,
               0L, null, null, null, null, null, 4194268, null);
         m0_2 textFieldDefaults = m0_2.a;
         W.C0_2.a_2 colorCompanion = W.C0_2.b;
         // The background and both indicator colors use colorCompanion.f(), and colorCompanion.a()
         // goes in the fourth position.
         long backgroundColor = colorCompanion.f();
         long focusedIndicatorColor = colorCompanion.f();
         long unfocusedIndicatorColor = colorCompanion.f();
         E.l0_2 colors = textFieldDefaults.g(0L, 0L, backgroundColor, colorCompanion.a(), 0L, focusedIndicatorColor, unfocusedIndicatorColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
               group, 1772928, 0, 48, 2097043);
         x0.C_2 visualTransformation = new x0.C_2('\0', 1, null);
         group.e(1618982084);
         // The same rebuild rule as the focus handler applies, keyed on textState, onValueChange
         // and onComplete. New callbacks from the caller therefore produce a fresh
         // CvvValueChangeHandler.
         boolean valueKeysChanged = group.Q(textState) | group.Q(onValueChange) | group.Q(onComplete);
         Object valueHandler = group.f();
         if (valueKeysChanged || valueHandler == composerCompanion.a()) {
            valueHandler = new CvvValueChangeHandler(textState, onValueChange, onComplete);
            group.H(valueHandler);
         }

         group.N();
         rg.l_2 onTextChange = (rg.l_2) valueHandler;
         N.a_2 label = CvvFieldSingletons.label;
         // The trailing icon is built by N.c_2.b from InfoButtonIcon with onInfoButtonClick and
         // the full dirty word.
         N.a_2 trailingIcon = N.c_2.b(group, 1211952634, true, new InfoButtonIcon(onInfoButtonClick, dirty));
         // dirty >> 3 moves keyboardOptions' slot 0x1c00 to 0x380 and keyboardActions' slot 0xe000
         // to 0x1c00. Those two slots go into E.p0_2.a's flags, with 0xc00000 added.
         int shiftedDirty = dirty >> 3;
         E.p0_2.a(text, onTextChange, fieldModifier, false, false, textStyle, label, null, null, trailingIcon, false, visualTransformation, currentOptions, currentActions, false, 0, 0, interactionSource, null,
               colors, group, 806879232, shiftedDirty & 0x380 | 0xc00000 | shiftedDirty & 0x1c00, 378264);
         group.N();
         group.O();
         group.N();
         group.N();
         // The error area is a child of the outer node and sits after the box. It receives the
         // validation state's showError flag and CvvFieldSingletons.errorMessage.
         u.f_2.c(columnScope, ((ValidationState) validationState.getValue()).showError, null, null, null, null, CvvFieldSingletons.errorMessage, group, 1572870, 30);
         if (TraceHelper.isTracing(group)) {
            G.n_2.W();
         }
      }

      // This is registered on both paths. The restarter receives the resolved modifier, value,
      // options and actions, plus the original changed and defaults.
      G.r0_2 scope = group.z();
      if (scope != null) {
         scope.a(new CvvFieldExtended1Restarter(currentModifier, currentValue, focusRequester, currentOptions, currentActions, onValueChange, onComplete, onInfoButtonClick, changed, defaults));
      }
   }
}
