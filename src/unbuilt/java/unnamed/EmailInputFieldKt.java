/*
 * Builds an email entry field: a column holding a box, where a hint sits over a text field,
 * followed by a line and an error area. The current text, the field appearance and the top padding
 * live in three remembered holders. The caller's parameter flags are first folded into a dirty
 * mask that decides whether the body runs at all. When it runs, defaults are filled in, the
 * holders are fetched or created once, and callbacks built over them are cached and rebuilt only
 * when the values they capture change. The holders' values drive the hint scale and offset, the
 * top padding, the line color and error visibility.
 */
package unnamed;

import com.velvetec.ecomsdk.VelvetecSDK;

public abstract class EmailInputFieldKt {

    /**
     * focusRequester and onValueChange are always required. modifier and existingEmail are
     * replaced when the defaults bits 1 and 4 are set. changed carries the caller's flags in one
     * three-bit group per parameter, starting at bit 1.
     */
    public static final void EmailInputField(
        R.h_2 modifier,
        androidx.compose.ui.focus.k_2 focusRequester,
        String existingEmail,
        rg.l_2 onValueChange,
        G.l_2 parentComposer,
        final int changed,
        final int defaults
    ) {
        sg.t_2.h(focusRequester, "focusRequester");
        sg.t_2.h(onValueChange, "onValueChange");
        G.l_2 composer = parentComposer.s(-1582191008);
        // The groups are modifier 0xe, focusRequester 0x70, existingEmail 0x380 and onValueChange
        // 0x1c00. A defaulted parameter marks its group with 6 shifted into place, a group the
        // caller left at zero is filled from the composer's comparison, and any other group is
        // kept as given.
        int modifierDefault = defaults & 1;
        int dirty;
        R.h_2 modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 0xe) == 0) {
            modifier2 = modifier;
            // For example, if Q reports the modifier, dirty gets 4 (bit 2), which later fails the
            // skip test; otherwise it gets 2.
            dirty = (composer.Q(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.Q(focusRequester) ? 32 : 16;
        }
        int emailDefault = defaults & 4;
        String email;
        if (emailDefault != 0) {
            dirty |= 0x180;
            email = existingEmail;
        } else if ((changed & 0x380) == 0) {
            email = existingEmail;
            dirty |= composer.Q(existingEmail) ? 256 : 128;
        } else {
            email = existingEmail;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            // onValueChange is compared with l instead of Q, but it is filled the same way, with
            // 2048 or 1024.
            dirty |= composer.l(onValueChange) ? 2048 : 1024;
        }
        // Skip recomposition when none of the parameters changed
        if ((dirty & 0x16db) == 1170 && composer.v()) {
            composer.C();
        } else {
            // Defaults are filled in only when the body runs, and the restart lambda at the end
            // captures these same variables.
            if (modifierDefault != 0) {
                modifier2 = R.h_2.l;
            }
            if (emailDefault != 0) {
                // An omitted email starts as the empty string.
                email = "";
            }
            if (G.n_2.M()) {
                G.n_2.X(-1582191008, dirty, -1, "com.velvetec.ecomsdk.ui.components.input.EmailInputField (EmailInputField.kt:39)");
            }
            // Each of the three e/f/H/N blocks builds a new holder only when the slot holds the
            // sentinel from companion.a(), so later passes reuse emailState, fieldState and
            // paddingState. emailState is seeded from email only when first created, and a
            // different existingEmail passed later does not replace it here.
            composer.e(-492369756);
            Object emailValue = composer.f();
            G.l_2.a_2 companion = G.l_2.a;
            if (emailValue == companion.a()) {
                emailValue = G.C0_2.h(email, null, 2, null);
                composer.H(emailValue);
            }
            composer.N();
            G.X_2 emailState = (G.X_2) emailValue;
            composer.e(-492369756);
            Object fieldValue = composer.f();
            if (fieldValue == companion.a()) {
                // The field appearance starts as DefaultFieldState(true, false).
                fieldValue = G.C0_2.h(new DefaultFieldState(true, false), null, 2, null);
                composer.H(fieldValue);
            }
            composer.N();
            G.X_2 fieldState = (G.X_2) fieldValue;
            composer.e(-492369756);
            Object paddingValue = composer.f();
            if (paddingValue == companion.a()) {
                // The top padding starts at 0 and is read as an Int, both for the hint offset and
                // for the column's top padding.
                paddingValue = G.C0_2.h(0, null, 2, null);
                composer.H(paddingValue);
            }
            composer.N();
            G.X_2 paddingState = (G.X_2) paddingValue;
            // The hint scale and offset are recomputed from the current field state on every pass,
            // and the offset also depends on the top padding as a float.
            G.K0_2 hintScale = HintAnimations.animateHintScale((FieldState) fieldState.getValue(), composer);
            float topPadding = ((Number) paddingState.getValue()).intValue();
            long hintOffset = HintAnimations.animateHintOffset((FieldState) fieldState.getValue(), topPadding, composer);
            U.e_2 focusManager = (U.e_2) composer.I(androidx.compose.ui.platform.a0_2.f());
            dg.L_2 unit = dg.L_2.a;
            composer.e(1157296644);
            boolean focusRequesterChanged = composer.Q(focusRequester);
            Object focusEffect = composer.f();
            // The focus effect is rebuilt when Q reports focusRequester or the slot is empty. It
            // is handed to G.E_2.f with the Unit value as its key.
            if (focusRequesterChanged || focusEffect == companion.a()) {
                focusEffect = new FocusClearCoroutine(focusRequester, null);
                composer.H(focusEffect);
            }
            composer.N();
            G.E_2.f(unit, (rg.p_2) focusEffect, composer, 70);
            R.h_2.a_2 modifierCompanion = R.h_2.l;
            // The column's top padding comes from paddingState, and the caller's modifier is
            // appended after it with d0.
            R.h_2 columnModifier = z.H_2.l(modifierCompanion, 0.0F, D0.h_2.p(((Number) paddingState.getValue()).intValue()), 0.0F, 0.0F, 13, null).d0(modifier2);
            composer.e(-483455358);
            z.c_2.k_2 verticalArrangement = z.c_2.a.e();
            R.b_2.a_2 alignment = R.b_2.a;
            j0.F_2 columnPolicy = z.m_2.a(verticalArrangement, alignment.k(), composer, 0);
            composer.e(-1323940314);
            D0.e_2 density = (D0.e_2) composer.I(androidx.compose.ui.platform.a0_2.e());
            D0.r_2 layoutDirection = (D0.r_2) composer.I(androidx.compose.ui.platform.a0_2.j());
            androidx.compose.ui.platform.D1_2 viewConfiguration = (androidx.compose.ui.platform.D1_2) composer.I(androidx.compose.ui.platform.a0_2.n());
            l0.g_2.a_2 nodeCompanion = l0.g_2.D;
            rg.a_2 columnFactory = nodeCompanion.a();
            rg.q_2 columnContent = j0.v_2.a(columnModifier);
            // The column and the box follow the same steps. Check the composer's applier type,
            // open the node, call p(factory) when o() is true or G() otherwise, then set the
            // layout direction, policy, density and view configuration through the updater before
            // the content starts.
            if (!(composer.x() instanceof G.f_2)) {
                G.i_2.c();
            }
            composer.u();
            if (composer.o()) {
                composer.p(columnFactory);
            } else {
                composer.G();
            }
            composer.w();
            G.l_2 columnUpdater = G.P0_2.a(composer);
            G.P0_2.b(columnUpdater, layoutDirection, LayoutNodeSetters.setPolicyAndDensity(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, density));
            LayoutContent.start(0, columnContent, ScreenChrome.applyChrome(nodeCompanion, columnUpdater, viewConfiguration, composer, composer), composer, 2058660585);
            z.p_2 columnScope = z.p_2.a;
            R.h_2 boxModifier = z.V_2.n(modifierCompanion, 0.0F, 1, null);
            composer.e(733328855);
            // The box uses alignment.n(). The hint inside it is aligned on its own with
            // alignment.h() and shifted by the animated offset.
            j0.F_2 boxPolicy = z.g_2.h(alignment.n(), false, composer, 0);
            composer.e(-1323940314);
            D0.e_2 boxDensity = (D0.e_2) composer.I(androidx.compose.ui.platform.a0_2.e());
            D0.r_2 boxLayoutDirection = (D0.r_2) composer.I(androidx.compose.ui.platform.a0_2.j());
            androidx.compose.ui.platform.D1_2 boxViewConfiguration = (androidx.compose.ui.platform.D1_2) composer.I(androidx.compose.ui.platform.a0_2.n());
            rg.a_2 boxFactory = nodeCompanion.a();
            rg.q_2 boxContent = j0.v_2.a(boxModifier);
            if (!(composer.x() instanceof G.f_2)) {
                G.i_2.c();
            }
            composer.u();
            if (composer.o()) {
                composer.p(boxFactory);
            } else {
                composer.G();
            }
            composer.w();
            G.l_2 boxUpdater = G.P0_2.a(composer);
            G.P0_2.b(boxUpdater, boxLayoutDirection, LayoutNodeSetters.setPolicyAndDensity(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxDensity));
            LayoutContent.start(0, boxContent, ScreenChrome.applyChrome(nodeCompanion, boxUpdater, boxViewConfiguration, composer, composer), composer, 2058660585);
            // The offset is split into its two components through V.f_2.o and V.f_2.p, the scale
            // is read from hintScale on every pass, and the text comes from a string resource id.
            TextComponents.HintText(z.D_2.b(z.i_2.a.a(modifierCompanion, alignment.h()), D0.h_2.p(V.f_2.o(hintOffset)), D0.h_2.p(V.f_2.p(hintOffset))),
                    o0.e_2.a(2131952030, composer, 0), ((Number) hintScale.getValue()).floatValue(), composer, 0, 0);
            R.h_2 fillWidth = z.V_2.n(modifierCompanion, 0.0F, 1, null);
            // The text field gets 10 units of padding above and 10 below, and fills the width.
            float verticalPadding = 10;
            float bottomPadding = D0.h_2.p(verticalPadding);
            R.h_2 paddedModifier = z.H_2.l(fillWidth, 0.0F, D0.h_2.p(verticalPadding), 0.0F, bottomPadding, 5, null);
            // The position callback is keyed on paddingState, so the same InsetsStateUpdater is
            // reused until that holder changes.
            composer.e(1157296644);
            boolean paddingChanged = composer.Q(paddingState);
            Object positionCallback = composer.f();
            if (paddingChanged || positionCallback == companion.a()) {
                positionCallback = new InsetsStateUpdater(paddingState);
                composer.H(positionCallback);
            }
            composer.N();
            R.h_2 focusModifier = androidx.compose.ui.focus.l_2.a(j0.O_2.a(paddedModifier, (rg.l_2) positionCallback), focusRequester);
            // The focus callback captures fieldState and emailState, and it is rebuilt when Q
            // reports either one.
            composer.e(511388516);
            boolean statesChanged = composer.Q(fieldState) | composer.Q(emailState);
            Object focusCallback = composer.f();
            if (statesChanged || focusCallback == companion.a()) {
                focusCallback = new InputValidationHandler(fieldState, emailState);
                composer.H(focusCallback);
            }
            composer.N();
            R.h_2 textFieldModifier = androidx.compose.ui.focus.b_2.a(focusModifier, (rg.l_2) focusCallback);
            String value = (String) emailState.getValue();
            // The text color and font are read from the edit-text style returned by getAppStyle()
            // on every pass, with a fixed size of 16.
            long textColor = W.E0_2.b(VelvetecSDK.getAppStyle().getEditTextStyle().getTextColor());
            w0.k_2 fontFamily = w0.m_2.a(w0.q_2.b(VelvetecSDK.getAppStyle().getEditTextStyle().getTextFont(), null, 0, 0, 14,
                    null));
            long fontSize = D0.t_2.e(16);
            r0.G_2 textStyle = new r0.G_2(textColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    0L, null, null, null, null, null, 4194268, null);
            C.w_2 keyboardOptions = new C.w_2(0, false, x0.z_2.a.c(), x0.o_2.b.b(), 3, null);
            // The keyboard actions hold an InputClearLambda over the focus manager in their first
            // slot.
            C.v_2 keyboardActions = new C.v_2(new InputClearLambda(focusManager), null, null, null, null, null, 62, null);
            composer.e(511388516);
            // Keying on onValueChange means a new callback from the caller replaces the cached
            // TextChangeHandler.
            boolean valueHandlerChanged = composer.Q(emailState) | composer.Q(onValueChange);
            Object valueCallback = composer.f();
            if (valueHandlerChanged || valueCallback == companion.a()) {
                valueCallback = new TextChangeHandler(emailState, onValueChange);
                composer.H(valueCallback);
            }
            composer.N();
            // The text field shows emailState's value, not existingEmail, so the shown text
            // follows the remembered holder.
            C.b_2.a(value, (rg.l_2) valueCallback, textFieldModifier, false, false, textStyle, keyboardOptions, keyboardActions, false, 0, 0, null, null, null, null, null, composer,
                    1572864, 0, 65304);
            // These four calls end the groups and the node opened for the box. After them, the
            // line and the error area are added to the column.
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            // A full-width line of thickness 1 follows the box, colored from fieldState's
            // lineColor.
            E.s_2.a(z.V_2.n(modifierCompanion, 0.0F, 1, null), W.E0_2.b(((FieldState) fieldState.getValue()).lineColor), D0.h_2.p(1), 0.0F, composer, 390, 8);
            // The error content is placed through u.f_2.c in the column scope, and fieldState's
            // errorVisible decides whether it shows.
            u.f_2.c(columnScope, ((FieldState) fieldState.getValue()).errorVisible, null, null, null, null, EmailInputFieldSingletons.errorContent, composer, 1572870, 30);
            if (ComposeTracing.shouldEndTrace(composer)) {
                G.n_2.W();
            }
        }
        // After either branch, a restart lambda is registered if the composer returns a scope. It
        // passes the resolved modifier2 and email with the original changed and defaults, so a
        // rerun computes dirty from the same caller flags.
        G.r0_2 restartScope = composer.z();
        if (restartScope != null) {
            restartScope.a(new PaymentFieldLambda(modifier2, focusRequester, email, onValueChange, changed, defaults));
        }
    }
}
