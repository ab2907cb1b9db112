/*
 * Normalizes partly typed expiry digits and builds an expiry-date field layout: a column holding a
 * full-width box with the bordered input passed to E.p0_2.b, followed by an error section. The
 * composable keeps the text, a focus flag and a validation state in MutableState objects held in
 * composer slots. FocusChangeHandler receives all three states, ExpirationTextChangeHandler gets
 * the text state plus onValueChange and onComplete, and TextFlowEffect gets the optional flow and
 * the text state. Border, font and colours come from the SDK's app style. It ends by handing an
 * ExpirationDateFieldRestart with its current arguments to the scope from composer2.z().
 */
package unnamed;

import E.m0_2;

import G.Composer;
import G.ComposerKt;
import G.MutableState;
import R.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import dg.Unit;
import rg.Function0;
import rg.Function1;
import rg.Function3;
import sg.Intrinsics;

import com.velvetec.ecomsdk.VelvetecSDK;

public abstract class ExpirationDateFieldKt {
    // Clamps the month and year parts of the digits typed so far
    public static final String normalizeExpirationDate(String input) {
        // Lengths 1, 2 and 4 call Integer.parseInt, so non-digit input such as "1a" throws
        // NumberFormatException.
        switch (input.length()) {
            case 1:
                // "0" and "1" stay as typed, while a larger first digit gets a zero in front, e.g.
                // "5" becomes "05".
                if (Integer.parseInt(input) <= 1) return input;
                return "0" + input;
            case 2:
                // When CardUtils.isValidMonth rejects the pair, the digits go to Q0.a_2.b with
                // bounds 0 and 12 and that result, as a string, replaces the input.
                return CardUtils.isValidMonth(input) ? input : String.valueOf(Q0.a_2.b(Integer.parseInt(input), 0, 12));
            case 3:
            // Empty input, three digits such as "123" and anything longer than four characters
            // come back unchanged.
            default:
                return input;
            case 4:
                // The last two of four digits are the year part. "1249" is kept since 49 is not
                // above 50, while "1299" has 99 > 50, so indexes 2 to 4 are rewritten with
                // Q0.a_2.b(99, 0, 50) as text.
                String substring = input.substring(2, 4);
                Intrinsics.g(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                return Integer.parseInt(substring) > 50 ? Bg.p_2.z0(input, 2, 4, String.valueOf(Q0.a_2.b(Integer.parseInt(substring), 0, 50))).toString() : input;
        }
    }

    public static final void expirationDateField(Modifier modifier, String text, FocusRequester focusRequester, C.w_2 keyboardOptions, C.v_2 keyboardActions, Hg.C_2 flow, Function1 onValueChange, Function0 onComplete, Composer composer, int changed, int defaults) {
        Intrinsics.h(focusRequester, "focusRequester");
        Intrinsics.h(onValueChange, "onValueChange");
        Intrinsics.h(onComplete, "onComplete");
        // The composer returned here is used for the rest of the call, and its key matches the one
        // given to ComposerKt.X.
        Composer composer2 = composer.s(-1973479058);
        // Change flags of each parameter, used to decide whether the call can be skipped
        int noModifier = defaults & 1;
        int dirty;
        // Each parameter has a three-bit slot, shifted three bits left per parameter: masks 14,
        // 112, 896, 7168, 57344, then 3670016 and 29360128 for the callbacks. A set defaults bit
        // fills its slot outright, e.g. defaults 1 with changed 0 gives dirty 6. Otherwise an
        // empty slot takes the higher code (4) or lower code (2) from Q's answer.
        if (noModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer2.Q(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int noText = defaults & 2;
        String currentText;
        if (noText != 0) {
            dirty |= 48;
            currentText = text;
        } else {
            currentText = text;
            if ((changed & 112) == 0) {
                dirty |= composer2.Q(text) ? 32 : 16;
            }
        }
        if ((4 & defaults) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer2.Q(focusRequester) ? 256 : 128;
        }
        int noKeyboardOptions = defaults & 8;
        C.w_2 currentKeyboardOptions;
        if (noKeyboardOptions != 0) {
            dirty |= 3072;
            currentKeyboardOptions = keyboardOptions;
        } else if ((changed & 7168) == 0) {
            currentKeyboardOptions = keyboardOptions;
            dirty |= composer2.Q(keyboardOptions) ? 2048 : 1024;
        } else {
            currentKeyboardOptions = keyboardOptions;
        }
        int noKeyboardActions = 16 & defaults;
        C.v_2 currentKeyboardActions;
        if (noKeyboardActions != 0) {
            dirty |= 24576;
            currentKeyboardActions = keyboardActions;
        } else {
            currentKeyboardActions = keyboardActions;
            if ((changed & 57344) == 0) {
                dirty |= composer2.Q(keyboardActions) ? 16384 : 8192;
            }
        }
        int noFlow = defaults & 32;
        // Only the defaults bit of the flow is recorded. A passed flow is never checked, so its
        // slot stays empty.
        if (noFlow != 0) {
            dirty |= 65536;
        }
        int onValueChangeBits;
        // Both callbacks are tested with composer2.l rather than Q.
        if ((defaults & 64) != 0) {
            onValueChangeBits = 1572864;
            dirty |= onValueChangeBits;
        } else if ((changed & 3670016) == 0) {
            onValueChangeBits = composer2.l(onValueChange) ? 1048576 : 524288;
            dirty |= onValueChangeBits;
        }
        if ((128 & defaults) != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= composer2.l(onComplete) ? 8388608 : 4194304;
        }
        Modifier currentModifier;
        Hg.C_2 currentFlow;
        // This branch needs a defaulted flow, the masked flags equal to the fixed pattern, and v()
        // true. It leaves modifier, text and flow exactly as passed, so the restart below gets
        // them without defaults applied.
        if (noFlow == 32 && (23967451 & dirty) == 4793490 && composer2.v()) {
            composer2.C();
            currentModifier = modifier;
            currentFlow = flow;
        } else {
            Modifier modifierOrDefault;
            // Defaults are resolved only here: Modifier.l, an empty string, C.w_2.e.a(),
            // C.v_2.g.a() and a null flow.
            if (noModifier != 0) {
                modifierOrDefault = Modifier.l;
            } else {
                modifierOrDefault = modifier;
            }
            if (noText != 0) {
                currentText = "";
            }
            currentKeyboardOptions = noKeyboardOptions != 0 ? C.w_2.e.a() : currentKeyboardOptions;
            if (noKeyboardActions != 0) {
                currentKeyboardActions = C.v_2.g.a();
            }
            if (noFlow != 0) {
                currentFlow = null;
            } else {
                currentFlow = flow;
            }
            if (ComposerKt.M()) {
                ComposerKt.X(-1973479058, dirty, -1, "com.velvetec.ecomsdk.ui.components.input.card.ExpirationDateFieldExtended1 (ExpirationDateFieldExtended1.kt:71)");
            }
            // Every slot read follows one pattern: f() is compared with the Composer.a marker, and
            // only on a match is a new object built and stored with H before N() closes the group.
            composer2.e(-492369756);
            Object rememberedRequester = composer2.f();
            Composer.Companion companion = Composer.a;
            if (rememberedRequester == companion.a()) {
                rememberedRequester = A.h_2.a();
                composer2.H(rememberedRequester);
            }
            composer2.N();
            A.f_2 bringIntoViewRequester = (A.f_2) rememberedRequester;
            composer2.e(-492369756);
            Object rememberedSource = composer2.f();
            if (rememberedSource == companion.a()) {
                rememberedSource = y.l_2.a();
                composer2.H(rememberedSource);
            }
            composer2.N();
            y.m_2 interactionSource = (y.m_2) rememberedSource;
            // The focus value comes from the same interaction source later passed to the input, so
            // both follow one source.
            G.K0_2 isFocused = y.f_2.a(interactionSource, composer2, 6);
            tb.o_2.b_2 ime = ((tb.o_2) composer2.I(tb.q_2.b())).b();
            composer2.e(-492369756);
            Object rememberedFocus = composer2.f();
            if (rememberedFocus == companion.a()) {
                // The focus flag starts false and decides the border thickness and colour further
                // down.
                rememberedFocus = G.C0_2.h(Boolean.FALSE, null, 2, null);
                composer2.H(rememberedFocus);
            }
            composer2.N();
            MutableState mutableState = (MutableState) rememberedFocus;
            // The effect gets the keyboard-visible flag and the focus value first, then the
            // bring-into-view requester that is also attached to the field modifier.
            G.E_2.e(ime.isVisible(), isFocused.getValue(), new KeyboardBringIntoViewEffect(ime, isFocused, bringIntoViewRequester, null), composer2, 512);
            composer2.e(-492369756);
            Object rememberedText = composer2.f();
            if (rememberedText == companion.a()) {
                // The text state is seeded from currentText only when the slot is empty, so a
                // later text argument does not overwrite it here.
                rememberedText = G.C0_2.h(currentText, null, 2, null);
                composer2.H(rememberedText);
            }
            composer2.N();
            MutableState mutableState2 = (MutableState) rememberedText;
            // The flow handed over is null when defaulted.
            G.E_2.f(Unit.a, new TextFlowEffect(currentFlow, mutableState2, null), composer2, 70);
            composer2.e(-492369756);
            Object rememberedValidation = composer2.f();
            if (rememberedValidation == companion.a()) {
                // The error section below reads errorVisible from this state, casting its value to
                // FieldValidationState.
                rememberedValidation = G.C0_2.h(new ExpirationDateValidationState(true, false), null, 2, null);
                composer2.H(rememberedValidation);
            }
            composer2.N();
            MutableState mutableState3 = (MutableState) rememberedValidation;
            composer2.e(-483455358);
            z.c_2.k_2 top = z.c_2.a.e();
            R.b_2.a_2 alignment = R.b_2.a;
            j0.F_2 columnPolicy = z.m_2.a(top, alignment.k(), composer2, 0);
            composer2.e(-1323940314);
            D0.e_2 density = (D0.e_2) composer2.I(androidx.compose.ui.platform.a0_2.e());
            D0.r_2 layoutDirection = (D0.r_2) composer2.I(androidx.compose.ui.platform.a0_2.j());
            androidx.compose.ui.platform.D1_2 viewConfiguration = (androidx.compose.ui.platform.D1_2) composer2.I(androidx.compose.ui.platform.a0_2.n());
            l0.g_2.a_2 nodeCompanion = l0.g_2.D;
            Function0 columnConstructor = nodeCompanion.a();
            Function3 columnContent = j0.v_2.a(modifierOrDefault);
            // When x() is not a G.f_2, G.i_2.c() is called before the node is emitted.
            if (!(composer2.x() instanceof G.f_2)) {
                G.i_2.c();
            }
            composer2.u();
            // A true o() inserts a node with p(constructor), and otherwise G() is called instead.
            if (composer2.o()) {
                composer2.p(columnConstructor);
            } else {
                composer2.G();
            }
            composer2.w();
            Composer columnUpdater = G.P0_2.a(composer2);
            G.P0_2.b(columnUpdater, layoutDirection, LayoutNodeUpdaters.setPolicyAndDensity(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, density));
            // Column content gets 0 as flags, and 2058660585 as the group key passed to e.
            ComposableInvoker.invokeContent(0, columnContent, ViewConfigurationUpdaters.setViewConfiguration(nodeCompanion, columnUpdater, viewConfiguration, composer2, composer2), composer2, 2058660585);
            z.p_2 columnScope = z.p_2.a;
            Modifier.Companion modifierCompanion = Modifier.l;
            Modifier fillWidth = z.V_2.n(modifierCompanion, 0.0f, 1, null);
            R.b_2 topStart = alignment.h();
            composer2.e(733328855);
            // The inner box fills the width and uses alignment.h() with false as its second
            // argument.
            j0.F_2 boxPolicy = z.g_2.h(topStart, false, composer2, 6);
            composer2.e(-1323940314);
            D0.e_2 boxDensity = (D0.e_2) composer2.I(androidx.compose.ui.platform.a0_2.e());
            D0.r_2 boxLayoutDirection = (D0.r_2) composer2.I(androidx.compose.ui.platform.a0_2.j());
            androidx.compose.ui.platform.D1_2 boxViewConfiguration = (androidx.compose.ui.platform.D1_2) composer2.I(androidx.compose.ui.platform.a0_2.n());
            Function0 boxConstructor = nodeCompanion.a();
            Function3 boxContent = j0.v_2.a(fillWidth);
            if (!(composer2.x() instanceof G.f_2)) {
                G.i_2.c();
            }
            composer2.u();
            if (composer2.o()) {
                composer2.p(boxConstructor);
            } else {
                composer2.G();
            }
            composer2.w();
            Composer boxUpdater = G.P0_2.a(composer2);
            G.P0_2.b(boxUpdater, boxLayoutDirection, LayoutNodeUpdaters.setPolicyAndDensity(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxDensity));
            ComposableInvoker.invokeContent(0, boxContent, ViewConfigurationUpdaters.setViewConfiguration(nodeCompanion, boxUpdater, boxViewConfiguration, composer2, composer2), composer2, 2058660585);
            z.i_2 boxScope = z.i_2.a;
            // The input's modifier fills the width, then attaches the caller's focusRequester and
            // the same bring-into-view requester the keyboard effect uses.
            Modifier fieldModifier = A.h_2.b(androidx.compose.ui.focus.l_2.a(z.V_2.n(modifierCompanion, 0.0f, 1, null), focusRequester), bringIntoViewRequester);
            composer2.e(1618982084);
            // The handler is rebuilt when Q reports true for any of the three states, or when the
            // slot still holds the marker.
            boolean focusKeysChanged = composer2.Q(mutableState) | composer2.Q(mutableState3) | composer2.Q(mutableState2);
            Object rememberedFocusHandler = composer2.f();
            if (focusKeysChanged || rememberedFocusHandler == companion.a()) {
                rememberedFocusHandler = new FocusChangeHandler(mutableState, mutableState3, mutableState2);
                composer2.H(rememberedFocusHandler);
            }
            composer2.N();
            // A true focus flag picks the focused border thickness and colour, otherwise the
            // unfocused pair is used. The corner shape is the same in both cases.
            Modifier borderedModifier = w.g_2.e(androidx.compose.ui.focus.b_2.a(fieldModifier, (Function1) rememberedFocusHandler),
                    w.i_2.a(D0.h_2.p(((Boolean) mutableState.getValue()).booleanValue()
                    ? VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getSizeFocusedBorderThickness()
                    : VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getSizeUnfocusedBorderThickness()),
                    W.E0_2.b(((Boolean) mutableState.getValue()).booleanValue()
                    ? VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getFocusedBorderColor()
                    : VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getUnfocusedBorderColor())),
                    B.h_2.a(VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getSizeRoundedCornerShape()));
            // The field value wraps the current text and passes its length to r0.F_2.a, e.g. "12"
            // gives 2.
            x0.N_2 fieldValue = new x0.N_2((String) mutableState2.getValue(), r0.F_2.a(((String) mutableState2.getValue()).length()), null, 4, null);
            long textColor = W.E0_2.b(VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getTextColor());
            w0.k_2 fontFamily = w0.m_2.a(w0.q_2.b(VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getTextFont(), null, 0, 0, 14, null));
            long fontSize = D0.t_2.d(VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getSizeTextFont());
            // Only colour, font size and font family come from the app style, and every other
            // style argument is left at its default.
            r0.G_2 textStyle = new r0.G_2(textColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    0L, null, null, null, null, null, 4194268, null);
            m0_2 fieldDefaults = m0_2.a;
            W.C0_2.a_2 colorCompanion = W.C0_2.b;
            // Background and both indicator colours use colorCompanion.f(), while the cursor alone
            // uses a().
            long backgroundColor = colorCompanion.f();
            long focusedIndicatorColor = colorCompanion.f();
            long unfocusedIndicatorColor = colorCompanion.f();
            long cursorColor = colorCompanion.a();
            Composer composer3;
            composer2 = composer3 = composer2;
            E.l0_2 colors = fieldDefaults.g(0L, 0L, backgroundColor, cursorColor, 0L, focusedIndicatorColor, unfocusedIndicatorColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer3,
                    1772928, 0, 48, 2097043);
            ExpirationDateTransformation transformation = ExpirationDateTransformation.instance;
            composer2.e(1618982084);
            // The change handler is rebuilt when Q reports true for the text state or either
            // callback.
            boolean valueKeysChanged = composer2.Q(mutableState2) | composer2.Q(onValueChange) | composer2.Q(onComplete);
            Object rememberedChange = composer2.f();
            if (valueKeysChanged || rememberedChange == companion.a()) {
                rememberedChange = new ExpirationTextChangeHandler(mutableState2, onValueChange, onComplete);
                composer2.H(rememberedChange);
            }
            composer2.N();
            Function1 changeValue = (Function1) rememberedChange;
            int dirtyCopy;
            // This call also assigns currentModifier, so on this branch the restart receives the
            // defaulted modifier. The label lambda gets the full dirty flags.
            N.a_2 label = N.c_2.b(composer2, -35700714, true, new ExpirationDateLabel(currentModifier = modifierOrDefault, dirtyCopy = dirty));
            // Shifting by three moves the keyboardOptions slot (7168) to 896 and the
            // keyboardActions slot (57344) to 7168, which are the two masks kept in the argument
            // passed next.
            int shiftedDirty = dirtyCopy >> 3;
            E.p0_2.b(fieldValue, changeValue, borderedModifier, false, false, textStyle, label, null, null, null, false, transformation, currentKeyboardOptions, currentKeyboardActions, false, 0, 0, interactionSource, null,
                    colors, composer2, 1572864, shiftedDirty & 896 | 12582912 | shiftedDirty & 7168, 378776);
            // These closing calls and GroupClosers.endGroups must stay in step with the e and u
            // calls made while opening the column and box.
            composer2.N();
            composer2.O();
            composer2.N();
            composer2.N();
            // The error section is placed in the column scope, and errorVisible from the
            // validation state decides its visibility.
            u.f_2.c(columnScope, ((FieldValidationState) mutableState3.getValue()).errorVisible, null, null, null, null, ExpirationDateErrorContent.content, composer2, 1572870, 30);
            if (GroupClosers.endGroups(composer2)) {
                ComposerKt.W();
            }
        }
        G.r0_2 scope = composer2.z();
        // A null scope means no restart is registered. Otherwise the original changed and defaults
        // flags travel with the arguments, so defaults are resolved again on the next call.
        if (scope != null) {
            scope.a(new ExpirationDateFieldRestart(currentModifier, currentText, focusRequester, currentKeyboardOptions, currentKeyboardActions, currentFlow, onValueChange, onComplete, changed, defaults));
        }
    }
}
