/*
 * Captures the arguments of one TextWithSubtitle call (a modifier, label, subtitle and optional
 * icon resource) so the call can be made again with the same values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LabeledFieldContent extends Lambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final String subtitle;
    /**
     * A boxed Integer, so it may hold null; it is forwarded without unboxing.
     */
    public final Integer subtitleIcon;
    public final int changed;
    public final int defaultFlags;

    public LabeledFieldContent(Modifier modifier, String label, String subtitle, Integer subtitleIcon, int changed, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.label = label;
        this.subtitle = subtitle;
        this.subtitleIcon = subtitleIcon;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        invoke((Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The stored flags get 1 ORed in and pass through updateChangedFlags, while defaultFlags
        // is forwarded unchanged.
        TextComponents.TextWithSubtitle(this.modifier, this.label, this.subtitle, this.subtitleIcon, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
    }
}
