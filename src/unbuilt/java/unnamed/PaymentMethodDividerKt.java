/*
 * Composes a horizontal separator row. The row is full width and vertically centred, with equally
 * configured side elements drawn in AppColors.dividerColor around a 12 sp label from R.string.or
 * in the same colour. It follows the Compose restart-group protocol: it derives changed bits for
 * the modifier, skips the body when nothing changed, and otherwise emits the row node and its
 * children. On exit it registers a ComposableBlockLambda so the same call can be replayed with the
 * original arguments when the scope is invalidated. The replaceable and reusable groups opened for
 * the row must stay paired with their closing calls in order.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class PaymentMethodDividerKt {
    public static final void PaymentMethodDivider(Modifier modifier, Composer composer, int i, int i2) {
        int i3;
        Modifier modifier2;
        Composer startRestartGroup = composer.startRestartGroup(102555355);
        // Bit 0 of i2 means the caller omitted modifier. Its changed bits are then set to 6 so no
        // comparison is needed, and Modifier.Companion is substituted later.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
            modifier2 = modifier;
        } else if ((i & 14) == 0) {
            i3 = (startRestartGroup.changed(modifier) ? 4 : 2) | i;
            modifier2 = modifier;
        } else {
            i3 = i;
            modifier2 = modifier;
        }
        // For example, i3 = 2 with skipping allowed skips the body, while i3 = 4, or any value
        // with bit 0 set, composes it.
        if ((i3 & 11) == 2 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // The default is applied only when the body runs. The restart lambda still receives i2
            // unchanged, so a replay substitutes the default again.
            if ((i2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(102555355, i, -1, "com.velvetec.ecomsdk.ui.components.PaymentMethodDivider (Divider.kt:17)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The modifier chain runs fillMaxWidth, then z.H_2.j with 16 dp, then the caller's
            // modifier, so caller modifiers are applied last.
            Modifier plus = z.H_2.j(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), D0.h_2.p(16), 0.0f, 2, null).then(modifier2);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // These groups are opened here and closed by RowLayoutHelper.endRowLayout. Adding or
            // removing children must not unbalance them, or the composer's slot table will be
            // corrupted.
            startRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, startRestartGroup, 48);
            startRestartGroup.startReplaceableGroup(-1323940314);
            Density density = (Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            Function3 modifierMaterializerOf = LayoutKt.materializerOf(plus);
            // The row node can only be emitted under a UI applier, and
            // ComposablesKt.invalidApplier raises an error otherwise.
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first composition the node is created from ComposeUiNode's constructor, and on
            // later compositions the existing node is reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            startRestartGroup.disableReusing();
            // apply measure policy, density, layout direction and view configuration to the row node, then emit its content
            Composer nodeComposer = G.P0_2.a(startRestartGroup);
            G.P0_2.b(nodeComposer, layoutDirection, NodeUpdaterHelper.setMeasurePolicyAndDensity(companion2, nodeComposer, rowMeasurePolicy, nodeComposer, density));
            MaterializerHelper.invokeMaterializer(0, modifierMaterializerOf, NodeConfigHelper.setViewConfiguration(companion2, nodeComposer, viewConfiguration, startRestartGroup, startRestartGroup), startRestartGroup, 2058660585);
            // Both side elements get z.S_2.a with RowScopeInstance, 1.0f and false, so they are
            // configured identically and the label sits between them.
            Modifier weight$default = z.S_2.a(RowScopeInstance.INSTANCE, companion, 1.0f, false, 2, null);
            long DividerColor = AppColors.dividerColor;
            E.s_2.a(weight$default, DividerColor, 0.0f, 0.0f, startRestartGroup, 48, 12);
            Modifier padding = z.H_2.j(companion, D0.h_2.p(12), 0.0f, 2, null);
            // The label comes from a string resource, so it follows the app's localized resources.
            String stringResource = StringResources_androidKt.stringResource(R.string.or, startRestartGroup, 0);
            long sp = TextUnitKt.getSp(12);
            E.t0_2.b(stringResource, padding, DividerColor, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 3504, 0, 131056);
            Modifier weight$default2 = z.S_2.a(RowScopeInstance.INSTANCE, companion, 1.0f, false, 2, null);
            E.s_2.a(weight$default2, DividerColor, 0.0f, 0.0f, startRestartGroup, 48, 12);
            // closes the row's groups and reports whether tracing is on
            if (RowLayoutHelper.endRowLayout(startRestartGroup)) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in this scope can be invalidated. Otherwise
        // the ComposableBlockLambda replays the call with the caller's modifier and both flag
        // words.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableBlockLambda(modifier2, i, i2));
        }
    }
}
