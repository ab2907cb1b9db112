/*
 * Composable body for a top-bar slot. Unless composition can skip, it draws, through E.G_2.a, a
 * painter loaded from the stored resource id.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/* compiled from: TopBar.kt */
public final class TopBarContent extends Lambda implements Function2 {
    public final int flags;
    public final int titleRes;

    public TopBarContent(int i, int i2) {
        super(2);
        this.titleRes = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The painter is drawn unless the changed flags show nothing changed and the composer
        // allows skipping. Otherwise it jumps to the end of the group.
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(758408417, intValue, -1, "com.velvetec.ecomsdk.ui.components.TopBar.<anonymous>.<anonymous> (TopBar.kt:39)");
            }
            // The flags passed to painterResource are (flags >> 6) & 14. For example, flags 0x380
            // shifts to 14 and keeps 14, while 0x3C0 shifts to 15 and is masked down to 14.
            E.G_2.a(PainterResources_androidKt.painterResource(this.titleRes, composer, (this.flags >> 6) & 14), null, null, 0L, composer, 56, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
