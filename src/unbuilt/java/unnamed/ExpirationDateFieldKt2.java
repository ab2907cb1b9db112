/*
 * Expiry-date input support: a helper that normalises one part of a typed expiry entry, and a
 * field function that draws a labelled text box. The field keeps its text, field state and a
 * measured height in remembered slots created once and reused. Callbacks built from those slots
 * feed focus changes into the field state, the measured height into the label offset and column
 * padding, and edits into the text state and the caller's callbacks. An optional flow drives
 * ResetValueEffect, and a restart callback re-enters the function with the same arguments.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

import com.velvetec.ecomsdk.VelvetecSDK;

public abstract class ExpirationDateFieldKt2 {
    /**
     * Normalises a part by length; other lengths, including the empty string, come back unchanged.
     * Integer.parseInt throws NumberFormatException on non-numeric input, and a null argument
     * fails at str.length().
     */
    public static final String padExpiryPart(String str) {
        String strSubstring;
        int length = str.length();
        if (length == 1) {
            // A single digit above 1 is zero-padded, so "5" becomes "05", while "0" and "1" are
            // returned as typed.
            return Integer.parseInt(str) > 1 ? "0" + str : str;
        }
        // Lengths other than 1, 2 and 4 fall through to return str untouched, for example "123".
        if (length != 2) {
            if (length == 4) {
                strSubstring = str.substring(2, 4);
                sg.t_2.g(strSubstring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // Only the second half, characters 2 and 3, is checked: for "1299" the half "99"
                // exceeds 50, so Bg.p_2.z0 swaps it for the string of Q0.a_2.b(99, 0, 50); "1225"
                // stays as typed.
                if (Integer.parseInt(strSubstring) > 50) {
                    str = Bg.p_2.z0(str, 2, 4, String.valueOf(Q0.a_2.b(Integer.parseInt(strSubstring), 0, 50))).toString();
                }
            }
            return str;
        }
        // Kept when CardUtils.isValidMonth accepts it, otherwise replaced by the string of
        // Q0.a_2.b(value, 0, 12).
        if (CardUtils.isValidMonth(str)) {
            strSubstring = str;
        } else {
            strSubstring = String.valueOf(Q0.a_2.b(Integer.parseInt(str), 0, 12));
        }
        return strSubstring;
    }

    /**
     * i carries per-parameter flag slots from the caller, and i2 one bit per defaulted parameter
     * in parameter order: 1 modifier, 2 str, 4 focusRequester, 8 keyboardOptions, 0x10
     * keyboardActions, 0x20 flow, 0x40 function1, 0x80 finishCallback. str only seeds the text
     * state when no value is stored yet.
     */
    public static final void ExpirationDateField(R.h_2 modifier, String str, FocusRequester focusRequester, C.w_2 keyboardOptions, C.v_2 keyboardActions, Hg.C_2 flow, rg.l_2 function1, rg.a_2 finishCallback, G.l_2 composer, int i, int i2) {
        sg.t_2.h(focusRequester, "focusRequester");
        sg.t_2.h(function1, "onValueChange");
        sg.t_2.h(finishCallback, "onComplete");
        G.l_2 composerStartRestartGroup = composer.s(-2099354782);
        int modifierDefault = i2 & 1;
        R.h_2 modifier2;
        int i3;
        // For each parameter, i3 gets a fixed code when i2 marks it defaulted (6 here); otherwise
        // it keeps the caller's slot from i if that slot is non-zero, and else a code chosen by Q,
        // which is 4 when Q(modifier) is true and 2 when it is false.
        if (modifierDefault != 0) {
            i3 = i | 6;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            if ((i & 0xe) == 0) {
                i3 = i | (composerStartRestartGroup.Q(modifier) ? 4 : 2);
            } else {
                i3 = i;
            }
        }
        // Same scheme one slot up (mask 0x70, codes 0x30, 32 or 16); each later parameter moves
        // the slot by three bits.
        int valueDefault = i2 & 2;
        String value;
        if (valueDefault != 0) {
            i3 |= 0x30;
            value = str;
        } else {
            value = str;
            if ((i & 0x70) == 0) {
                i3 |= composerStartRestartGroup.Q(str) ? 32 : 16;
            }
        }
        // Bit 4 of i2 only sets the slot to 0x180; focusRequester itself is not replaced in the
        // defaults branch below.
        if ((4 & i2) != 0) {
            i3 |= 0x180;
        } else if ((i & 0x380) == 0) {
            i3 |= composerStartRestartGroup.Q(focusRequester) ? 256 : 128;
        }
        int keyboardOptionsDefault = i2 & 8;
        C.w_2 keyboardOptions2;
        if (keyboardOptionsDefault != 0) {
            i3 |= 0xc00;
            keyboardOptions2 = keyboardOptions;
        } else if ((i & 0x1c00) == 0) {
            keyboardOptions2 = keyboardOptions;
            i3 |= composerStartRestartGroup.Q(keyboardOptions) ? 2048 : 1024;
        } else {
            keyboardOptions2 = keyboardOptions;
        }
        int keyboardActionsDefault = i2 & 0x10;
        C.v_2 keyboardActions2;
        if (keyboardActionsDefault != 0) {
            i3 |= 0x6000;
            keyboardActions2 = keyboardActions;
        } else {
            keyboardActions2 = keyboardActions;
            if ((i & 0xe000) == 0) {
                i3 |= composerStartRestartGroup.Q(keyboardActions) ? 16384 : 8192;
            }
        }
        // flow's slot is written only in the default case (0x10000); a supplied flow adds nothing
        // to i3.
        int flowDefault = i2 & 0x20;
        if (flowDefault != 0) {
            i3 |= 0x10000;
        }
        int valueChangeFlag;
        // Callbacks are tested with l rather than Q: 1048576 when l(function1) is true, 524288
        // otherwise.
        if ((i2 & 0x40) != 0) {
            valueChangeFlag = 1572864;
            i3 |= valueChangeFlag;
        } else if ((i & 0x380000) == 0) {
            valueChangeFlag = composerStartRestartGroup.l(function1) ? 1048576 : 524288;
            i3 |= valueChangeFlag;
        }
        int completeFlag;
        if ((0x80 & i2) != 0) {
            completeFlag = 12582912;
            i3 |= completeFlag;
        } else if ((0x1c00000 & i) == 0) {
            completeFlag = composerStartRestartGroup.l(finishCallback) ? 8388608 : 4194304;
            i3 |= completeFlag;
        }
        Hg.C_2 resetFlow;
        // Skipping is tried only when flow was defaulted, the bits of i3 under mask 0x16db6db
        // equal 4793490, and v() returns true; C() then stands in for the whole body.
        if (flowDefault == 32 && (0x16db6db & i3) == 4793490 && composerStartRestartGroup.v()) {
            composerStartRestartGroup.C();
            resetFlow = flow;
        } else {
            // Defaults are built only here, after the skip check, so a skipped call keeps its
            // arguments exactly as given.
            if (modifierDefault != 0) {
                modifier2 = R.h_2.l;
            }
            if (valueDefault != 0) {
                value = "";
            }
            if (keyboardOptionsDefault != 0) {
                keyboardOptions2 = C.w_2.e.a();
            }
            keyboardActions2 = keyboardActionsDefault != 0 ? C.v_2.g.a() : keyboardActions2;
            if (flowDefault != 0) {
                resetFlow = null;
            } else {
                resetFlow = flow;
            }
            if (G.n_2.M()) {
                G.n_2.X(-2099354782, i3, -1, "com.velvetec.ecomsdk.ui.components.input.card.ExpirationDateField (ExpirationDateField.kt:54)");
            }
            // Each remember block runs e(key), f(), a compare with companion.a(), H(new) and N():
            // the object is created only when f() returns companion.a(), so later calls reuse it.
            // The blocks must keep their order, because stored slots are read back in sequence.
            composerStartRestartGroup.e(-492369756);
            Object objRememberedValue = composerStartRestartGroup.f();
            G.l_2.a_2 companion = G.l_2.a;
            if (objRememberedValue == companion.a()) {
                objRememberedValue = A.h_2.a();
                composerStartRestartGroup.H(objRememberedValue);
            }
            composerStartRestartGroup.N();
            A.f_2 bringIntoViewRequester = (A.f_2) objRememberedValue;
            composerStartRestartGroup.e(-492369756);
            Object objRememberedValue2 = composerStartRestartGroup.f();
            if (objRememberedValue2 == companion.a()) {
                objRememberedValue2 = y.l_2.a();
                composerStartRestartGroup.H(objRememberedValue2);
            }
            composerStartRestartGroup.N();
            y.m_2 interactionSource = (y.m_2) objRememberedValue2;
            // isFocused comes from interactionSource, the same instance later handed to the text
            // field.
            G.K0_2 isFocused = y.f_2.a(interactionSource, composerStartRestartGroup, 6);
            tb.o_2.b_2 imeInsets = ((tb.o_2) composerStartRestartGroup.I(tb.q_2.b())).b();
            // The effect is keyed on imeInsets.isVisible() and isFocused.getValue(), and receives
            // bringIntoViewRequester, which is also attached to the text field modifier below.
            G.E_2.e(imeInsets.isVisible(), isFocused.getValue(), new KeyboardFocusEffect(imeInsets, isFocused, bringIntoViewRequester, null), composerStartRestartGroup, 512);
            composerStartRestartGroup.e(-492369756);
            Object objRememberedValue3 = composerStartRestartGroup.f();
            if (objRememberedValue3 == companion.a()) {
                objRememberedValue3 = G.C0_2.h(value, null, 2, null);
                composerStartRestartGroup.H(objRememberedValue3);
            }
            composerStartRestartGroup.N();
            G.X_2 mutableState = (G.X_2) objRememberedValue3;
            // ResetValueEffect gets resetFlow, which is null when flow was defaulted, and the text
            // state; its key dg.L_2.a is the same object on every call.
            G.E_2.f(dg.L_2.a, new ResetValueEffect(resetFlow, mutableState, null), composerStartRestartGroup, 70);
            composerStartRestartGroup.e(-492369756);
            Object objRememberedValue4 = composerStartRestartGroup.f();
            if (objRememberedValue4 == companion.a()) {
                // The field state starts as UnfocusedFieldState(true, false), the value
                // InputStateUpdater2 picks for an unfocused empty field.
                objRememberedValue4 = G.C0_2.h(new UnfocusedFieldState(true, false), null, 2, null);
                composerStartRestartGroup.H(objRememberedValue4);
            }
            composerStartRestartGroup.N();
            G.X_2 mutableState2 = (G.X_2) objRememberedValue4;
            composerStartRestartGroup.e(-492369756);
            Object objRememberedValue5 = composerStartRestartGroup.f();
            if (objRememberedValue5 == companion.a()) {
                // Height starts at 0 until HeightMeasureCallback is given this state; it feeds
                // both labelOffset and columnModifier.
                objRememberedValue5 = G.C0_2.h(0, null, 2, null);
                composerStartRestartGroup.H(objRememberedValue5);
            }
            composerStartRestartGroup.N();
            G.X_2 mutableState3 = (G.X_2) objRememberedValue5;
            G.K0_2 labelScale = FieldAnimations.animateLabelScale((FieldState) mutableState2.getValue(), composerStartRestartGroup);
            float labelHeight = ((Number) mutableState3.getValue()).intValue();
            long labelOffset = FieldAnimations.labelOffset((FieldState) mutableState2.getValue(), labelHeight, composerStartRestartGroup);
            R.h_2.a_2 companionModifier = R.h_2.l;
            R.h_2 columnModifier = z.H_2.l(companionModifier, 0.0F, D0.h_2.p(((Number) mutableState3.getValue()).intValue()), 0.0F, 0.0F, 13, null).d0(modifier2);
            composerStartRestartGroup.e(-483455358);
            z.c_2.k_2 verticalArrangement = z.c_2.a.e();
            R.b_2.a_2 alignment = R.b_2.a;
            j0.F_2 columnMeasurePolicy = z.m_2.a(verticalArrangement, alignment.k(), composerStartRestartGroup, 0);
            composerStartRestartGroup.e(-1323940314);
            D0.e_2 density = (D0.e_2) composerStartRestartGroup.I(androidx.compose.ui.platform.a0_2.e());
            D0.r_2 layoutDirection = (D0.r_2) composerStartRestartGroup.I(androidx.compose.ui.platform.a0_2.j());
            androidx.compose.ui.platform.D1_2 viewConfiguration = (androidx.compose.ui.platform.D1_2) composerStartRestartGroup.I(androidx.compose.ui.platform.a0_2.n());
            l0.g_2.a_2 nodeCompanion = l0.g_2.D;
            rg.a_2 constructor = nodeCompanion.a();
            rg.q_2 materializer = j0.v_2.a(columnModifier);
            // Node setup: a non-G.f_2 x() leads to G.i_2.c(); o() true calls p(constructor), false
            // calls G(); the updater then receives the measure policy, density, layout direction
            // and view configuration before materialize. The box below repeats these steps.
            if (!(composerStartRestartGroup.x() instanceof G.f_2)) {
                G.i_2.c();
            }
            composerStartRestartGroup.u();
            if (composerStartRestartGroup.o()) {
                composerStartRestartGroup.p(constructor);
            } else {
                composerStartRestartGroup.G();
            }
            composerStartRestartGroup.w();
            G.l_2 columnUpdater = G.P0_2.a(composerStartRestartGroup);
            G.P0_2.b(columnUpdater, layoutDirection, NodeUpdaters.setPolicyAndDensity(nodeCompanion, columnUpdater, columnMeasurePolicy, columnUpdater, density));
            MaterializerHelper.materialize(0, materializer, ViewConfigurationHelper.setViewConfiguration(nodeCompanion, columnUpdater, viewConfiguration, composerStartRestartGroup, composerStartRestartGroup), composerStartRestartGroup, 2058660585);
            z.p_2 columnScope = z.p_2.a;
            R.h_2 boxModifier = z.V_2.n(companionModifier, 0.0F, 1, null);
            composerStartRestartGroup.e(733328855);
            j0.F_2 boxMeasurePolicy = z.g_2.h(alignment.n(), false, composerStartRestartGroup, 0);
            composerStartRestartGroup.e(-1323940314);
            D0.e_2 density2 = (D0.e_2) composerStartRestartGroup.I(androidx.compose.ui.platform.a0_2.e());
            D0.r_2 layoutDirection2 = (D0.r_2) composerStartRestartGroup.I(androidx.compose.ui.platform.a0_2.j());
            androidx.compose.ui.platform.D1_2 viewConfiguration2 = (androidx.compose.ui.platform.D1_2) composerStartRestartGroup.I(androidx.compose.ui.platform.a0_2.n());
            rg.a_2 constructor2 = nodeCompanion.a();
            rg.q_2 materializer2 = j0.v_2.a(boxModifier);
            if (!(composerStartRestartGroup.x() instanceof G.f_2)) {
                G.i_2.c();
            }
            composerStartRestartGroup.u();
            if (composerStartRestartGroup.o()) {
                composerStartRestartGroup.p(constructor2);
            } else {
                composerStartRestartGroup.G();
            }
            composerStartRestartGroup.w();
            G.l_2 boxUpdater = G.P0_2.a(composerStartRestartGroup);
            G.P0_2.b(boxUpdater, layoutDirection2, NodeUpdaters.setPolicyAndDensity(nodeCompanion, boxUpdater, boxMeasurePolicy, boxUpdater, density2));
            MaterializerHelper.materialize(0, materializer2, ViewConfigurationHelper.setViewConfiguration(nodeCompanion, boxUpdater, viewConfiguration2, composerStartRestartGroup, composerStartRestartGroup), composerStartRestartGroup, 2058660585);
            // The label from resource 2131952018 is aligned by alignment.h(), moved by V.f_2.o and
            // V.f_2.p of labelOffset, and scaled by labelScale.
            TextComponents.DescriptionText(z.D_2.b(z.i_2.a.a(companionModifier, alignment.h()), D0.h_2.p(V.f_2.o(labelOffset)), D0.h_2.p(V.f_2.p(labelOffset))),
                    o0.e_2.a(2131952018, composerStartRestartGroup, 0), ((Number) labelScale.getValue()).floatValue(), composerStartRestartGroup, 0, 0);
            R.h_2 fieldModifier = z.H_2.j(companionModifier, 0.0F, D0.h_2.p(14), 1, null);
            composerStartRestartGroup.e(1157296644);
            // HeightMeasureCallback is rebuilt only when Q(mutableState3) is true or no value is
            // stored yet.
            boolean heightStateChanged = composerStartRestartGroup.Q(mutableState3);
            Object objRememberedValue6 = composerStartRestartGroup.f();
            if (heightStateChanged || objRememberedValue6 == companion.a()) {
                objRememberedValue6 = new HeightMeasureCallback(mutableState3);
                composerStartRestartGroup.H(objRememberedValue6);
            }
            composerStartRestartGroup.N();
            // fieldModifier is chained with the height callback, then focusRequester, then
            // bringIntoViewRequester.
            R.h_2 focusableModifier = A.h_2.b(androidx.compose.ui.focus.l_2.a(j0.O_2.a(fieldModifier, (rg.l_2) objRememberedValue6), focusRequester), bringIntoViewRequester);
            composerStartRestartGroup.e(511388516);
            boolean focusStatesChanged = composerStartRestartGroup.Q(mutableState2) | composerStartRestartGroup.Q(mutableState);
            Object objRememberedValue7 = composerStartRestartGroup.f();
            if (focusStatesChanged || objRememberedValue7 == companion.a()) {
                objRememberedValue7 = new ExpiryFocusStateUpdater(mutableState2, mutableState);
                composerStartRestartGroup.H(objRememberedValue7);
            }
            composerStartRestartGroup.N();
            R.h_2 textFieldModifier = androidx.compose.ui.focus.b_2.a(focusableModifier, (rg.l_2) objRememberedValue7);
            // Rebuilt on every call from the text state, with r0.F_2.a of its length; for "1225"
            // that is 4.
            x0.N_2 textFieldValue = new x0.N_2((String) mutableState.getValue(), r0.F_2.a(((String) mutableState.getValue()).length()), null, 4, null);
            long textColor = W.E0_2.b(VelvetecSDK.getAppStyle().getEditTextStyle().getTextColor());
            w0.k_2 fontFamily = w0.m_2.a(w0.q_2.b(VelvetecSDK.getAppStyle().getEditTextStyle().getTextFont(), null, 0, 0, 14,
                    null));
            long sp = D0.t_2.e(16);
            r0.G_2 textStyle = new r0.G_2(textColor, sp, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    0L, null, null, null, null, null, 4194268, null);
            ExpiryDateTransformation transformation = ExpiryDateTransformation.INSTANCE;
            composerStartRestartGroup.e(1618982084);
            // The change handler is rebuilt when Q reports a change in the text state or either
            // callback.
            boolean callbacksChanged = composerStartRestartGroup.Q(mutableState) | composerStartRestartGroup.Q(function1) | composerStartRestartGroup.Q(finishCallback);
            Object objRememberedValue8 = composerStartRestartGroup.f();
            if (callbacksChanged || objRememberedValue8 == companion.a()) {
                objRememberedValue8 = new ExpiryValueChangeHandler(mutableState, function1, finishCallback);
                composerStartRestartGroup.H(objRememberedValue8);
            }
            composerStartRestartGroup.N();
            // i3 << 9 & 0x1f80000 moves the keyboardOptions slot (0x1c00) to 0x380000 and the
            // keyboardActions slot (0xe000) to 0x1c00000, which are the slots of this call's
            // seventh and eighth parameters.
            C.b_2.b(textFieldValue, (rg.l_2) objRememberedValue8, textFieldModifier, false, false, textStyle, keyboardOptions2, keyboardActions2, false, 0, 0, transformation, null, interactionSource, null, null, composerStartRestartGroup,
                    i3 << 9 & 0x1f80000, 3072, 55064);
            // These calls close the box opened with e(733328855), so the divider and error block
            // are added to the column.
            composerStartRestartGroup.N();
            composerStartRestartGroup.O();
            composerStartRestartGroup.N();
            composerStartRestartGroup.N();
            // Divider colour follows fieldState.dividerColor, so a focus change that replaces the
            // field state also changes the line.
            E.s_2.a(z.V_2.n(companionModifier, 0.0F, 1, null), W.E0_2.b(((FieldState) mutableState2.getValue()).dividerColor), D0.h_2.p(1), 0.0F, composerStartRestartGroup, 390, 8);
            u.f_2.c(columnScope, ((FieldState) mutableState2.getValue()).errorVisible, null, null, null, null, ExpirationDateFieldSingletons.errorContent, composerStartRestartGroup, 1572870, 30);
            if (ColumnGroupHelper.endColumn(composerStartRestartGroup)) {
                G.n_2.W();
            }
        }
        // Reached on both the skipped and the full path; the restart gets the resolved arguments
        // but the original i and i2, so defaulted parameters keep their default bits when it runs
        // again.
        G.r0_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.z();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a(new ExpirationDateFieldRestart(modifier2, value, focusRequester, keyboardOptions2, keyboardActions2, resetFlow, function1, finishCallback, i, i2));
        }
    }
}
