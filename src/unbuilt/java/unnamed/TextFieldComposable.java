/*
 * Composable content that draws a ConfirmDialog using the title, subtitle, confirm and dismiss
 * callbacks and two flag ints captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextFieldComposable extends Lambda implements Function2 {

    public final String title;
    public final String subtitle;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;
    public final int mask;

    public TextFieldComposable(String str, String str2, Function0 onConfirm, Function0 onDismiss, int i, int i2) {
        super(2);
        this.title = str;
        this.subtitle = str2;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 sets the lowest bit, for example turning 4 into 5, before G.l0_2.a receives
        // it. mask is passed on unchanged.
        ConfirmDialogKt.ConfirmDialog(title, subtitle, onConfirm, onDismiss, composer, G.l0_2.a(changed | 1), mask);
        return Unit.INSTANCE;
    }

}
