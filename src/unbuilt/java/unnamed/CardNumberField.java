/*
 * Renders a card-number text field in a box inside a column, with brand-based formatting, a scan
 * icon and an error line below it. The one static method first folds changed and defaults into a
 * dirty mask. It then either skips through composer.C() or fills in defaults and builds remembered
 * state: text, card brand, card info, scanned flag, validation state, top padding and focus flag.
 * Handler objects share these state objects and are rebuilt only when their keys change. On both
 * paths it finally registers CardNumberFieldRecompose with the resolved arguments on the scope
 * from composer.z(), when that scope is non-null.
 */
package unnamed;

import E.m0_2;

import com.velvetec.ecomsdk.VelvetecSDK;

public abstract class CardNumberField {

    /**
     * Bits 1, 2, 4, 8, 0x10, 0x20, 0x40, 0x80 and 0x100 of defaults mark, in parameter order,
     * modifier through onLaunch as defaulted. Only modifier, value, keyboardOptions,
     * keyboardActions and onLaunch then get replacement values; for the others the bit only
     * affects dirty.
     */
    public static final void CardNumberField(R.h_2 modifier, String value, androidx.compose.ui.focus.k_2 focusRequester,
            C.w_2 keyboardOptions, C.v_2 keyboardActions, rg.l_2 onValueChange, rg.a_2 onComplete,
            rg.l_2 onCardScanned, rg.a_2 onLaunch, G.l_2 parentComposer, int changed, int defaults) {
        sg.t_2.h(focusRequester, "focusRequester");
        sg.t_2.h(onValueChange, "onValueChange");
        sg.t_2.h(onComplete, "onComplete");
        sg.t_2.h(onCardScanned, "onCardScanned");
        // Every later call goes through the composer returned here, and the trace call guarded by
        // G.n_2.M() reuses the same key.
        G.l_2 composer = parentComposer.s(-1313132148);
        // Change-tracking bits per parameter, laid out as the Compose compiler expects
        int modifierDefaulted = defaults & 1;
        int dirty;
        R.h_2 actualModifier;
        // Each parameter owns a 3-bit group in dirty. When the parameter is defaulted, both upper
        // bits of its group are set. Otherwise, if the caller left the group at zero, a true
        // result from Q sets the high bit and a false result sets the middle bit. For modifier the
        // group is 0xe, so the values are 6, 4 or 2.
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            if ((changed & 0xe) == 0) {
                dirty = changed | (composer.Q(modifier) ? 4 : 2);
            } else {
                dirty = changed;
            }
        }
        int valueDefaulted = defaults & 2;
        String actualValue;
        if (valueDefaulted != 0) {
            dirty |= 0x30;
            actualValue = value;
        } else {
            actualValue = value;
            // Example: with no 0x70 bits in changed, Q(value) true adds 32 and false adds 16. If
            // the caller already set bits in 0x70, those bits pass through unchanged.
            if ((changed & 0x70) == 0) {
                dirty |= composer.Q(value) ? 32 : 16;
            }
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.Q(focusRequester) ? 256 : 128;
        }
        int keyboardOptionsDefaulted = defaults & 8;
        C.w_2 actualKeyboardOptions;
        if (keyboardOptionsDefaulted != 0) {
            dirty |= 0xc00;
            actualKeyboardOptions = keyboardOptions;
        } else if ((changed & 0x1c00) == 0) {
            actualKeyboardOptions = keyboardOptions;
            dirty |= composer.Q(keyboardOptions) ? 2048 : 1024;
        } else {
            actualKeyboardOptions = keyboardOptions;
        }
        int keyboardActionsDefaulted = 0x10 & defaults;
        if (keyboardActionsDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composer.Q(keyboardActions) ? 16384 : 8192;
        }
        int onValueChangeBits;
        // onValueChange, onComplete, onCardScanned and onLaunch use composer.l rather than Q for
        // their groups. The *Bits locals hold only the bits that were added.
        if ((0x20 & defaults) != 0) {
            onValueChangeBits = 196608;
            dirty |= onValueChangeBits;
        } else if ((0x70000 & changed) == 0) {
            onValueChangeBits = composer.l(onValueChange) ? 131072 : 65536;
            dirty |= onValueChangeBits;
        }
        int onCompleteBits;
        if ((defaults & 0x40) != 0) {
            onCompleteBits = 1572864;
            dirty |= onCompleteBits;
        } else if ((0x380000 & changed) == 0) {
            onCompleteBits = composer.l(onComplete) ? 1048576 : 524288;
            dirty |= onCompleteBits;
        }
        if ((0x80 & defaults) != 0) {
            dirty |= 0xc00000;
        } else if ((0x1c00000 & changed) == 0) {
            dirty |= composer.l(onCardScanned) ? 8388608 : 4194304;
        }
        int onLaunchDefaulted = 0x100 & defaults;
        if (onLaunchDefaulted != 0) {
            dirty |= 0x6000000;
        } else if ((0xe000000 & changed) == 0) {
            dirty |= composer.l(onLaunch) ? 67108864 : 33554432;
        }
        C.v_2 actualKeyboardActions;
        rg.a_2 actualOnLaunch;
        // The skip path needs the masked dirty value to equal this constant and v() to return
        // true. On that path no default is applied and no state or UI is built, so
        // actualKeyboardActions and actualOnLaunch keep the arguments as passed.
        if ((dirty & 0xb6db6db) == 38347922 && composer.v()) {
            composer.C();
            actualKeyboardActions = keyboardActions;
            actualOnLaunch = onLaunch;
        } else {
            // Defaults are substituted only here: modifier becomes R.h_2.l, value becomes an empty
            // string, keyboard options and actions come from C.w_2.e.a() and C.v_2.g.a(), and
            // onLaunch becomes null.
            if (modifierDefaulted != 0) {
                actualModifier = R.h_2.l;
            }
            if (valueDefaulted != 0) {
                actualValue = "";
            }
            if (keyboardOptionsDefaulted != 0) {
                actualKeyboardOptions = C.w_2.e.a();
            }
            if (keyboardActionsDefaulted != 0) {
                actualKeyboardActions = C.v_2.g.a();
            } else {
                actualKeyboardActions = keyboardActions;
            }
            if (onLaunchDefaulted != 0) {
                actualOnLaunch = null;
            } else {
                actualOnLaunch = onLaunch;
            }
            // The trace opened here is closed by G.n_2.W() after GroupEnd.endAndCheckTracing. The
            // trace is opened only when M() is true.
            if (G.n_2.M()) {
                G.n_2.X(-1313132148, dirty, -1,
                        "com.velvetec.ecomsdk.ui.components.input.card.CardNumberFieldExtended1 (CardNumberFieldExtended1.kt:60)");
            }
            // Each remembered object follows one pattern: read the slot with f(), build a new
            // object and store it with H only when the slot equals companion.a(), then call N().
            // This first slot holds the bring-into-view requester shared by ImeFocusEffect and the
            // field modifier.
            composer.e(-492369756);
            Object requesterSlot = composer.f();
            G.l_2.a_2 companion = G.l_2.a;
            if (requesterSlot == companion.a()) {
                requesterSlot = A.h_2.a();
                composer.H(requesterSlot);
            }
            composer.N();
            A.f_2 bringIntoViewRequester = (A.f_2) requesterSlot;
            composer.e(-492369756);
            Object interactionSlot = composer.f();
            if (interactionSlot == companion.a()) {
                interactionSlot = y.l_2.a();
                composer.H(interactionSlot);
            }
            composer.N();
            y.m_2 interactionSource = (y.m_2) interactionSlot;
            // interactionFocused comes from the same interactionSource that the text field
            // receives later, which ties the field's interactions to the IME effect.
            G.K0_2 interactionFocused = y.f_2.a(interactionSource, composer, 6);
            tb.o_2.b_2 ime = ((tb.o_2) composer.I(tb.q_2.b())).b();
            // The effect is keyed on IME visibility and the focused value, and ImeFocusEffect
            // receives both together with the bring-into-view requester.
            G.E_2.e(ime.isVisible(), interactionFocused.getValue(),
                    new ImeFocusEffect(ime, interactionFocused, bringIntoViewRequester, null), composer, 512);
            dg.L_2 unit = dg.L_2.a;
            composer.e(1157296644);
            // Unlike the plain slots, this effect is also rebuilt whenever Q reports a change in
            // actualOnLaunch, which is null when defaulted. It is then passed to G.E_2.f under the
            // constant unit key.
            boolean onLaunchChanged = composer.Q(actualOnLaunch);
            Object launchEffect = composer.f();
            if (onLaunchChanged || launchEffect == companion.a()) {
                launchEffect = new LaunchCallbackEffect(actualOnLaunch, null);
                composer.H(launchEffect);
            }
            composer.N();
            G.E_2.f(unit, (rg.p_2) launchEffect, composer, 70);
            composer.e(-492369756);
            Object textSlot = composer.f();
            if (textSlot == companion.a()) {
                // textState is seeded from actualValue only when its slot is first filled. On
                // later passes the stored state stays, even if value differs.
                textSlot = G.C0_2.h(actualValue, null, 2, null);
                composer.H(textSlot);
            }
            composer.N();
            G.X_2 textState = (G.X_2) textSlot;
            composer.e(-492369756);
            Object brandSlot = composer.f();
            if (brandSlot == companion.a()) {
                // The brand starts as CardBrand.Unknown. It is a key of both the scan handler and
                // the input handler, and it drives CardNumberTransformation below.
                brandSlot = G.C0_2.h(CardBrand.Unknown, null, 2, null);
                composer.H(brandSlot);
            }
            composer.N();
            G.X_2 cardBrandState = (G.X_2) brandSlot;
            composer.e(-492369756);
            Object infoSlot = composer.f();
            if (infoSlot == companion.a()) {
                // cardInfoState starts as null and is shared by the scan handler, the input
                // handler and the leading icon.
                infoSlot = G.C0_2.h(null, null, 2, null);
                composer.H(infoSlot);
            }
            composer.N();
            G.X_2 cardInfoState = (G.X_2) infoSlot;
            composer.e(-492369756);
            Object scannedSlot = composer.f();
            if (scannedSlot == companion.a()) {
                G.X_2 created = G.C0_2.h(Boolean.FALSE, null, 2, null);
                composer.H(created);
                scannedSlot = created;
            }
            composer.N();
            G.X_2 cardScannedState = (G.X_2) scannedSlot;
            composer.e(-492369756);
            Object validationSlot = composer.f();
            if (validationSlot == companion.a()) {
                // This initial value matches what CardNumberChangeHandler computes for empty text:
                // the empty flag is set and the short-input flag is clear.
                validationSlot = G.C0_2.h(new InputFieldState(true, false), null, 2, null);
                composer.H(validationSlot);
            }
            composer.N();
            G.X_2 validationState = (G.X_2) validationSlot;
            composer.e(-492369756);
            Object paddingSlot = composer.f();
            if (paddingSlot == companion.a()) {
                // topPaddingState starts at 0 and sets the column's top padding below.
                // FieldPositionHandler is the only handler that receives it.
                paddingSlot = G.C0_2.h(0, null, 2, null);
                composer.H(paddingSlot);
            }
            composer.N();
            G.X_2 topPaddingState = (G.X_2) paddingSlot;
            composer.e(-492369756);
            Object focusSlot = composer.f();
            if (focusSlot == companion.a()) {
                // isFocusedState starts false, is handed to CardFocusHandler, and chooses the
                // focused or unfocused border thickness and color.
                focusSlot = G.C0_2.h(Boolean.FALSE, null, 2, null);
                composer.H(focusSlot);
            }
            composer.N();
            G.X_2 isFocusedState = (G.X_2) focusSlot;
            CardScanContract scanContract = CardScanContract.INSTANCE;
            Object[] scanKeys = {onCardScanned, textState, cardBrandState, cardInfoState, cardScannedState, validationState};
            composer.e(-568225417);
            boolean scanKeysChanged = false;
            // Using |= keeps calling Q on every key even after one reports a change, so all six
            // keys go through Q on each pass.
            for (int index = 0; index < 6; index++) {
                scanKeysChanged |= composer.Q(scanKeys[index]);
            }
            Object scanHandler = composer.f();
            G.X_2 currentValidationState;
            G.X_2 currentCardScannedState;
            // Both branches set currentValidationState and currentCardScannedState; the rebuild
            // branch assigns them inside the constructor's argument list. Later code reads those
            // states only through these two names.
            if (!scanKeysChanged && scanHandler != G.l_2.a.a()) {
                currentValidationState = validationState;
                currentCardScannedState = cardScannedState;
            } else {
                CardScanResultHandler newScanHandler = new CardScanResultHandler(onCardScanned, textState, cardBrandState,
                        cardInfoState, currentCardScannedState = cardScannedState, currentValidationState = validationState);
                composer.H(newScanHandler);
                scanHandler = newScanHandler;
            }
            composer.N();
            // The launcher built from CardScanContract and scanHandler is given to ScanCardIcon as
            // the trailing icon.
            e.h_2 scanLauncher = e.c_2.a(scanContract, (rg.l_2) scanHandler, composer, 6);
            R.h_2.a_2 modifierCompanion = R.h_2.l;
            // The column modifier begins with the top padding from topPaddingState, converted by
            // D0.h_2.p, and then appends actualModifier with d0.
            R.h_2 columnModifier = z.H_2.l(modifierCompanion, 0.0F,
                    D0.h_2.p(((Number) topPaddingState.getValue()).intValue()), 0.0F, 0.0F, 13, null).d0(actualModifier);
            composer.e(-483455358);
            z.c_2.k_2 verticalArrangement = z.c_2.a.e();
            R.b_2.a_2 alignmentCompanion = R.b_2.a;
            j0.F_2 columnMeasurePolicy = z.m_2.a(verticalArrangement, alignmentCompanion.k(), composer, 0);
            composer.e(-1323940314);
            D0.e_2 columnDensity = (D0.e_2) composer.I(androidx.compose.ui.platform.a0_2.e());
            D0.r_2 columnLayoutDirection = (D0.r_2) composer.I(androidx.compose.ui.platform.a0_2.j());
            androidx.compose.ui.platform.D1_2 columnViewConfiguration =
                    (androidx.compose.ui.platform.D1_2) composer.I(androidx.compose.ui.platform.a0_2.n());
            l0.g_2.a_2 nodeCompanion = l0.g_2.D;
            rg.a_2 columnFactory = nodeCompanion.a();
            rg.q_2 columnContent = j0.v_2.a(columnModifier);
            // Column node setup: if composer.x() is not a G.f_2, G.i_2.c() runs first. The node is
            // then made through p(columnFactory) when o() is true, and G() is called otherwise.
            // The box below repeats these steps.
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
            G.P0_2.b(columnUpdater, columnLayoutDirection,
                    LayoutUpdates.setPolicyAndDensity(nodeCompanion, columnUpdater, columnMeasurePolicy, columnUpdater, columnDensity));
            NodeContent.start(0, columnContent,
                    NodeUpdates.setViewConfiguration(nodeCompanion, columnUpdater, columnViewConfiguration, composer, composer),
                    composer, 2058660585);
            z.p_2 columnScope = z.p_2.a;
            R.h_2 boxModifier = z.V_2.n(modifierCompanion, 0.0F, 1, null);
            composer.e(733328855);
            j0.F_2 boxMeasurePolicy = z.g_2.h(alignmentCompanion.n(), false, composer, 0);
            composer.e(-1323940314);
            D0.e_2 boxDensity = (D0.e_2) composer.I(androidx.compose.ui.platform.a0_2.e());
            D0.r_2 boxLayoutDirection = (D0.r_2) composer.I(androidx.compose.ui.platform.a0_2.j());
            androidx.compose.ui.platform.D1_2 boxViewConfiguration =
                    (androidx.compose.ui.platform.D1_2) composer.I(androidx.compose.ui.platform.a0_2.n());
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
            G.P0_2.b(boxUpdater, boxLayoutDirection,
                    LayoutUpdates.setPolicyAndDensity(nodeCompanion, boxUpdater, boxMeasurePolicy, boxUpdater, boxDensity));
            NodeContent.start(0, boxContent,
                    NodeUpdates.setViewConfiguration(nodeCompanion, boxUpdater, boxViewConfiguration, composer, composer),
                    composer, 2058660585);
            z.i_2 boxScope = z.i_2.a;
            R.h_2 fieldModifier = z.V_2.n(modifierCompanion, 0.0F, 1, null);
            composer.e(1157296644);
            boolean topPaddingChanged = composer.Q(topPaddingState);
            Object positionHandler = composer.f();
            // FieldPositionHandler is rebuilt when Q reports that topPaddingState changed or when
            // the slot is empty. It is attached to the full-width modifier before the focus
            // requester and the bring-into-view requester.
            if (topPaddingChanged || positionHandler == G.l_2.a.a()) {
                positionHandler = new FieldPositionHandler(topPaddingState);
                composer.H(positionHandler);
            }
            composer.N();
            R.h_2 focusableModifier = A.h_2.b(androidx.compose.ui.focus.l_2.a(
                    j0.O_2.a(fieldModifier, (rg.l_2) positionHandler), focusRequester), bringIntoViewRequester);
            composer.e(1618982084);
            // The single | runs Q on all three keys instead of stopping at the first true result.
            boolean focusKeysChanged = composer.Q(isFocusedState) | composer.Q(textState) | composer.Q(currentValidationState);
            Object focusHandler = composer.f();
            if (focusKeysChanged || focusHandler == G.l_2.a.a()) {
                focusHandler = new CardFocusHandler(isFocusedState, textState, currentValidationState);
                composer.H(focusHandler);
            }
            composer.N();
            // Border thickness and border color both switch on isFocusedState, and the corner size
            // comes from the same edit-text style. This bordered modifier is the one the text
            // field receives.
            R.h_2 borderedModifier = w.g_2.e(androidx.compose.ui.focus.b_2.a(focusableModifier, (rg.l_2) focusHandler),
                    w.i_2.a(D0.h_2.p(((Boolean) isFocusedState.getValue()).booleanValue()
                    ? VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getSizeFocusedBorderThickness()
                    : VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getSizeUnfocusedBorderThickness()),
                    W.E0_2.b(((Boolean) isFocusedState.getValue()).booleanValue()
                    ? VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getFocusedBorderColor()
                    : VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getUnfocusedBorderColor())),
                    B.h_2.a(VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getSizeRoundedCornerShape()));
            String text = (String) textState.getValue();
            long textColor = W.E0_2.b(VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getTextColor());
            w0.k_2 fontFamily = w0.m_2.a(w0.q_2.b(VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getTextFont(), null,
                    0, 0, 14, null));
            long fontSize = D0.t_2.d(VelvetecSDK.getAppStyle().getEditTextStyleAdditional().getSizeTextFont());
            // Only text color, font size and font family come from the app style; every other
            // style argument is null or 0L.
            r0.G_2 textStyle = new r0.G_2(textColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L,
                    null, null, null, null, 0L, null, null, null, null, null, 4194268, null);
            m0_2 textFieldDefaults = m0_2.a;
            W.C0_2.a_2 colorCompanion = W.C0_2.b;
            long backgroundColor = colorCompanion.f();
            long focusedIndicatorColor = colorCompanion.f();
            long unfocusedIndicatorColor = colorCompanion.f();
            // The background and both indicator colors use colorCompanion.f(), the fourth argument
            // uses colorCompanion.a(), and every other color is 0L.
            E.l0_2 colors = textFieldDefaults.g(0L, 0L, backgroundColor, colorCompanion.a(), 0L, focusedIndicatorColor,
                    unfocusedIndicatorColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    composer, 1772928, 0, 48, 2097043);
            CardBrand cardBrand = (CardBrand) cardBrandState.getValue();
            sg.t_2.h(cardBrand, "cardBrand");
            // The transformation is rebuilt on every pass from the current brand, so a brand
            // change alters the formatting without needing a slot.
            CardNumberTransformation visualTransformation = new CardNumberTransformation(cardBrand);
            // onValueChange and onComplete sit alongside four states as keys, so passing new
            // callbacks rebuilds CardNumberInputHandler. That handler becomes the text field's
            // change callback.
            Object[] inputKeys = new Object[6];
            int keyIndex = 0;
            inputKeys[0] = cardBrandState;
            inputKeys[1] = textState;
            inputKeys[2] = onValueChange;
            inputKeys[3] = cardInfoState;
            inputKeys[4] = currentCardScannedState;
            inputKeys[5] = onComplete;
            composer.e(-568225417);
            boolean inputKeysChanged = false;
            for (; keyIndex < 6; keyIndex++) {
                inputKeysChanged |= composer.Q(inputKeys[keyIndex]);
            }
            Object inputHandler = composer.f();
            if (inputKeysChanged || inputHandler == G.l_2.a.a()) {
                CardNumberInputHandler newInputHandler = new CardNumberInputHandler(cardBrandState, textState, onValueChange,
                        cardInfoState, currentCardScannedState, onComplete);
                composer.H(newInputHandler);
                inputHandler = newInputHandler;
            }
            composer.N();
            rg.l_2 onInputChange = (rg.l_2) inputHandler;
            N.a_2 label = CardNumberFieldComposables.label;
            // The leading icon reads columnScope, the scanned flag and the card info; the trailing
            // icon gets only the scan launcher.
            N.a_2 leadingIcon = N.c_2.b(composer, 341754658, true,
                    new CardLeadingIcon(columnScope, currentCardScannedState, cardInfoState));
            N.a_2 trailingIcon = N.c_2.b(composer, 1198404801, true, new ScanCardIcon(scanLauncher));
            // Shifting right by 3 moves the keyboardOptions group from 0x1c00 to 0x380 and the
            // keyboardActions group from 0xe000 to 0x1c00 in the text field's flags. For example,
            // a defaulted keyboardOptions value of 0xc00 becomes 0x180.
            int shiftedDirty = dirty >> 3;
            E.p0_2.a(text, onInputChange, borderedModifier, false, false, textStyle, label, null, leadingIcon, trailingIcon,
                    false, visualTransformation, actualKeyboardOptions, actualKeyboardActions, false, 0, 0,
                    interactionSource, null, colors, composer, 907542528,
                    shiftedDirty & 0x380 | 0xc00000 | shiftedDirty & 0x1c00, 378008);
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            // The showError value of whichever FieldState currentValidationState holds decides the
            // shared errorText, which is given columnScope.
            u.f_2.c(columnScope, ((FieldState) currentValidationState.getValue()).showError, null, null, null, null,
                    CardNumberFieldComposables.errorText, composer, 1572870, 30);
            if (GroupEnd.endAndCheckTracing(composer)) {
                G.n_2.W();
            }
        }
        // This runs after both the skip path and the full path. The captured values include any
        // defaults applied on the full path, and the original changed and defaults masks are
        // passed along with them.
        G.r0_2 scope = composer.z();
        if (scope != null) {
            scope.a(new CardNumberFieldRecompose(actualModifier, actualValue, focusRequester, actualKeyboardOptions,
                    actualKeyboardActions, onValueChange, onComplete, onCardScanned, actualOnLaunch, changed, defaults));
        }
    }
}
