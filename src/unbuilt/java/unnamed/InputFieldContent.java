/*
 * Stores every argument of one InputField call, including the keyboard options, keyboard actions
 * and three callbacks, so the same call can be repeated later with identical inputs. The Object
 * overload of invoke casts the composer and unboxes the flag before handing off to the typed
 * overload.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InputFieldContent extends Lambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final androidx.compose.ui.focus.k_2 focusManager;
    public final C.w_2 keyboardOptions;
    public final C.v_2 keyboardActions;
    public final Function1 onValueChange;
    public final Function0 onFocusChange;
    public final Function0 onDone;
    public final int changed;
    /**
     * Passed unchanged as the final InputField argument, unlike changed, which is rewritten before
     * each call.
     */
    public final int defaultFlags;

    public InputFieldContent(Modifier modifier, String label, androidx.compose.ui.focus.k_2 focusManager, C.w_2 keyboardOptions, C.v_2 keyboardActions, Function1 onValueChange, Function0 onFocusChange, Function0 onDone, int changed, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.label = label;
        this.focusManager = focusManager;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.onDone = onDone;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        invoke((Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // ORs 1 into the captured change flags and lets updateChangedFlags rewrite them, while
        // defaultFlags goes through as it is.
        InputFieldKt.InputField(this.modifier, this.label, this.focusManager, this.keyboardOptions, this.keyboardActions, this.onValueChange, this.onFocusChange, this.onDone, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
    }
}
