/*
 * Draws the content of a dialog's positive button: the text of the dialog_positive_button_text
 * string resource, painted in the captured color and font family. It is the three-argument
 * (RowScope, composer, flags) body that a button invokes.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogButtonContent extends Lambda implements Function3 {
    public final long $color;
    public final FontFamily $fontFamily;

    public DialogButtonContent(long j, FontFamily fontFamily) {
        super(3);
        this.$color = j;
        this.$fontFamily = fontFamily;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // When the flags and the composer allow skipping, the whole group is skipped and nothing
        // is drawn or read.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are only emitted while a composition trace is running; the start and
            // the end stay paired inside this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-285722715, intValue, -1, "com.velvetec.ecomsdk.ui.components.BaseDialog.<anonymous>.<anonymous> (BaseDialog.kt:59)");
            }
            // The stored color and font family fill their positional slots, and the string is
            // looked up with the current composer; the remaining arguments are null or zero.
            E.t0_2.b(StringResources_androidKt.stringResource(R.string.dialog_positive_button_text, composer, 0), null, this.$color, 0L, null, null, this.$fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131002);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
