/*
 * Renders a card number input as a column. The column holds a box with an animated floating label
 * over a row of brand logo, text field and an optional camera scan button, then a divider and an
 * animated error message that both follow the validation state. CardNumberField keeps its own
 * remembered states for the text, the card brand, the logo label id, a logo visibility flag, the
 * validation result and an integer named iconResId. It hands these states to handler objects,
 * which the text field, focus, layout and scan-result callbacks invoke, so changes flow back into
 * the states and cause recomposition. CardBrandLogo slides the logo in and out horizontally. Both
 * functions compare their arguments through the composer, skip the body when nothing changed, and
 * register a restart lambda that calls them again with the same arguments.
 */
package unnamed;

import activityresult.Launchers;
import activityresult.ResultLauncher;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import animation.AnimatedVisibilities;
import animation.EnterTransition;
import animation.Transitions;
import animspec.AnimationSpecs;
import com.velvetec.ecomsdk.VelvetecSDK;
import composables.ComposableLambdas;
import core.Unit;
import fonts.FontFamilies;
import fonts.FontFamily;
import fonts.Fonts;
import functions.ActionHandler;
import functions.BiHandler;
import functions.FinishCallback;
import functions.TriHandler;
import geometry.PackedOffsets;
import graphics.ColorValues;
import insets.InsetsProviders;
import insets.WindowInsets;
import interaction.FocusInteractions;
import interaction.InteractionSources;
import interaction.MutableInteractionSource;
import lambdas.Intrinsics;
import layout.Arrangements;
import layout.BoxLayout;
import layout.BoxScopeImpl;
import layout.ColumnLayout;
import layout.ColumnScopeImpl;
import layout.Offsets;
import layout.Paddings;
import layout.RowLayout;
import layout.RowScopeImpl;
import layout.RowWeights;
import layout.Sizing;
import material.Dividers;
import material.IconButtons;
import measure.LayoutCallbacks;
import measure.Materializers;
import measure.MeasurePolicy;
import node.ComposeUiNode;
import relocation.BringIntoViewRequester;
import relocation.BringIntoViewRequesters;
import resources.StringResources;
import runtime.Applier;
import runtime.Composables;
import runtime.Composer;
import runtime.Effects;
import runtime.MutableState;
import runtime.NodeUpdater;
import runtime.ScopeUpdateScope;
import runtime.SnapshotState;
import runtime.State;
import runtime.Tracing;
import text.KeyboardActions;
import text.KeyboardOptions;
import text.TextFields;
import textstyle.TextStyle;
import ui.Alignments;
import ui.Modifier;
import units.Density;
import units.Dimensions;
import units.LayoutDirection;
import units.TextUnits;

/**
 * Card number input with built-in camera scan, format transform, and brand logo.
 */
public abstract class CardNumberFieldKt {

    // region Public API

    /**
     * Card number input field with format transform and built-in camera scan.
     */
    public static final void CardNumberField(
            Modifier modifier,
            String value,
            FocusRequester focusRequester,
            KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions,
            ActionHandler onValueChange,
            FinishCallback onComplete,
            ActionHandler onCardScanned,
            FinishCallback onCardScanDismissed,
            Composer $composer,
            int $changed,
            int $default
    ) {
        // Holds one 3-bit slot per parameter, starting at bit 1. A slot gets its low code (2, 16,
        // 128, ...) when composer.changed reports the argument unchanged, the next code (4, 32,
        // 256, ...) when it changed, and both codes when the $default bit selects the default. A
        // slot the caller already filled in $changed is kept as it is.
        int $dirty;
        Modifier modifier2;
        String value2;
        KeyboardOptions keyboardOptions2;
        KeyboardActions keyboardActions2;
        FinishCallback onCardScanDismissed2;
        Intrinsics.checkNotNullParameter(focusRequester, "focusRequester");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        Intrinsics.checkNotNullParameter(onCardScanned, "onCardScanned");
        Composer composer = $composer.startRestartGroup(-229606312);
        // i, i2, i3, i4 and i5 record which optional arguments were omitted. Defaults are filled
        // in only in the non-skipping branch, so a skipped call keeps the raw incoming values in
        // the local copies and passes them to the restart lambda.
        int i = $default & 1;
        if (i != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            if (($changed & 14) == 0) {
                $dirty = $changed | (composer.changed(modifier) ? 4 : 2);
            } else {
                $dirty = $changed;
            }
        }
        int i2 = $default & 2;
        if (i2 != 0) {
            $dirty |= 48;
            value2 = value;
        } else {
            value2 = value;
            if (($changed & 112) == 0) {
                $dirty |= composer.changed(value) ? 32 : 16;
            }
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= composer.changed(focusRequester) ? 256 : 128;
        }
        int i3 = $default & 8;
        if (i3 != 0) {
            $dirty |= 3072;
            keyboardOptions2 = keyboardOptions;
        } else if (($changed & 7168) == 0) {
            keyboardOptions2 = keyboardOptions;
            $dirty |= composer.changed(keyboardOptions) ? 2048 : 1024;
        } else {
            keyboardOptions2 = keyboardOptions;
        }
        int i4 = $default & 16;
        if (i4 != 0) {
            $dirty |= 24576;
            keyboardActions2 = keyboardActions;
        } else {
            keyboardActions2 = keyboardActions;
            if (($changed & 57344) == 0) {
                $dirty |= composer.changed(keyboardActions) ? 16384 : 8192;
            }
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 458752) == 0) {
            // Callback parameters are compared with changedInstance, which compares by instance
            // identity, rather than with changed.
            $dirty |= composer.changedInstance(onValueChange) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 3670016) == 0) {
            $dirty |= composer.changedInstance(onComplete) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 29360128) == 0) {
            $dirty |= composer.changedInstance(onCardScanned) ? 8388608 : 4194304;
        }
        int i5 = $default & 256;
        if (i5 != 0) {
            $dirty |= 100663296;
        } else if (($changed & 234881024) == 0) {
            $dirty |= composer.changedInstance(onCardScanDismissed) ? 67108864 : 33554432;
        }
        // 38347922 is the sum of every parameter's unchanged code (2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288 + 4194304 + 33554432). The body is therefore skipped only when all nine
        // slots report unchanged and the composer also allows skipping.
        if (($dirty & 191739611) == 38347922 && composer.skipping()) {
            composer.skipToGroupEnd();
            onCardScanDismissed2 = onCardScanDismissed;
        } else {
            // The defaults are the empty Modifier, an empty string for value, the default keyboard
            // options and actions, and no dismiss callback.
            if (i != 0) {
                modifier2 = Modifier.Companion;
            }
            value2 = i2 != 0 ? "" : value2;
            if (i3 != 0) {
                keyboardOptions2 = KeyboardOptions.Companion.getDefault();
            }
            if (i4 != 0) {
                keyboardActions2 = KeyboardActions.Companion.getDefault();
            }
            if (i5 != 0) {
                onCardScanDismissed2 = null;
            } else {
                onCardScanDismissed2 = onCardScanDismissed;
            }
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart(-229606312, $dirty, -1, "com.velvetec.ecomsdk.ui.components.input.card.CardNumberField (CardNumberField.kt:60)");
            }
            // This group creates the bring-into-view requester once, when rememberedValue returns
            // the Empty marker, and returns the same instance on every later composition. The
            // groups below repeat this pattern and must keep their order, because remembered
            // values are matched by position.
            composer.startReplaceableGroup(-492369756);
            Object requesterValue = composer.rememberedValue();
            Composer.Companion empty = Composer.Companion;
            if (requesterValue == empty.getEmpty()) {
                requesterValue = BringIntoViewRequesters.create();
                composer.updateRememberedValue(requesterValue);
            }
            composer.endReplaceableGroup();
            BringIntoViewRequester bringIntoViewRequester = (BringIntoViewRequester) requesterValue;
            composer.startReplaceableGroup(-492369756);
            Object interactionValue = composer.rememberedValue();
            if (interactionValue == empty.getEmpty()) {
                interactionValue = InteractionSources.create();
                composer.updateRememberedValue(interactionValue);
            }
            composer.endReplaceableGroup();
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
            // Focus comes from the same interaction source that is passed to the text field, so
            // the field's focus events drive this state.
            State isFocused = FocusInteractions.collectIsFocusedAsState(interactionSource, composer, 6);
            WindowInsets.Type ime = ((WindowInsets) composer.consume(InsetsProviders.getLocalWindowInsets())).getIme();
            // The effect is keyed on IME visibility and on the focus value, so its coroutine is
            // cancelled and restarted whenever either one changes. It receives the same requester
            // that is attached to the text field's modifier chain.
            Effects.launchedEffect(ime.isVisible(), isFocused.getValue(), new RefreshWhenVisibleCoroutine(ime, isFocused, bringIntoViewRequester, null), composer, 512);
            Unit unit = Unit.INSTANCE;
            // The dismiss block is rebuilt when onCardScanDismissed2 changes. The effect below is
            // keyed on Unit, though, so it launches once when this call enters the composition and
            // is not restarted for a block rebuilt later.
            composer.startReplaceableGroup(1157296644);
            boolean dismissChanged = composer.changed(onCardScanDismissed2);
            Object dismissEffect = composer.rememberedValue();
            if (dismissChanged || dismissEffect == empty.getEmpty()) {
                dismissEffect = new CardScanDismissEffect(onCardScanDismissed2, null);
                composer.updateRememberedValue(dismissEffect);
            }
            composer.endReplaceableGroup();
            Effects.launchedEffect(unit, (BiHandler) dismissEffect, composer, 70);
            composer.startReplaceableGroup(-492369756);
            Object textValue = composer.rememberedValue();
            if (textValue == empty.getEmpty()) {
                // The text state is seeded from value2 only on the first composition. It is
                // remembered without keys, so later changes to the value argument do not reset it,
                // and the displayed text comes from this state.
                textValue = SnapshotState.mutableStateOf(value2, null, 2, null);
                composer.updateRememberedValue(textValue);
            }
            composer.endReplaceableGroup();
            MutableState combo = (MutableState) textValue;
            composer.startReplaceableGroup(-492369756);
            Object brandValue = composer.rememberedValue();
            if (brandValue == empty.getEmpty()) {
                // The brand starts as CardBrand.Unknown and must stay non-null, because the
                // transformation below checks it.
                brandValue = SnapshotState.mutableStateOf(CardBrand.Unknown, null, 2, null);
                composer.updateRememberedValue(brandValue);
            }
            composer.endReplaceableGroup();
            MutableState brand = (MutableState) brandValue;
            composer.startReplaceableGroup(-492369756);
            Object labelIdValue = composer.rememberedValue();
            if (labelIdValue == empty.getEmpty()) {
                // labelId starts as null and is the value passed to CardBrandLogo as the logo.
                labelIdValue = SnapshotState.mutableStateOf(null, null, 2, null);
                composer.updateRememberedValue(labelIdValue);
            }
            composer.endReplaceableGroup();
            MutableState labelId = (MutableState) labelIdValue;
            composer.startReplaceableGroup(-492369756);
            Object focusedValue = composer.rememberedValue();
            if (focusedValue == empty.getEmpty()) {
                // This focused flag, not isFocused, controls whether the brand logo is visible. It
                // starts false, so the logo is hidden at first.
                focusedValue = SnapshotState.mutableStateOf(Boolean.FALSE, null, 2, null);
                composer.updateRememberedValue(focusedValue);
            }
            composer.endReplaceableGroup();
            MutableState focused = (MutableState) focusedValue;
            composer.startReplaceableGroup(-492369756);
            Object validationValue = composer.rememberedValue();
            if (validationValue == empty.getEmpty()) {
                // Validation starts as InitialFieldState(true, false). Its color and showError
                // fields drive the divider and the error row at the bottom, and both label
                // animations read it.
                validationValue = SnapshotState.mutableStateOf(new InitialFieldState(true, false), null, 2, null);
                composer.updateRememberedValue(validationValue);
            }
            composer.endReplaceableGroup();
            MutableState validation = (MutableState) validationValue;
            composer.startReplaceableGroup(-492369756);
            Object iconResIdValue = composer.rememberedValue();
            if (iconResIdValue == empty.getEmpty()) {
                // iconResId starts at 0 and is used as a dp amount. It becomes the column's top
                // padding and an input to the label offset animation, and IconLabelContent
                // receives it as the text field's layout callback.
                iconResIdValue = SnapshotState.mutableStateOf(0, null, 2, null);
                composer.updateRememberedValue(iconResIdValue);
            }
            composer.endReplaceableGroup();
            MutableState iconResId = (MutableState) iconResIdValue;
            // Both label animations follow the validation state. The offset animation also takes
            // iconResId as a float, and its packed result carries the x and y offsets used to
            // place the floating label.
            State tintAlpha = LabelAnimations.animateLabelSize((FieldState) validation.getValue(), composer);
            float iconSizeDp = ((Number) iconResId.getValue()).intValue();
            long iconTint = LabelAnimations.animateLabelOffset((FieldState) validation.getValue(), iconSizeDp, composer);
            CardIOScanContract camSdkContract = CardIOScanContract.instance;
            composer.startReplaceableGroup(1618982084);
            // The scan handler is replaced whenever onCardScanned or either state object changes.
            // The three changed calls are joined with | rather than ||, so every call runs and
            // uses its slot; short-circuiting would skip slots and misalign the remembered values
            // that follow.
            boolean scanChanged = composer.changed(onCardScanned) | composer.changed(combo) | composer.changed(validation);
            Object scanHandler = composer.rememberedValue();
            if (scanChanged || scanHandler == empty.getEmpty()) {
                scanHandler = new CardScanResultHandler(onCardScanned, combo, validation);
                composer.updateRememberedValue(scanHandler);
            }
            composer.endReplaceableGroup();
            // The launcher is remembered across recompositions. The scan activity's result is
            // delivered to scanHandler, which holds onCardScanned and the text and validation
            // states.
            ResultLauncher camScanLauncher = Launchers.rememberLauncherForActivityResult(camSdkContract, (ActionHandler) scanHandler, composer, 6);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Only the top padding is given, equal to iconResId in dp, so a stored 12 gives 12.dp.
            // The caller's modifier is applied after this padding.
            Modifier borderModifier = Paddings.padding(modifierCompanion, 0.0f, Dimensions.dp(((Number) iconResId.getValue()).intValue()), 0.0f, 0.0f, 13, null).then(modifier2);
            composer.startReplaceableGroup(-483455358);
            Arrangements arrangement = Arrangements.INSTANCE;
            Arrangements.Vertical topArrangement = arrangement.getTop();
            Alignments.Companion companion = Alignments.Companion;
            // The column uses top arrangement and start alignment.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(topArrangement, companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            FinishCallback columnFactory = nodeCompanion.getConstructor();
            TriHandler columnMaterializer = Materializers.materializerOf(borderModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                Composables.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created while the composer is inserting and reused otherwise. Its measure
            // policy, density, layout direction and view configuration are then set through the
            // node updater. The box and row below follow the same steps.
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer columnUpdater = NodeUpdater.of(composer);
            NodeUpdater.set(columnUpdater, layoutDirection, MeasurePolicyUpdate.apply(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, density));
            MaterializedContent.start(0, columnMaterializer, ViewConfigurationUpdate.apply(nodeCompanion, columnUpdater, viewConfiguration, composer, composer), composer, 2058660585);
            ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
            // The box spans the full width, so the label can be positioned over the row.
            Modifier fillWidth = Sizing.fillMaxWidth(modifierCompanion, 0.0f, 1, null);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density density2 = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection2 = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration2 = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            FinishCallback boxFactory = nodeCompanion.getConstructor();
            TriHandler boxMaterializer = Materializers.materializerOf(fillWidth);
            if (!(composer.getApplier() instanceof Applier)) {
                Composables.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer boxUpdater = NodeUpdater.of(composer);
            NodeUpdater.set(boxUpdater, layoutDirection2, MeasurePolicyUpdate.apply(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, density2));
            MaterializedContent.start(0, boxMaterializer, ViewConfigurationUpdate.apply(nodeCompanion, boxUpdater, viewConfiguration2, composer, composer), composer, 2058660585);
            // The label is aligned center-start in the box and shifted by the animated offset's x
            // and y in dp. Its size value comes from tintAlpha.
            FloatingLabel.floatingLabel(Offsets.offset(BoxScopeImpl.INSTANCE.align(modifierCompanion, companion.getCenterStart()), Dimensions.dp(PackedOffsets.getX(iconTint)), Dimensions.dp(PackedOffsets.getY(iconTint))),
                    StringResources.stringResource(2131952013, composer, 0), ((Number) tintAlpha.getValue()).floatValue(), composer, 0, 0);
            Modifier rowModifier = Sizing.fillMaxWidth(modifierCompanion, 0.0f, 1, null);
            Alignments.Vertical verticalAlignment = companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            // Row children are centered vertically.
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(arrangement.getStart(), verticalAlignment, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            Density density3 = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection3 = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration3 = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            FinishCallback rowFactory = nodeCompanion.getConstructor();
            TriHandler rowMaterializer = Materializers.materializerOf(rowModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                Composables.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer rowUpdater = NodeUpdater.of(composer);
            NodeUpdater.set(rowUpdater, layoutDirection3, MeasurePolicyUpdate.apply(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, density3));
            MaterializedContent.start(0, rowMaterializer, ViewConfigurationUpdate.apply(nodeCompanion, rowUpdater, viewConfiguration3, composer, composer), composer, 2058660585);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            // The logo shows the labelId state and appears only while the focused state is true.
            CardBrandLogo((Integer) labelId.getValue(), (Boolean) focused.getValue(), composer, 0);
            // A weight of 1 lets the text field take the row width left over by the logo and the
            // scan button. The 14 dp padding is added only vertically.
            Modifier fieldModifier = Paddings.symmetricPadding(RowWeights.weight(rowScope, modifierCompanion, 1.0f, false, 2, null), 0.0f, Dimensions.dp(14), 1, null);
            composer.startReplaceableGroup(1157296644);
            boolean iconResIdChanged = composer.changed(iconResId);
            Object layoutHandler = composer.rememberedValue();
            // A new IconLabelContent is remembered when the iconResId state object changes. It is
            // installed as the field's layout-change callback.
            if (iconResIdChanged || layoutHandler == empty.getEmpty()) {
                layoutHandler = new IconLabelContent(iconResId);
                composer.updateRememberedValue(layoutHandler);
            }
            composer.endReplaceableGroup();
            // The chain is applied in this order: the layout callback, then the caller's focus
            // requester, then the bring-into-view requester created above.
            Modifier requesterModifier = BringIntoViewRequesters.bringIntoViewRequester(FocusRequesterModifierKt.focusRequester(LayoutCallbacks.onLayoutChanged(fieldModifier, (ActionHandler) layoutHandler), focusRequester), bringIntoViewRequester);
            composer.startReplaceableGroup(511388516);
            // The changed results are joined with | for the same reason as the scan handler keys:
            // each changed call must run.
            boolean focusKeysChanged = composer.changed(combo) | composer.changed(validation);
            Object focusHandler = composer.rememberedValue();
            if (focusKeysChanged || focusHandler == empty.getEmpty()) {
                focusHandler = new FocusValidationHandler(combo, validation);
                composer.updateRememberedValue(focusHandler);
            }
            composer.endReplaceableGroup();
            Modifier modifier9 = androidx.compose.ui.focus.b_2.a(requesterModifier, (ActionHandler) focusHandler);
            String currentText = (String) combo.getValue();
            // Text colour and font are read from the SDK's app style on every composition. The
            // colour comes from an ARGB int, and the size is fixed at 16 sp.
            long textColor = ColorValues.fromArgb(VelvetecSDK.getAppStyle().getEditTextStyle().getTextColor());
            FontFamily fontFamily = FontFamilies.fontFamily(Fonts.font(VelvetecSDK.getAppStyle().getEditTextStyle().getTextFont(), null, 0, 0, 14,
                    null));
            long fontSize = TextUnits.sp(16);
            TextStyle textStyle = new TextStyle(textColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                    null, 0L, null, null, null, null, null, 4194268, null);
            CardBrand currentBrand = (CardBrand) brand.getValue();
            // The formatting transformation is rebuilt from the current brand on every
            // composition, so a brand change alters the displayed formatting at the next
            // composition.
            Intrinsics.checkNotNullParameter(currentBrand, "cardBrand");
            CardNumberTransformation transformation = new CardNumberTransformation(currentBrand);
            // The change handler is keyed on all six captured values. The loop ORs every changed
            // result so that each key uses its slot, and a change in any key replaces the handler.
            Object[] keys = new Object[6];
            keys[0] = brand;
            keys[1] = combo;
            keys[2] = onValueChange;
            keys[3] = labelId;
            keys[4] = focused;
            keys[5] = onComplete;
            composer.startReplaceableGroup(-568225417);
            boolean keysChanged = false;
            for (int index = 0; index < 6; index++) {
                keysChanged |= composer.changed(keys[index]);
            }
            Object changeHandler = composer.rememberedValue();
            if (keysChanged || changeHandler == Composer.Companion.getEmpty()) {
                changeHandler = new CardNumberChangeHandler(brand, combo, onValueChange, labelId, focused, onComplete);
                composer.updateRememberedValue(changeHandler);
            }
            composer.endReplaceableGroup();
            // The field shows the text state, not the value argument, and shares interactionSource
            // with the focus tracking above. $dirty << 9 & 33030144 moves the keyboardOptions and
            // keyboardActions slots up nine bits to line up with those arguments' positions in
            // this call.
            TextFields.basicTextField(currentText, (ActionHandler) changeHandler, modifier9, false, false, textStyle, keyboardOptions2, keyboardActions2, false, 0, 0, transformation, null, interactionSource, null, null, composer,
                    $dirty << 9 & 33030144, 3072, 55064);
            composer.startReplaceableGroup(1891746535);
            // The scan button is shown only when card.io is on the classpath.
            boolean isAvailable = true;
            // The lookup runs on every composition. If either class is missing, the button is left
            // out and nothing fails.
            try {
                Class.forName("io.card.payment.CardIOActivity");
                Class.forName("io.card.payment.CreditCard");
            } catch (ClassNotFoundException e3) {
                isAvailable = false;
            }
            if (isAvailable) {
                // Tapping the button starts the remembered scan launcher, and its result goes to
                // scanHandler.
                IconButtons.iconButton(new LaunchCardScanAction(camScanLauncher), null, false, null, CardNumberFieldSingletons.scanIconContent, composer, 24576, 14);
            }
            // These calls close the scan group and then the row's and box's groups and nodes, in
            // reverse order of opening. Their count must balance the start calls above.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The divider is full width and 1 dp high, and takes its colour from the validation
            // state's color value.
            Dividers.divider(Sizing.fillMaxWidth(Modifier.Companion, 0.0f, 1, null), ColorValues.fromArgb(((FieldState) validation.getValue()).color), Dimensions.dp(1), 0.0f, composer, 390, 8);
            // The error content animates in and out within the column whenever the validation
            // state's showError flag changes.
            AnimatedVisibilities.animatedVisibility(columnScope, ((FieldState) validation.getValue()).showError, null, null, null, null, CardNumberFieldSingletons.errorContent, composer, 1572870, 30);
            if (LayoutGroups.endAndCheckTrace(composer)) {
                Tracing.traceEventEnd();
            }
        }
        // When the composer returns a scope, a restart lambda is stored so this function can be
        // recomposed on its own. The lambda carries the resolved arguments and the original
        // $changed and $default.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CardNumberFieldRestart(modifier2, value2, focusRequester, keyboardOptions2, keyboardActions2, onValueChange, onComplete, onCardScanned, onCardScanDismissed2, $changed, $default));
        }
    }
    // endregion

    // region Brand logo

    /**
     * Brand icon at the start of the card number field row.
     */
    public static final void CardBrandLogo(
            Integer labelId,
            boolean visible,
            Composer $composer,
            int $changed
    ) {
        // There are two slots: labelId's (2 when unchanged, 4 when changed) and visible's (16 or
        // 32).
        int $dirty;
        Composer composer = $composer.startRestartGroup(-338127193);
        if (($changed & 14) == 0) {
            $dirty = (composer.changed(labelId) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= composer.changed(visible) ? 32 : 16;
        }
        // 18 is 2 + 16, the unchanged codes of both parameters. The body is skipped only when
        // neither argument changed and the composer allows skipping.
        if (($dirty & 91) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart(-338127193, $dirty, -1, "com.velvetec.ecomsdk.ui.components.input.card.CardBrandLogo (CardNumberField.kt:215)");
            }
            Alignments.Companion companion = Alignments.Companion;
            Alignments.Horizontal center = companion.getCenterHorizontally();
            // Entering expands horizontally from the center and leaving shrinks toward it, each
            // over a 500 ms tween.
            EnterTransition expandHorizontally = Transitions.expandHorizontally(AnimationSpecs.tween(500, 0, null, 6, null), center, false, null, 12, null);
            Alignments.Horizontal shrinkCenter = companion.getCenterHorizontally();
            // ($dirty >> 3) & 14 moves visible's slot down to the first slot position, where this
            // call expects its first argument. The logo content is a keyed composable lambda built
            // from labelId.
            AnimatedVisibilities.animatedVisibility(visible, null, expandHorizontally, Transitions.shrinkHorizontally(AnimationSpecs.tween(500, 0, null, 6, null), shrinkCenter, false, null, 12, null), null,
                    ComposableLambdas.composableLambda(composer, -105178417, true, new CardBrandLogoContent(labelId)), composer, (($dirty >> 3) & 14) | 196608, 18);
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda calls CardBrandLogo again with the same labelId, visible and
            // $changed.
            endRestartGroup.updateScope(new CardBrandLogoRestart(labelId, visible, $changed));
        }
    }
    // endregion
}
