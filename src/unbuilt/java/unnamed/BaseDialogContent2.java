/*
 * Composable body for a dialog's text. Unless composition can skip, it draws the stored text with
 * the stored color and font family through E.t0_2.b, with a size of 20 from D0.t_2.e, and forwards
 * part of the caller's flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BaseDialogContent2 extends Lambda implements Function2 {
    public final long color;
    public final String text;
    public final int flags;
    public final FontFamily style;

    public BaseDialogContent2(String str, long j, FontFamily fontFamily, int i) {
        super(2);
        this.text = str;
        this.color = j;
        this.style = fontFamily;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the changed flags show nothing changed and the composer allows
        // skipping. In that case the else branch jumps to the end of the group.
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing is paired: traceEventStart here and traceEventEnd after drawing, each
                // guarded by isTraceInProgress.
                ComposerKt.traceEventStart(-923879950, intValue, -1, "com.velvetec.ecomsdk.ui.components.BaseDialog.<anonymous> (BaseDialog.kt:30)");
            }
            // Only the caller's bits selected by flags & 14 are forwarded, OR-ed with 3072. For
            // example, flags 6 gives 6 | 3072 = 3078.
            E.t0_2.b(this.text, null, this.color, D0.t_2.e(20), null, null, this.style, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (this.flags & 14) | 3072, 0, 130994);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
