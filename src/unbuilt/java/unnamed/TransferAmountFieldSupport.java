/*
 * Draws a labelled amount input. TransferAmountField keeps the entered amount in remembered state
 * and shows it in a text field inside a box with two labels, followed in a column by a divider and
 * an animated block. The $changed and $default bits decide which arguments count as changed or
 * take defaults, and they can cause the whole body to be skipped. Edits go through an
 * AmountValueChangeHandler built from the amount state and onValueChange. A
 * TransferAmountFieldRestart carrying the arguments is registered at the end.
 */
package unnamed;

import com.velvetec.ecomsdk.VelvetecSDK;

public abstract class TransferAmountFieldSupport {
    // Optional integer part without leading zeros, optional fraction of up to two digits.
    public static final Bg.m_2 amountPattern = new Bg.m_2("^([1-9][0-9]*)?(\\.[0-9]{0,2})?");
    /**
     * The string ^0* describes a run of zero or more zeros at the start of the text.
     */
    public static final Bg.m_2 leadingZerosPattern = new Bg.m_2("^0*");
    /**
     * The string ^\. describes a dot at the very start of the text.
     */
    public static final Bg.m_2 leadingDotPattern = new Bg.m_2("^\\.");

    public static final void TransferAmountField(R.h_2 modifier, androidx.compose.ui.focus.k_2 focusRequester,
            C.v_2 keyboardActions, String initialValue, rg.l_2 onValueChange, G.l_2 $composer, int $changed,
            int $default) {
        // Only focusRequester and onValueChange are checked for null; modifier, keyboardActions
        // and initialValue can take defaults instead.
        sg.t_2.h(focusRequester, "focusRequester");
        sg.t_2.h(onValueChange, "onValueChange");
        // $composer2 is the composer returned by s for this function's key, and all later work
        // uses it.
        G.l_2 $composer2 = $composer.s(816086272);
        // Bit 0 of $default marks modifier as defaulted; bits 2, 4, 8 and 16 do the same for the
        // next four arguments in order.
        int modifierDefault = $default & 1;
        R.h_2 modifier2;
        int $dirty;
        // For each argument, a default sets both bits of its slot in $dirty; a slot reading 0 in
        // $changed gets the higher value when Q returns true and the lower one otherwise; any
        // other slot keeps $changed. For modifier the slot is 0xe, giving 4 or 2.
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 0xe) == 0) {
            modifier2 = modifier;
            $dirty = ($composer2.Q(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= $composer2.Q(focusRequester) ? 32 : 16;
        }
        int actionsDefault = $default & 4;
        C.v_2 keyboardActions2;
        if (actionsDefault != 0) {
            $dirty |= 0x180;
            keyboardActions2 = keyboardActions;
        } else if (($changed & 0x380) == 0) {
            keyboardActions2 = keyboardActions;
            $dirty |= $composer2.Q(keyboardActions) ? 256 : 128;
        } else {
            keyboardActions2 = keyboardActions;
        }
        int valueDefault = $default & 8;
        String initialValue2;
        if (valueDefault != 0) {
            $dirty |= 0xc00;
            initialValue2 = initialValue;
        } else if (($changed & 0x1c00) == 0) {
            initialValue2 = initialValue;
            $dirty |= $composer2.Q(initialValue) ? 2048 : 1024;
        } else {
            initialValue2 = initialValue;
        }
        if (($default & 0x10) != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0xe000) == 0) {
            // onValueChange is checked with l rather than Q, which puts 16384 or 8192 into the
            // 0xe000 slot.
            $dirty |= $composer2.l(onValueChange) ? 16384 : 8192;
        }
        // The body is skipped only when the bits masked by 0xb6db read 9362 and v() is true; 9362
        // is 2 + 16 + 128 + 1024 + 8192, the value left when every argument took the lower result
        // from its check.
        if (($dirty & 0xb6db) == 9362 && $composer2.v()) {
            $composer2.C();
        } else {
            // Defaults are filled in only when the body runs: R.h_2.l for modifier, C.v_2.g.a()
            // for keyboard actions, and 1 for the initial value.
            if (modifierDefault != 0) {
                modifier2 = R.h_2.l;
            }
            if (actionsDefault != 0) {
                keyboardActions2 = C.v_2.g.a();
            }
            if (valueDefault != 0) {
                initialValue2 = "1";
            }
            if (G.n_2.M()) {
                G.n_2.X(816086272, $dirty, -1,
                        "com.velvetec.ecomsdk.ui.components.input.TransferAmountField (TransferAmountField.kt:36)");
            }
            // This e, f, H, N sequence reads a remembered slot and stores a new state made from
            // initialValue2 only when the slot equals composerCompanion.a(); later passes keep the
            // first state, so a changed initialValue is not picked up.
            $composer2.e(-492369756);
            Object amountValue = $composer2.f();
            G.l_2.a_2 composerCompanion = G.l_2.a;
            if (amountValue == composerCompanion.a()) {
                amountValue = G.C0_2.h(initialValue2, null, 2, null);
                $composer2.H(amountValue);
            }
            $composer2.N();
            G.X_2 amountState = (G.X_2) amountValue;
            // The selection comes from r0.F_2.a(1) when the text is 0, and from the text length
            // otherwise, so 12.5 gives r0.F_2.a(4).
            long textSelection = sg.t_2.c((String) amountState.getValue(), "0") ? r0.F_2.a(1)
                    : r0.F_2.a(((String) amountState.getValue()).length());
            x0.N_2 fieldValue = new x0.N_2((String) amountState.getValue(), textSelection, null, 4, null);
            $composer2.e(-492369756);
            Object styleValue = $composer2.f();
            if (styleValue == composerCompanion.a()) {
                // A second remembered state starts as InitialFieldState(true, false) and supplies
                // the divider colour and content visibility below; this method never writes to it.
                styleValue = G.C0_2.h(new InitialFieldState(true, false), null, 2, null);
                $composer2.H(styleValue);
            }
            $composer2.N();
            G.X_2 fieldStyle = (G.X_2) styleValue;
            // f, which is 8, is used both for the column modifier and for the field modifier.
            float f = 8;
            R.h_2 modifier3 = z.H_2.l(modifier2, 0.0F, D0.h_2.p(f), 0.0F, D0.h_2.p(16), 5, null);
            $composer2.e(-483455358);
            z.c_2.k_2 verticalArrangement = z.c_2.a.e();
            R.b_2.a_2 alignment = R.b_2.a;
            j0.F_2 columnMeasurePolicy = z.m_2.a(verticalArrangement, alignment.k(), $composer2, 0);
            $composer2.e(-1323940314);
            D0.e_2 density = (D0.e_2) $composer2.I(androidx.compose.ui.platform.a0_2.e());
            D0.r_2 layoutDirection = (D0.r_2) $composer2.I(androidx.compose.ui.platform.a0_2.j());
            androidx.compose.ui.platform.D1_2 viewConfiguration =
                    (androidx.compose.ui.platform.D1_2) $composer2.I(androidx.compose.ui.platform.a0_2.n());
            l0.g_2.a_2 nodeCompanion = l0.g_2.D;
            rg.a_2 columnConstructor = nodeCompanion.a();
            rg.q_2 columnMaterializer = j0.v_2.a(modifier3);
            // The column and the box below follow the same sequence: the x() check, u, then p with
            // the constructor or G depending on o(), then w and the node setup. A change to one
            // sequence should be mirrored in the other.
            if (!($composer2.x() instanceof G.f_2)) {
                G.i_2.c();
            }
            $composer2.u();
            if ($composer2.o()) {
                $composer2.p(columnConstructor);
            } else {
                $composer2.G();
            }
            $composer2.w();
            G.l_2 $composer3 = G.P0_2.a($composer2);
            G.P0_2.b($composer3, layoutDirection,
                    LayoutUpdateHelper.setMeasurePolicyAndDensity(nodeCompanion, $composer3, columnMeasurePolicy,
                            $composer3, density));
            MaterializerHelper.materialize(0, columnMaterializer,
                    ViewConfigurationHelper.setViewConfiguration(nodeCompanion, $composer3, viewConfiguration,
                            $composer2, $composer2),
                    $composer2, 2058660585);
            z.p_2 columnScope = z.p_2.a;
            TextComponents.FieldLabel(null, o0.e_2.a(2131952012, $composer2, 0), 0.0F, $composer2, 0, 5);
            $composer2.e(733328855);
            R.h_2.a_2 emptyModifier = R.h_2.l;
            j0.F_2 boxMeasurePolicy = z.g_2.h(alignment.n(), false, $composer2, 0);
            $composer2.e(-1323940314);
            D0.e_2 density2 = (D0.e_2) $composer2.I(androidx.compose.ui.platform.a0_2.e());
            D0.r_2 layoutDirection2 = (D0.r_2) $composer2.I(androidx.compose.ui.platform.a0_2.j());
            androidx.compose.ui.platform.D1_2 viewConfiguration2 =
                    (androidx.compose.ui.platform.D1_2) $composer2.I(androidx.compose.ui.platform.a0_2.n());
            rg.a_2 boxConstructor = nodeCompanion.a();
            rg.q_2 boxMaterializer = j0.v_2.a(emptyModifier);
            if (!($composer2.x() instanceof G.f_2)) {
                G.i_2.c();
            }
            $composer2.u();
            if ($composer2.o()) {
                $composer2.p(boxConstructor);
            } else {
                $composer2.G();
            }
            $composer2.w();
            G.l_2 $composer4 = G.P0_2.a($composer2);
            G.P0_2.b($composer4, layoutDirection2,
                    LayoutUpdateHelper.setMeasurePolicyAndDensity(nodeCompanion, $composer4, boxMeasurePolicy,
                            $composer4, density2));
            MaterializerHelper.materialize(0, boxMaterializer,
                    ViewConfigurationHelper.setViewConfiguration(nodeCompanion, $composer4, viewConfiguration2,
                            $composer2, $composer2),
                    $composer2, 2058660585);
            z.i_2 boxScope = z.i_2.a;
            // The field modifier is tied to focusRequester through
            // androidx.compose.ui.focus.l_2.a, so the caller's requester controls this field.
            R.h_2 fieldModifier = androidx.compose.ui.focus.l_2.a(
                    z.H_2.j(z.V_2.n(emptyModifier, 0.0F, 1, null), 0.0F, D0.h_2.p(f), 1, null), focusRequester);
            // Text colour and font are read from VelvetecSDK.getAppStyle().getEditTextStyle() on
            // every pass that runs the body, and the size comes from D0.t_2.e(16).
            long textColor = W.E0_2.b(VelvetecSDK.getAppStyle().getEditTextStyle().getTextColor());
            w0.k_2 fontFamily = w0.m_2.a(w0.q_2.b(VelvetecSDK.getAppStyle().getEditTextStyle().getTextFont(), null,
                    0, 0, 14, null));
            long textSize = D0.t_2.e(16);
            r0.G_2 textStyle = new r0.G_2(textColor, textSize, null, null, null, fontFamily, null, 0L, null, null,
                    null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194268, null);
            C.w_2 keyboardOptions = new C.w_2(0, false, x0.z_2.a.d(), 0, 11, null);
            $composer2.e(511388516);
            // The handler is rebuilt when Q reports a change in amountState or onValueChange, or
            // when the slot equals composerCompanion.a(), so a new onValueChange reaches the field
            // on the next pass.
            boolean invalid = $composer2.Q(amountState) | $composer2.Q(onValueChange);
            Object valueChangeHandler = $composer2.f();
            if (invalid || valueChangeHandler == composerCompanion.a()) {
                valueChangeHandler = new AmountValueChangeHandler(amountState, onValueChange);
                $composer2.H(valueChangeHandler);
            }
            $composer2.N();
            // $dirty << 15 & 0x1c00000 moves the keyboardActions slot 0x380 up 15 bits into the
            // field's slot; for example 0x180 becomes 0xc00000.
            C.b_2.b(fieldValue, (rg.l_2) valueChangeHandler, fieldModifier, false, false, textStyle, keyboardOptions,
                    keyboardActions2, false, 0, 0, null, null, null, null, null, $composer2,
                    $dirty << 15 & 0x1c00000 | 0x180000, 0, 65304);
            // The second label reads string resource 2131951757 and is placed inside the box with
            // alignment.f().
            TextComponents.FieldLabel(boxScope.a(emptyModifier, alignment.f()), o0.e_2.a(2131951757, $composer2, 0),
                    0.0F, $composer2, 0, 4);
            // These end calls close the box and its groups in reverse order of
            // opening; any mismatch corrupts the slot table.
            $composer2.N();
            $composer2.O();
            $composer2.N();
            $composer2.N();
            // The divider colour is read from the style state on each pass, so a new dividerColor
            // in that state changes it.
            E.s_2.a(z.V_2.n(emptyModifier, 0.0F, 1, null), W.E0_2.b(((FieldState) fieldStyle.getValue()).dividerColor),
                    D0.h_2.p(1), 0.0F, $composer2, 390, 8);
            // contentVisible from the style state is passed to u.f_2.c, together with
            // TransferAmountFieldSingletons.animatedContent, inside the column.
            u.f_2.c(columnScope, ((FieldState) fieldStyle.getValue()).contentVisible, null, null, null, null,
                    TransferAmountFieldSingletons.animatedContent, $composer2, 1572870, 30);
            // This second run of end calls closes the column in the same order as the box was
            // closed above.
            $composer2.N();
            $composer2.O();
            $composer2.N();
            $composer2.N();
            if (ComposerTraceHelper.shouldEndTrace($composer2)) {
                G.n_2.W();
            }
        }
        // The restart receives the current argument values, possibly already defaulted, along with
        // the original $changed and $default, so the same defaults apply again on a rerun.
        G.r0_2 endRestartGroup = $composer2.z();
        if (endRestartGroup != null) {
            endRestartGroup.a(new TransferAmountFieldRestart(modifier2, focusRequester, keyboardActions2,
                    initialValue2, onValueChange, $changed, $default));
        }
    }
}
