/*
 * Draws the label for the expiration date field: on each composition the label text is looked up
 * from a string resource and passed, with the captured modifier, to FieldLabel.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ExpirationDateFieldContent extends Lambda implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public ExpirationDateFieldContent(Modifier modifier, int changed) {
        super(2);
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        invoke((Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips the body when the masked flags equal 2 and the composer is skipping, leaving the
        // last label in place.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-35700714, $changed, -1, "com.velvetec.ecomsdk.ui.components.input.card.ExpirationDateFieldExtended1.<anonymous>.<anonymous>.<anonymous> (ExpirationDateFieldExtended1.kt:137)");
        }
        Modifier modifier = this.modifier;
        String label = StringResources_androidKt.stringResource(2131952018, $composer, 0);
        // Only the bits of the captured flags under mask 14 are forwarded. An outer value of 30
        // gives 14, and 16 gives 0.
        TextComponents.FieldLabel(this.changed & 14, 0, $composer, modifier, label);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
