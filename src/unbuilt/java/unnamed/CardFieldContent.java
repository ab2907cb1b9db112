/*
 * Holds every argument of one CardField call so the composable can be run again with the same
 * values. Invoke passes them back unchanged, apart from the flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CardFieldContent extends Lambda implements Function2 {
    public final boolean $enabled;
    public final int $extraFlags;
    public final int $flags;
    public final boolean $isError;
    public final Function0 $onDone;
    public final Modifier $modifier;
    public final String $text;
    public final Z.b_2 $visualTransformation;

    /**
     * Captures the arguments in the order CardField expects them; the two ints are passed through
     * as CardField's trailing int arguments.
     */
    public CardFieldContent(Modifier modifier, String str, Z.b_2 visualTransformation, boolean z, boolean z2, Function0 function0, int i, int i2) {
        super(2);
        this.$modifier = modifier;
        this.$text = str;
        this.$visualTransformation = visualTransformation;
        this.$enabled = z;
        this.$isError = z2;
        this.$onDone = function0;
        this.$flags = i;
        this.$extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int argument is ignored. Instead the stored flags get their lowest bit set
        // and go through updateChangedFlags, while $extraFlags is passed as is.
        CardFieldKt.CardField(this.$modifier, this.$text, this.$visualTransformation, this.$enabled, this.$isError, this.$onDone, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1), this.$extraFlags);
        return Unit.INSTANCE;
    }
}
