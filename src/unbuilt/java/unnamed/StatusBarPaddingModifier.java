/*
 * Composed-modifier factory that adds status-bar padding. It reads the current Insets from the
 * composition local, builds insets padding from the status-bar insets with the fixed arguments
 * shown, and chains the result after the incoming modifier. A single shared instance is kept,
 * since the factory holds no state.
 */
package unnamed;

import runtime.Composer;
import runtime.ComposerKt;

import modifier.Modifier;

import jvminternal.Lambda;

import functions.Function3;

import insets.Insets;
import insets.InsetsLocal;
import insets.InsetsPaddingKt;

import layout.ComposedModifier;

public final class StatusBarPaddingModifier extends Lambda implements Function3 {
    public static final StatusBarPaddingModifier instance = new StatusBarPaddingModifier();

    public StatusBarPaddingModifier() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        // resolveInt receives the same key as the trace start and yields the changed flags used
        // for tracing.
        int changed = ComposedGroups.resolveInt((Number) obj3, modifier, "$this$composed", composer, -1926572178);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1926572178, changed, -1, "com.google.accompanist.insets.statusBarsPadding.<anonymous> (Padding.kt:119)");
        }
        // Insets are consumed through the composer on each call, so the padding follows the
        // current status-bar insets.
        Modifier composedModifier = ComposedModifier.then(modifier, InsetsPaddingKt.insetsPadding(((Insets) composer.consume(InsetsLocal.current())).getStatusBars(), false, true, false, false, 0.0f, 0.0f, 0.0f, 0.0f, composer, 384, 506));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The group ends after the trace section closes, on the only exit path, just before the
        // modifier is returned.
        composer.endReplaceableGroup();
        return composedModifier;
    }
}
