/*
 * Holds the arguments of one cardFields call so that the same call can be made again later. Both
 * invoke overloads end in cardFields with the stored view model and icon state, and the Object
 * overload only unboxes the composer and flag before delegating and returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActionRowContent extends Lambda implements Function2 {
    public final CardInputViewModel cardInputViewModel;
    public final MutableState iconState;
    public final int changed;

    public ActionRowContent(CardInputViewModel cardInputViewModel, MutableState iconState, int changed) {
        super(2);
        this.cardInputViewModel = cardInputViewModel;
        this.iconState = iconState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        invoke((Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // ORs 1 into the stored flags before updateChangedFlags rewrites them, so the repeated
        // call never receives the raw captured value.
        CardFieldsKt.cardFields(this.cardInputViewModel, this.iconState, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    }
}
