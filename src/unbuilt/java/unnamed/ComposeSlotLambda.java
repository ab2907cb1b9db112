/*
 * Two-argument lambda that calls ScreenSlot again with the captured modifier, action handler and
 * flags, using the supplied composer.
 */
package unnamed;

import runtime.ChangedFlags;
import runtime.Composer;

import modifier.Modifier;

import kotlincore.Unit;

import functions.ActionHandler;
import functions.Function2;

import jvminternal.Lambda;

public final class ComposeSlotLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final ActionHandler onAction;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeSlotLambda(Modifier modifier, ActionHandler onAction, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // changedFlags gets bit 1 set before updateChangedFlags, for example 4 becomes 5;
        // defaultFlags is passed through unchanged.
        ScreenSlotKt.ScreenSlot(this.modifier, this.onAction, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
