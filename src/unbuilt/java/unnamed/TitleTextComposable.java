/*
 * Composable content that draws a TitleLabel with the text, modifier and two flag ints captured at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TitleTextComposable extends Lambda implements Function2 {

    public final String text;
    public final R.h_2 modifier;
    public final int flags;
    public final int mask;

    public TitleTextComposable(int i, int i2, R.h_2 h2, String str) {
        super(2);
        this.text = str;
        this.modifier = h2;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String text = this.text;
        R.h_2 modifier = this.modifier;
        // flags | 1 sets the lowest bit, for example turning 0 into 1, before G.l0_2.a. The
        // arguments follow the constructor's order, with the composer placed after the ints.
        TextLabelsKt.TitleLabel(G.l0_2.a(flags | 1), mask, composer, modifier, text);
        return Unit.INSTANCE;
    }

}
