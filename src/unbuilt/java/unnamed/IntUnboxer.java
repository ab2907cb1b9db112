/*
 * Converts any Number to a boxed Integer through intValue, so a Double 3.7 becomes 3. One shared
 * INSTANCE serves all calls.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntUnboxer extends Lambda implements Function1 {
    public static final IntUnboxer INSTANCE = new IntUnboxer();

    public IntUnboxer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(((Number) obj).intValue());
    }
}
