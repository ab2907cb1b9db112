/*
 * Composes a text input with a hint, an info button and a message slot, keeping its text, style
 * and offset in remembered state across recompositions. The function first folds its parameters
 * into a dirty bit set and skips the body when nothing changed. Otherwise it fills in defaults and
 * builds a column holding a box, then E.s_2.a, then the message slot. The box holds the hint text
 * and a row with the text field and the info button. The text, style and offset states are handed
 * to CvvValueChangeHandler, FocusChangeHandler and PositionUpdater, and the same states feed
 * CvvFieldColors and the layout. Every call ends by registering InputFieldContent so the runtime
 * can run it again with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import com.velvetec.ecomsdk.VelvetecSDK;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class CvvFieldKt2 {
    /**
     * changed holds three bits per parameter above bit 0, in argument order. defaults holds one
     * bit per parameter. Bits 0, 1, 3 and 4 of defaults replace modifier, str, keyboardOptions and
     * keyboardActions with defaults. Bits 2, 5, 6 and 7 only mark their slot as defaulted, and the
     * passed value is still used.
     */
    public static final void CvvField(
        Modifier modifier,
        String str,
        FocusRequester focusRequester,
        KeyboardOptions keyboardOptions,
        KeyboardActions keyboardActions,
        Function1 actionHandler,
        Function0 finishCallback,
        Function0 finishCallback2,
        Composer composer,
        int changed,
        int defaults) {
        // These four must be non-null; the other four may be omitted through defaults.
        Intrinsics.checkNotNullParameter(focusRequester, "focusRequester");
        Intrinsics.checkNotNullParameter(actionHandler, "onValueChange");
        Intrinsics.checkNotNullParameter(finishCallback, "onComplete");
        Intrinsics.checkNotNullParameter(finishCallback2, "onInfoButtonClick");
        // Opens the restart group that both the skipping path and the running path close at
        // endRestartGroup below.
        Composer composerStartRestartGroup = composer.startRestartGroup(-794174081);
        int modifierDefault = defaults & 1;
        int dirty;
        // Each parameter's dirty slot ends up 6 when defaulted, 4 when the composer reports a
        // change and 2 when it does not, or keeps the caller's bits when its slot in changed is
        // nonzero. For example, with defaults bit 0 clear, changed slot 0 and a new modifier, the
        // first slot (mask 14) gets 4.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composerStartRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int valueDefault = defaults & 2;
        if (valueDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerStartRestartGroup.changed(str) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerStartRestartGroup.changed(focusRequester) ? 256 : 128;
        }
        int optionsDefault = defaults & 8;
        if (optionsDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerStartRestartGroup.changed(keyboardOptions) ? 2048 : 1024;
        }
        int actionsDefault = defaults & 16;
        if (actionsDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composerStartRestartGroup.changed(keyboardActions) ? 16384 : 8192;
        }
        // From here the slot values keep moving up three bits per parameter, for example 65536 and
        // 131072 for actionHandler. The three callbacks are compared by reference with
        // changedInstance rather than by equality.
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(actionHandler) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(finishCallback) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(finishCallback2) ? 8388608 : 4194304;
        }
        // The mask keeps bit 0 plus the low and high bit of every slot. The test passes only when
        // bit 0 is clear and each slot is 2 (unchanged) or 6 (defaulted), for example all
        // unchanged: 2+16+128+1024+8192+65536+524288+4194304 = 4793490. Any slot at 4, or a set
        // bit 0, falls through to running the body.
        if ((23967451 & dirty) == 4793490 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are applied only on the running path. The reassigned locals are also what
            // InputFieldContent captures at the end.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (valueDefault != 0) {
                str = "";
            }
            if (optionsDefault != 0) {
                keyboardOptions = KeyboardOptions.Companion.getDefault();
            }
            if (actionsDefault != 0) {
                keyboardActions = KeyboardActions.Companion.getDefault();
            }
            // Tracing calls run only while a trace is in progress, and they are paired with the
            // traceEventEnd after GroupEndHelper.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-794174081, dirty, -1, "com.velvetec.ecomsdk.ui.components.input.card.CvvField (CvvField.kt:47)");
            }
            // Each of these remember blocks stores a value on first composition and returns the
            // stored one afterwards. Without keys, the value persists until this group leaves the
            // composition.
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = A.h_2.a();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            A.f_2 bringIntoViewRequester = (A.f_2) objRememberedValue;
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = y.l_2.a();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            composerStartRestartGroup.endReplaceableGroup();
            y.m_2 interactionSource = (y.m_2) objRememberedValue2;
            // focusedState is derived by y.f_2.a from interactionSource, the same object later
            // passed to BasicTextField.
            State focusedState = y.f_2.a(interactionSource, composerStartRestartGroup, 6);
            tb.o_2.b_2 imeInsets = ((tb.o_2) composerStartRestartGroup.consume(tb.q_2.b())).b();
            // LaunchedEffect cancels and restarts BringIntoViewEffect whenever either key changes:
            // imeInsets.isVisible() or focusedState's value.
            EffectsKt.LaunchedEffect(imeInsets.isVisible(), focusedState.getValue(), new BringIntoViewEffect(imeInsets, focusedState, bringIntoViewRequester, null), composerStartRestartGroup, 512);
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue3 == companion.getEmpty()) {
                // The text state is seeded from str only when it is first remembered. Because this
                // remember has no key, a later different str does not replace the field's text.
                objRememberedValue3 = SnapshotStateKt.mutableStateOf$default(str, null, 2, null);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            composerStartRestartGroup.endReplaceableGroup();
            MutableState mutableState = (MutableState) objRememberedValue3;
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object objRememberedValue4 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue4 == companion.getEmpty()) {
                // The style state starts as CardFieldState(true, false) and is read below as
                // CvvFieldStyle for colours, dividerColor and messageVisible.
                objRememberedValue4 = SnapshotStateKt.mutableStateOf$default(new CardFieldState(true, false), null, 2, null);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue4);
            }
            composerStartRestartGroup.endReplaceableGroup();
            MutableState mutableState2 = (MutableState) objRememberedValue4;
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object objRememberedValue5 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue5 == companion.getEmpty()) {
                // Offset state starting at 0; PositionUpdater, built below, receives it, and its
                // value is read for the top argument of z.H_2.l and for CvvFieldColors.color.
                objRememberedValue5 = SnapshotStateKt.mutableStateOf$default(0, null, 2, null);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue5);
            }
            composerStartRestartGroup.endReplaceableGroup();
            MutableState mutableState3 = (MutableState) objRememberedValue5;
            // Both colour helpers read the current style, and color also reads the offset value. A
            // change to either state therefore recomposes these reads.
            State stateAnimate = CvvFieldColors.animate((CvvFieldStyle) mutableState2.getValue(), composerStartRestartGroup);
            float topPadding = ((Number) mutableState3.getValue()).intValue();
            long jColor = CvvFieldColors.color((CvvFieldStyle) mutableState2.getValue(), topPadding, composerStartRestartGroup);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The offset-based modifier comes first, and the caller's modifier is chained after it
            // with then.
            Modifier columnModifier = z.H_2.l(modifierCompanion, 0.0F, D0.h_2.p(((Number) mutableState3.getValue()).intValue()), 0.0F, 0.0F, 13, null).then(modifier);
            composerStartRestartGroup.startReplaceableGroup(-483455358);
            z.c_2 arrangement = z.c_2.a;
            z.c_2.k_2 columnArrangement = arrangement.e();
            R.b_2.a_2 alignment = R.b_2.a;
            j0.F_2 columnMeasurePolicy = z.m_2.a(columnArrangement, alignment.k(), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            D0.e_2 density = (D0.e_2) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            D0.r_2 layoutDirection = (D0.r_2) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            l0.g_2.a_2 nodeCompanion = l0.g_2.D;
            Function0 columnConstructor = nodeCompanion.a();
            Function3 columnMaterializer = j0.v_2.a(columnModifier);
            // ComposablesKt.invalidApplier is called if the composer's applier is not an Applier.
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // On first insertion the node is created from columnConstructor; on later passes the
            // existing node is reused with useNode. The box and row below repeat this pattern.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(columnConstructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            composerStartRestartGroup.disableReusing();
            // Properties are applied on the updater in this order: measure policy and density
            // through ComposeNodeHelper, then layoutDirection with the function it returns, then
            // viewConfiguration, before the content is materialized.
            Composer columnUpdater = G.P0_2.a(composerStartRestartGroup);
            G.P0_2.b(columnUpdater, layoutDirection, ComposeNodeHelper.createNode(nodeCompanion, columnUpdater, columnMeasurePolicy, columnUpdater, density));
            MaterializeHelper.materialize(0, columnMaterializer, ViewConfigurationSetter.apply(nodeCompanion, columnUpdater, viewConfiguration, composerStartRestartGroup, composerStartRestartGroup), composerStartRestartGroup, 2058660585);
            z.p_2 columnScope = z.p_2.a;
            Modifier boxModifier = z.V_2.n(modifierCompanion, 0.0F, 1, null);
            composerStartRestartGroup.startReplaceableGroup(733328855);
            j0.F_2 boxMeasurePolicy = z.g_2.h(alignment.n(), false, composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            D0.e_2 density2 = (D0.e_2) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            D0.r_2 layoutDirection2 = (D0.r_2) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration2 = (ViewConfiguration) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0 boxConstructor = nodeCompanion.a();
            Function3 boxMaterializer = j0.v_2.a(boxModifier);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(boxConstructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            composerStartRestartGroup.disableReusing();
            Composer boxUpdater = G.P0_2.a(composerStartRestartGroup);
            G.P0_2.b(boxUpdater, layoutDirection2, ComposeNodeHelper.createNode(nodeCompanion, boxUpdater, boxMeasurePolicy, boxUpdater, density2));
            MaterializeHelper.materialize(0, boxMaterializer, ViewConfigurationSetter.apply(nodeCompanion, boxUpdater, viewConfiguration2, composerStartRestartGroup, composerStartRestartGroup), composerStartRestartGroup, 2058660585);
            // Two values unpacked from the packed long jColor by V.f_2.o and V.f_2.p become the
            // hint's offset arguments. Its third argument is the current animated float from
            // stateAnimate.
            TextComponents.HintText(z.D_2.b(z.i_2.a.a(modifierCompanion, alignment.h()), D0.h_2.p(V.f_2.o(jColor)), D0.h_2.p(V.f_2.p(jColor))),
                    o0.e_2.a(2131952015, composerStartRestartGroup, 0), ((Number) stateAnimate.getValue()).floatValue(), composerStartRestartGroup, 0, 0);
            Modifier rowModifier = z.V_2.n(modifierCompanion, 0.0F, 1, null);
            R.b_2.c_2 centerVertically = alignment.i();
            composerStartRestartGroup.startReplaceableGroup(693286680);
            j0.F_2 rowMeasurePolicy = z.Q_2.a(arrangement.d(), centerVertically, composerStartRestartGroup, 48);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            D0.e_2 density3 = (D0.e_2) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            D0.r_2 layoutDirection3 = (D0.r_2) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration3 = (ViewConfiguration) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0 rowConstructor = nodeCompanion.a();
            Function3 rowMaterializer = j0.v_2.a(rowModifier);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(rowConstructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            composerStartRestartGroup.disableReusing();
            Composer rowUpdater = G.P0_2.a(composerStartRestartGroup);
            G.P0_2.b(rowUpdater, layoutDirection3, ComposeNodeHelper.createNode(nodeCompanion, rowUpdater, rowMeasurePolicy, rowUpdater, density3));
            MaterializeHelper.materialize(0, rowMaterializer, ViewConfigurationSetter.apply(nodeCompanion, rowUpdater, viewConfiguration3, composerStartRestartGroup, composerStartRestartGroup), composerStartRestartGroup, 2058660585);
            Modifier fieldModifier = z.H_2.j(z.S_2.a(z.U_2.a, modifierCompanion, 1.0F, false, 2, null), 0.0F, D0.h_2.p(14), 1, null);
            // The value is rebuilt only when the key reports a change or nothing is stored yet.
            // Since mutableState3 is itself remembered, the key normally stays the same object and
            // PositionUpdater is built once.
            composerStartRestartGroup.startReplaceableGroup(1157296644);
            boolean paddingChanged = composerStartRestartGroup.changed(mutableState3);
            Object objRememberedValue6 = composerStartRestartGroup.rememberedValue();
            if (paddingChanged || objRememberedValue6 == companion.getEmpty()) {
                objRememberedValue6 = new PositionUpdater(mutableState3);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue6);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Modifiers are chained in this order: fieldModifier, j0.O_2 with PositionUpdater,
            // focusRequester, then bringIntoViewRequester. FocusChangeHandler is wrapped around
            // the result next.
            Modifier positionedModifier = A.h_2.b(androidx.compose.ui.focus.l_2.a(j0.O_2.a(fieldModifier, (Function1) objRememberedValue6), focusRequester), bringIntoViewRequester);
            composerStartRestartGroup.startReplaceableGroup(511388516);
            // The non-short-circuit | makes every changed call run on each pass, so the composer
            // records each key.
            boolean focusStateChanged = composerStartRestartGroup.changed(mutableState2) | composerStartRestartGroup.changed(mutableState);
            Object objRememberedValue7 = composerStartRestartGroup.rememberedValue();
            if (focusStateChanged || objRememberedValue7 == companion.getEmpty()) {
                objRememberedValue7 = new FocusChangeHandler(mutableState2, mutableState);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue7);
            }
            composerStartRestartGroup.endReplaceableGroup();
            Modifier textFieldModifier = androidx.compose.ui.focus.b_2.a(positionedModifier, (Function1) objRememberedValue7);
            String value = (String) mutableState.getValue();
            // Text colour and font come from the SDK's edit-text style on every composition; the
            // font size is 16 passed through D0.t_2.e.
            long textColor = W.E0_2.b(VelvetecSDK.getAppStyle().getEditTextStyle().getTextColor());
            w0.k_2 fontFamily = w0.m_2.a(w0.q_2.b(VelvetecSDK.getAppStyle().getEditTextStyle().getTextFont(), null, 0, 0, 14,
                    null));
            long fontSize = D0.t_2.e(16);
            // 4194268 has the low 22 bits set except 1, 2 and 32, the positions of textColor,
            // fontSize and fontFamily. Only those three arguments are taken as given, and the rest
            // use their defaults.
            r0.G_2 textStyle = new r0.G_2(textColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    0L, null, null, null, null, null, 4194268, null);
            x0.C_2 visualTransformation = new x0.C_2('\0', 1, null);
            composerStartRestartGroup.startReplaceableGroup(1618982084);
            // The value handler is rebuilt when the text state, onValueChange or onComplete
            // changes, so it always holds the current callbacks.
            boolean valueHandlerChanged = composerStartRestartGroup.changed(mutableState) | composerStartRestartGroup.changed(actionHandler) | composerStartRestartGroup.changed(finishCallback);
            Object objRememberedValue8 = composerStartRestartGroup.rememberedValue();
            if (valueHandlerChanged || objRememberedValue8 == companion.getEmpty()) {
                objRememberedValue8 = new CvvValueChangeHandler(mutableState, actionHandler, finishCallback);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue8);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // dirty << 9 moves the keyboardOptions slot (bits 10 to 12) to bits 19 to 21 and the
            // keyboardActions slot (13 to 15) to 22 to 24. The mask 0x1f80000 keeps just those,
            // which are BasicTextField's seventh and eighth argument slots.
            BasicTextFieldKt.BasicTextField(value, (Function1) objRememberedValue8, textFieldModifier, false, false, textStyle, keyboardOptions, keyboardActions, false, 0, 0, visualTransformation, null, interactionSource, null, null, composerStartRestartGroup,
                    dirty << 9 & 0x1f80000, 3072, 55064);
            // dirty >> 21 & 0xe moves finishCallback2's slot (bits 22 to 24) down to bits 1 to 3,
            // its first argument's slot. 0x6000 gives the fifth argument, infoButtonContent, the
            // same slot value this function uses for its own defaulted fifth parameter (24576).
            E.F_2.a(finishCallback2, null, false, null, CvvFieldSingletons.infoButtonContent, composerStartRestartGroup, dirty >> 21 & 0xe | 0x6000, 14);
            // These ends close, innermost first, what was opened for the row and then for the box.
            // They must mirror the starts in reverse, or later groups are read out of step.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            // After the box closes, the column continues with E.s_2.a, given the style's
            // dividerColor. It then calls u.f_2.c with messageVisible and messageContent in the
            // column scope.
            E.s_2.a(z.V_2.n(modifierCompanion, 0.0F, 1, null), W.E0_2.b(((CvvFieldStyle) mutableState2.getValue()).dividerColor), D0.h_2.p(1), 0.0F, composerStartRestartGroup, 390, 8);
            u.f_2.c(columnScope, ((CvvFieldStyle) mutableState2.getValue()).messageVisible, null, null, null, null, CvvFieldSingletons.messageContent, composerStartRestartGroup, 1572870, 30);
            // The boolean from GroupEndHelper.endGroups decides whether the trace opened earlier
            // is ended.
            if (GroupEndHelper.endGroups(composerStartRestartGroup)) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means no restart lambda is needed.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // InputFieldContent receives the original changed and defaults, so a rerun applies the
            // same defaulting and flag logic again.
            scopeUpdateScopeEndRestartGroup.updateScope(new InputFieldContent(modifier, str, focusRequester, keyboardOptions, keyboardActions, actionHandler, finishCallback, finishCallback2, changed, defaults));
        }
    }
}
