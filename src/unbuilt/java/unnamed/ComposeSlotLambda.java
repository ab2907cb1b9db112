package unnamed;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import modifier.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ComposeSlotLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final Function1 onAction;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeSlotLambda(Modifier modifier, Function1 onAction, int changedFlags, int defaultFlags) {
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
        ScreenSlotKt.ScreenSlot(this.modifier, this.onAction, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
